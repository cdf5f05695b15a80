/*
 * Robolectric tests of the achievement screen. They write level values straight into the app's
 * preference file, build the activity, and check the total coins, the per-level rows and both
 * answers to the reset question. The reset runs as an AsyncTask on a paused executor, so each test
 * decides when that background work runs and can see the progress dialog while it is still
 * pending.
 */
package com.pellenix.gkquizenglish

import android.app.ProgressDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pellenix.gkquizenglish.activity.AcheivementActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class AchievementTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("RN_GK_ENG_PREF", 0)
    /**
     * Installing the paused executor as a field initializer makes every AsyncTask started during a
     * test wait here until runAll, which is what lets the YES test see the progress dialog and the
     * NO test assert that nothing was queued.
     */
    private val background = PausedExecutorService().also { ShadowPausedAsyncTask.overrideExecutor(it) }

    // Stores all six values of a level: the given coins and date, "7" for the rest.
    private fun store(level: Int, coin: String, total: String, date: String) {
        val e = prefs.edit()
        // Score, OldScore and Flag all get "7" so that, together with the three keys below, each
        // stored level holds exactly six keys; the key count in the NO test depends on this.
        listOf("Score", "OldScore", "Flag").forEach { e.putString("level$level$it", "7") }
        e.putString("level${level}Coin", coin).putString("level${level}TotalCoin", total).putString("level${level}Date", date).apply()
    }

    private fun pressOnResetQuestion(button: Int): AcheivementActivity {
        // The first and last of the fifteen levels are stored so that the YES test shows that the
        // reset reaches both ends of the range.
        store(1, "30", "50", "01/02/2024")
        store(15, "5", "20", "03/04/2024")
        prefs.edit().putString("playerName", "Ann").apply()
        val activity = buildActivity(AcheivementActivity::class.java).setup().get()
        activity.resetButton.performClick()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to delete all levels?", question.findViewById<TextView>(android.R.id.message)!!.text.toString())
        question.getButton(button).performClick()
        // Idling the main looper runs the work posted by the button click, so the question has
        // closed by the time isShowing is checked.
        shadowOf(getMainLooper()).idle()
        assertFalse(question.isShowing)
        return activity
    }

    @Test
    fun showsTotalCoinsAndOneRowPerLevel() {
        store(1, "30", "50", "01/02/2024")
        store(2, "4", "10", "02/02/2024")
        val activity = buildActivity(AcheivementActivity::class.java).setup().get()
        // 34 is the two stored Coin values added up, 30 + 4; levels with nothing stored add
        // nothing.
        assertEquals("34", activity.totalCoinsView.text.toString())
        assertEquals(15, activity.coinsList.adapter!!.itemCount)
        fun row(position: Int) = activity.coinsList.findViewHolderForAdapterPosition(position)!!.itemView.let { v ->
            listOf(R.id.tv_title, R.id.tv_date, R.id.tv_won, R.id.tv_balance).map { v.findViewById<TextView>(it).text.toString() }
        }
        // The row shows the 1-based level number, the stored date, Coin as won, and TotalCoin
        // minus Coin as balance: 50 - 30 = 20.
        assertEquals(listOf("1", "01/02/2024", "Won :30", "Balance :20"), row(0))
        // Level 3 has nothing stored, so its row falls back to "--" for the date and 0 for both
        // amounts.
        assertEquals(listOf("3", "--", "Won :0", "Balance :0"), row(2))
    }

    @Test
    fun yesClearsEveryLevelBehindProgressAndLeaves() {
        val activity = pressOnResetQuestion(BUTTON_POSITIVE)
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        // runAll executes the queued reset; idling the main looper afterwards delivers its
        // completion, which closes the progress dialog and finishes the activity.
        background.runAll()
        shadowOf(getMainLooper()).idle()
        assertFalse(progress.isShowing)
        assertTrue(activity.isFinishing)
        // Only the name is left, so all twelve level keys, including Date and Flag, were removed.
        assertEquals(mapOf("playerName" to "Ann"), prefs.all)
    }

    @Test
    fun noClosesQuestionAndKeepsEverything() {
        val activity = pressOnResetQuestion(BUTTON_NEGATIVE)
        // Answering NO must not even queue a reset task.
        assertFalse(background.hasQueuedTasks())
        assertEquals(13, prefs.all.size) // six values of two levels and the name
        assertFalse(activity.isFinishing)
    }
}
