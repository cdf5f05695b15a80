/*
 * Robolectric tests that seed the app's shared preferences with per-level score strings, open
 * LevelActivity and check its level rows, the scores it keeps between visits, and what a tap on a
 * row does. Each test writes the preferences with store before the activity reads them, builds or
 * resumes the activity, then idles the main looper so posted list work runs before rows are read
 * through the activity's llm layout manager. The tests expect a level to unlock only when the
 * level before it scored at least 75.
 */
package com.pellenix.gkquizenglish

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.data.local.prefs.PreferenceUtils
import com.pellenix.gkquizenglish.activity.LevelActivity
import com.pellenix.gkquizenglish.activity.QuizActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class LevelListTest {
    /**
     * A getter, so each use fetches the application Robolectric created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs only the tasks already due on the main looper; the clock is not advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Each entry: level, score, coins won, coins offered.
    private fun store(vararg levels: List<Int>) = app.getSharedPreferences("RN_GK_ENG_PREF", 0).edit().apply {
        // Each list's first four elements are written as strings; for example listOf(2, 75, 40,
        // 50) writes level2Score "75", level2Coin "40" and level2TotalCoin "50". commit writes
        // synchronously, so the activity built next reads these values.
        levels.forEach { (n, score, coin, total) ->
            putString("level${n}Score", "$score"); putString("level${n}Coin", "$coin"); putString("level${n}TotalCoin", "$total")
        }
    }.commit()

    /**
     * Positions are zero-based, so level n is at position n - 1; the !! fails the test if that row
     * is not laid out.
     */
    private fun LevelActivity.row(position: Int) = llm.findViewByPosition(position)!!

    @Test
    fun rowsShowLockCoinsAndStarsFromStoredScores() {
        // Levels 3, 4 and 7 get no entries. Level 3 is open because level 2 scored 75 but shows
        // nothing, level 4 is locked because level 3 has no score, and level 5 is locked despite
        // its own 90. Stars follow the score: 100 gives 3, 75 gives 2 and 40 gives 1.
        store(listOf(1, 100, 50, 50), listOf(2, 75, 40, 50), listOf(5, 90, 45, 50), listOf(6, 40, 15, 50))
        val list = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        idle()
        // Expected per position: lock shown, coins text (null = hidden), stars (0 = hidden).
        val expected = listOf(
            Triple(false, "50/50", 3f), Triple(false, "40/50", 2f), Triple(false, null, 0f),
            Triple(true, null, 0f), Triple(true, null, 0f), Triple(false, "15/50", 1f), Triple(true, null, 0f)
        )
        expected.forEachIndexed { position, (locked, coins, stars) ->
            val row = list.row(position)
            val coinsView = row.findViewById<TextView>(R.id.tv_coins)
            val rating = row.findViewById<RatingBar>(R.id.rating_bar)
            val where = "Level ${position + 1}"
            assertEquals(where, locked, row.findViewById<View>(R.id.iv_lock).visibility == View.VISIBLE)
            // takeIf turns a hidden view into null, so leftover text in a hidden view still
            // matches an expected null.
            assertEquals(where, coins, coinsView.text.toString().takeIf { coinsView.visibility == View.VISIBLE })
            assertEquals(where, stars, if (rating.visibility == View.VISIBLE) rating.rating else 0f, 0f)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun eachVisitKeepsHighestScoreAndScrollsToProgress() {
        // Twelve passed levels make a list taller than this 640 dp screen, so reaching position 12
        // needs the list to scroll.
        store(*(1..12).map { listOf(it, 90, 40, 50) }.toTypedArray())
        val controller = Robolectric.buildActivity(LevelActivity::class.java).setup()
        idle()
        // Level 1 gets a lower score and level 2 a higher one, to show that the stored best is the
        // larger of the two: 90 beats 60, and 95 beats 90.
        store(listOf(1, 60, 40, 50), listOf(2, 95, 45, 50))
        // The second visit is the pause and resume, so the new scores are read there rather than
        // at creation.
        controller.pause().resume()
        idle()
        assertEquals("90", PreferenceUtils.getLevelOldScore(app, "level1"))
        assertEquals("95", PreferenceUtils.getLevelOldScore(app, "level2"))
        val llm = controller.get().llm
        // A first visible position above 0 shows the list scrolled toward the latest progress
        // instead of staying at the top.
        assertTrue(llm.findFirstVisibleItemPosition() > 0)
        assertNotNull(llm.findViewByPosition(12))
    }

    @Test
    fun unlockedTapOpensQuizAndLockedTapShowsSelfClosingMessage() {
        // Levels 1 and 2 both reach 75, so positions 0 to 2 are open and position 3, whose
        // previous level has no score, is locked.
        store(listOf(1, 80, 40, 50), listOf(2, 75, 30, 50))
        val list = Robolectric.buildActivity(LevelActivity::class.java).setup().get()
        idle()
        for (position in listOf(0, 2)) {
            list.row(position).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass checks only the
            // start caused by its own tap.
            val quiz = shadowOf(list).nextStartedActivity
            assertEquals(QuizActivity::class.java.name, quiz.component!!.className)
            // The level extra is the zero-based row position, not the level number.
            assertEquals(position, quiz.getIntExtra("level", -1))
        }

        val tapped = System.currentTimeMillis()
        list.row(3).performClick()
        // The loop above emptied the queue of started intents, so null here means the locked tap
        // started nothing.
        assertNull(shadowOf(list).nextStartedActivity)
        val message = ShadowDialog.getLatestDialog()
        assertTrue(message.isShowing)
        assertEquals("Pass the previous level with at least 75% first",
            message.findViewById<TextView>(R.id.previousTask).text.toString())
        // The dismissal runs on java.util.Timer's own thread after 2 s.
        val deadline = System.currentTimeMillis() + 5000
        // Real sleeping is needed because the timer counts wall time, and idle then runs whatever
        // the timer posted to the main looper; the 5 s deadline stops the wait if the message
        // never closes.
        while (message.isShowing && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        assertFalse(message.isShowing)
        assertTrue(System.currentTimeMillis() - tapped >= 2000)
    }
}
