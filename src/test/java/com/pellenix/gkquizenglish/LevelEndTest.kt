/*
 * Robolectric tests of how a quiz level ends, played through the real option buttons. They check
 * the score, coins, date and completion flag written to preferences, the score board and result
 * dialogs with their stars, the next, retry, share and back actions, and the message after the
 * last level. The finish helper answers every question in QuestionBank and dismisses the dialog
 * each answer opens. afterThreeSeconds lets the delayed result appear, while a zero score shows it
 * at once.
 */
package com.pellenix.gkquizenglish

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.TextView
import app.data.local.prefs.PreferenceUtils
import app.quiz.data.QuestionBank
import com.pellenix.gkquizenglish.activity.QuizActivity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class LevelEndTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("RN_GK_ENG_PREF", 0)
    private val options = intArrayOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4)

    /**
     * ShadowMediaPlayer needs media info for any source it plays; a 1000 ms duration with 0
     * preparation delay makes every sound ready at once.
     */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }

    // Plays the level through its views: question q is answered right after wrong(q) wrong clicks.
    private fun finish(level: Int, wrong: (Int) -> Int = { 0 }): QuizActivity {
        val intent = Intent(app, QuizActivity::class.java).putExtra("level", level)
        val quiz = Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
        QuestionBank(level).answers.forEachIndexed { q, answer ->
            val (right, others) = options.map { quiz.findViewById<RadioButton>(it) }.partition { it.text.toString() == answer }
            others.take(wrong(q)).forEach { it.performClick() }
            right.single().performClick()
            // Each answer opens a dialog that has to be dismissed before the next question; idling
            // runs whatever the dismissal posts.
            ShadowDialog.getLatestDialog().dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return quiz
    }

    private fun afterThreeSeconds() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))

    /**
     * Picks the newest shown dialog that has the given view, because the score board and the
     * result dialog are open at the same time.
     */
    private fun dialogWith(id: Int): Dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(id) != null }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    private fun Dialog.stars() = findViewById<RatingBar>(R.id.rating_bar).rating

    @Test
    fun perfectLevelIsStoredRatedThreeStarsAndNextOpensTheNextLevel() {
        // Level index 0 is stored under level1 keys. A perfect run gives 100 and 50 coins in both
        // Coin and TotalCoin, with today's date in the "MMM dd,yyyy" form.
        val quiz = finish(0)
        assertEquals("100", prefs.getString("level1Score", null))
        assertEquals("50", prefs.getString("level1TotalCoin", null))
        assertEquals("50", prefs.getString("level1Coin", null))
        assertEquals(SimpleDateFormat("MMM dd,yyyy", Locale.US).format(Date()), prefs.getString("level1Date", null))
        afterThreeSeconds()
        val board = dialogWith(R.id.btn_share)
        val result = dialogWith(R.id.rating_bar)
        assertEquals("100", board.text(R.id.percentage))
        assertEquals(3f, result.stars())
        assertTrue(result.text(R.id.comment).startsWith("50 coins (100%)"))
        // A perfect score also sets level1Flag to "1".
        assertEquals("1", prefs.getString("level1Flag", null))
        assertTrue(board.shows(R.id.next))
        assertFalse(board.shows(R.id.retry))
        assertTrue(quiz.showAdOnDismiss)
        result.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(result.isShowing)
        // Next starts level index 1 and finishes this quiz.
        board.findViewById<View>(R.id.next).performClick()
        assertEquals(1, shadowOf(quiz).nextStartedActivity.getIntExtra("level", -1))
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun secondPerfectFinishSaysAllCoinsWereAlreadyReceived() {
        finish(0)
        afterThreeSeconds()
        finish(0)
        afterThreeSeconds()
        assertEquals("\nYou have already received all the coins", dialogWith(R.id.previousTask).text(R.id.previousTask))
        // Over both runs only one rating dialog was shown, so the second perfect finish showed the
        // already-received message and no new result.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.rating_bar) != null })
        assertTrue(dialogWith(R.id.btn_share).shows(R.id.next))
    }

    @Test
    fun from75To99ShowsTwoStarsNextAndRetry() {
        // Two questions answered on the second try: 8 × 5 + 2 × 2 = 44 of 50 coins, 88%. That
        // earns two stars, shows both next and retry, and writes no Flag.
        finish(0) { if (it < 2) 1 else 0 }
        afterThreeSeconds()
        val board = dialogWith(R.id.btn_share)
        val result = dialogWith(R.id.rating_bar)
        assertEquals(2f, result.stars())
        assertTrue(result.text(R.id.comment).startsWith("44 coins (88%)"))
        assertTrue(board.shows(R.id.next))
        assertTrue(board.shows(R.id.retry))
        assertNull(prefs.getString("level1Flag", null))
    }

    @Test
    fun below75ShowsOneStarAndRetryPlaysTheLevelAgain() {
        // 7 first tries, 1 second try, 2 later tries: 37 of 50 coins, 74%.
        val quiz = finish(3) { if (it < 7) 0 else if (it == 7) 1 else 2 }
        afterThreeSeconds()
        val board = dialogWith(R.id.btn_share)
        val result = dialogWith(R.id.rating_bar)
        // 37 coins store 74, one below the 75 needed to move on, so the board offers only retry.
        assertEquals("74", prefs.getString("level4Score", null))
        assertEquals(1f, result.stars())
        assertTrue(result.text(R.id.comment).contains("not enough to go to the next level"))
        assertFalse(board.shows(R.id.next))
        assertTrue(board.shows(R.id.retry))
        // Retry restarts the same level index 3 and finishes this screen.
        board.findViewById<View>(R.id.retry).performClick()
        val again = shadowOf(quiz).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, again.component!!.className)
        assertEquals(3, again.getIntExtra("level", -1))
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun zeroPercentShowsTheResultAtOnce() {
        // Two wrong clicks on every question earn 0 coins. The result shows without waiting three
        // seconds, with the earnings line visible on the board.
        finish(0) { 2 }
        val board = dialogWith(R.id.btn_share)
        assertEquals(1f, dialogWith(R.id.rating_bar).stars())
        assertTrue(board.shows(R.id.txtlayout))
        assertTrue(board.text(R.id.earning).startsWith("Coins Received : 0 "))
        assertTrue(board.shows(R.id.retry))
        assertFalse(board.shows(R.id.next))
        assertEquals("0", prefs.getString("level1Score", null))
        assertEquals("0", prefs.getString("level1Coin", null))
    }

    @Test
    fun lowerCoinsKeepTheBestCoinsAndDate() {
        // A stored best of 45 coins beats this run's 44, so Coin stays 45 and no Date is written,
        // while Score still records this run's 88.
        prefs.edit().putString("level1Coin", "45").commit()
        finish(0) { if (it < 2) 1 else 0 }
        assertEquals("88", prefs.getString("level1Score", null))
        assertEquals("45", prefs.getString("level1Coin", null))
        assertNull(prefs.getString("level1Date", null))
    }

    @Test
    fun nextAfterTheLastLevelCongratulatesThePlayer() {
        PreferenceUtils.setPlayerName(app, "Ann")
        // Index 14 is the last level. Next there shows a congratulation with the stored name
        // instead of starting a level or finishing.
        val quiz = finish(14)
        afterThreeSeconds()
        dialogWith(R.id.btn_share).findViewById<View>(R.id.next).performClick()
        assertEquals("Congratulations! \nAnn", ShadowDialog.getLatestDialog().text(R.id.playerName))
        assertNull(shadowOf(quiz).nextStartedActivity)
        assertFalse(quiz.isFinishing)
    }

    @Test
    fun backOnTheScoreBoardLeavesTheQuiz() {
        val quiz = finish(0)
        val board = dialogWith(R.id.btn_share)
        // Only back is handled: another key leaves the board open, while back closes it and
        // finishes the quiz.
        board.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        assertTrue(board.isShowing)
        assertFalse(quiz.isFinishing)
        board.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(board.isShowing)
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun shareSendsTheScoreWithTheStoreLink() {
        // Level index 2 played perfectly is shared as 100% at LEVEL 3; the send intent sits inside
        // an ACTION_CHOOSER intent.
        val quiz = finish(2)
        dialogWith(R.id.btn_share).findViewById<View>(R.id.btn_share).performClick()
        val chooser = shadowOf(quiz).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("100% in GK QUIZ LEVEL 3"))
        assertTrue(text.contains("play.google.com/store/apps/details?id=com.pellenix.gkquizenglish"))
    }
}
