/*
 * Robolectric tests that drive QuizActivity through answering, pausing, repeating, leaving and
 * being destroyed. start writes the sound setting and the level extra before building the
 * activity, and the answer tests use a QuestionBank built here as the reference for the question
 * text, choices and correct answer. An answer is made by clicking an option, which brings up a
 * coin popup; closing that popup moves the quiz on to the next question. The pause dialog is
 * opened with onBackPressed, and the sound players are read through private fields.
 */
package com.pellenix.gkquizenglish

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.quiz.data.QuestionBank
import com.pellenix.gkquizenglish.activity.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizPlayTest {
    /**
     * The tests that compare against this bank all start level 0, which is start's default.
     */
    private val bank = QuestionBank(0)

    private fun start(sound: Int = 1, level: Int = 0): QuizActivity {
        // Every media source reports a 1000 ms length and no preparation delay, so the activity's
        // sound players can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val context = RuntimeEnvironment.getApplication()
        // commit finishes before the activity is built; the tests use 1 for sound on and 0 for
        // sound off.
        context.getSharedPreferences("RN_GK_ENG_PREF", 0).edit().putInt("sound", sound).commit()
        val intent = Intent(context, QuizActivity::class.java).putExtra("level", level)
        return Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
    }

    /**
     * idleFor moves the looper clock forward by ms and runs every task that falls due; with the
     * default 0 it runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun text(a: QuizActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun options(a: QuizActivity) =
        listOf(R.id.option1, R.id.option2, R.id.option3, R.id.option4).map { a.findViewById<RadioButton>(it) }

    /**
     * single fails the test unless exactly one option carries the stored answer, so a missing or
     * repeated answer is caught.
     */
    private fun right(a: QuizActivity, q: Int) = options(a).single { it.text == bank.answers[q] }

    private fun wrong(a: QuizActivity, q: Int) = options(a).filter { it.text != bank.answers[q] }

    /**
     * The private field is read by reflection, so renaming any of the four player fields in
     * QuizActivity breaks these tests.
     */
    private fun player(a: QuizActivity, name: String) =
        QuizActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(a) as MediaPlayer

    private fun closeCoinPopup(expected: String) {
        val coin = ShadowDialog.getLatestDialog()
        assertEquals(expected, coin.findViewById<TextView>(R.id.score).text.toString())
        coin.dismiss()
        // Closing the popup is what moves the quiz to the next question, and idle lets that posted
        // work run before anything is checked.
        idle()
    }

    private fun pauseAndClick(a: QuizActivity, button: Int) {
        a.onBackPressed()
        // The button is looked up in the pause dialog that the back press just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        idle()
    }

    @Test
    fun rightAnswerAtFirstTryEarnsFiveCoinsAndNextQuestionFollowsThePopup() {
        val a = start()
        assertEquals(bank.questions[0], text(a, R.id.question))
        assertEquals(bank.choices[0].toList(), options(a).map { it.text.toString() })
        assertEquals(10, a.findViewById<LinearLayout>(R.id.prg).childCount)

        // A right answer on the first try adds 5 coins, plays the positive sound and disables
        // every option, but the question stays put until the popup is closed.
        right(a, 0).performClick()
        assertEquals("5", text(a, R.id.topscore))
        assertTrue(player(a, "positiveSound").isPlaying)
        assertTrue(options(a).none { it.isEnabled })
        assertEquals(bank.questions[0], text(a, R.id.question))

        closeCoinPopup("+5")
        assertEquals(bank.questions[1], text(a, R.id.question))
        assertEquals(bank.choices[1].toList(), options(a).map { it.text.toString() })
        assertTrue(options(a).all { it.isEnabled })
    }

    @Test
    fun secondTryEarnsTwoLaterTriesNoneWrongOptionTurnsRedAndSoundOffPlaysNothing() {
        val a = start(sound = 0)
        // Destructuring takes the first two of the three wrong options.
        val (first, second) = wrong(a, 0)
        first.performClick()
        assertFalse(first.isEnabled)
        assertTrue(second.isEnabled && right(a, 0).isEnabled)
        // The wrong option's background becomes a GradientDrawable tinted 0xFFE57373, while the
        // other options stay clickable.
        assertEquals(0xFFE57373.toInt(), (first.background as GradientDrawable).color!!.defaultColor)
        assertEquals("0", text(a, R.id.topscore))

        right(a, 0).performClick()
        assertEquals("2", text(a, R.id.topscore))
        closeCoinPopup("+2")

        // Two wrong clicks and then the right one make a third try, worth +0, so the total stays
        // at 2.
        wrong(a, 1).take(2).forEach { it.performClick() }
        right(a, 1).performClick()
        assertEquals("2", text(a, R.id.topscore))
        closeCoinPopup("+0")

        // A first-try answer again adds 5, so the total goes from 2 to 7.
        right(a, 2).performClick()
        assertEquals("7", text(a, R.id.topscore))
        assertFalse(player(a, "positiveSound").isPlaying)
        assertFalse(player(a, "negativeSound").isPlaying)
        closeCoinPopup("+5")
    }

    @Test
    fun backPausesTheTimerAndResumeRunsItOnFromWhereItStopped() {
        val a = start()
        val chronometer = a.findViewById<Chronometer>(R.id.chronometer)
        // Robolectric reports the window as GONE, and a chronometer only ticks in a visible window.
        chronometer.dispatchWindowVisibilityChanged(View.VISIBLE)
        idle(42_000)
        // After 42 s of looper time this is about 42000 ms.
        val elapsed = SystemClock.elapsedRealtime() - chronometer.base
        a.onBackPressed()
        val pause = ShadowDialog.getLatestDialog()
        assertTrue(pause.isShowing)
        val shown = chronometer.text.toString()
        idle(10_000)
        // The text does not change during the 10 s spent in the pause dialog.
        assertEquals(shown, chronometer.text.toString())

        pause.findViewById<View>(R.id.resume).performClick()
        assertFalse(pause.isShowing)
        // On resume the base is moved forward by the paused time, so the elapsed time is still
        // about 42000 ms, within 100 ms.
        assertEquals(elapsed.toDouble(), (SystemClock.elapsedRealtime() - chronometer.base).toDouble(), 100.0)
        idle(1_000)
        // One more second gives 43, which formatElapsedTime shows as "00:43".
        assertEquals(DateUtils.formatElapsedTime(elapsed / 1000 + 1), chronometer.text.toString())
    }

    @Test
    fun repeatStartsTheSameLevelAfreshInPlaceOfThisOne() {
        val a = start(level = 3)
        pauseAndClick(a, R.id.repeat)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(QuizActivity::class.java.name, next.component!!.className)
        // The new quiz gets the same level, 3, and finishing the current one means the fresh quiz
        // takes its place.
        assertEquals(3, next.getIntExtra("level", -1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun exitLeavesTheQuizWithThePushDownTransition() {
        val a = start()
        pauseAndClick(a, R.id.exit)
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        // Exit finishes the quiz without starting another screen and sets push_down_in as the
        // enter animation.
        assertEquals(R.anim.push_down_in, shadowOf(a).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun closingTheQuizReleasesItsSoundPlayers() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Built with no level extra, so the test depends only on the players being created.
        val controller = Robolectric.buildActivity(QuizActivity::class.java).setup()
        val a = controller.get()
        controller.destroy()
        listOf("positiveSound", "negativeSound", "wonSound", "failSound").forEach {
            // END is the state a MediaPlayer reaches after release, so all four players must be
            // released by destroy.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(a, it)).state)
        }
    }
}
