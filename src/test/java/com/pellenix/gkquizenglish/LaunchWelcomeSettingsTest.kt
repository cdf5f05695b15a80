/*
 * Robolectric tests of the launch path and of name handling: the splash screen's timed hand-off to
 * the name prompt or the home screen, the welcome screen's name check, and the settings screen's
 * name dialog and sound box. Every test reads and writes the same preference file the app uses.
 * Time moves forward only when the paused main looper is idled, so the splash delay can be checked
 * to the millisecond.
 */
package com.pellenix.gkquizenglish

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.data.local.prefs.PreferenceUtils
import com.pellenix.gkquizenglish.activity.*
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchWelcomeSettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("RN_GK_ENG_PREF", 0)

    /**
     * Idles for the time left until an absolute uptime, so tests can name moments measured from
     * when the splash was built.
     */
    private fun idleUntil(time: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(time - SystemClock.uptimeMillis()))

    /**
     * Gives the class name of the next started activity, or null when nothing was started.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    private fun assertName(settings: SettingsActivity, name: String) {
        assertEquals(name, PreferenceUtils.getPlayerName(context))
        assertEquals(name, settings.playerNameView.text.toString())
    }

    // Opens the name dialog, types, presses the button and returns the dialog.
    private fun answerNameDialog(settings: SettingsActivity, typed: String, button: Int): AlertDialog {
        settings.playerNameView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<FrameLayout>(R.id.custom)!!.getChildAt(0) as EditText).setText(typed)
        dialog.getButton(button).performClick()
        shadowOf(getMainLooper()).idle()
        return dialog
    }

    @Test
    fun splashOpensWelcomeAfterTwoSecondsOnFirstRunAndHomeOnceNamed() {
        val start = SystemClock.uptimeMillis()
        val first = buildActivity(SplashActivity::class.java).setup().get()
        // At 1999 ms nothing has started, and at 2000 ms LaunchRunnable has run, so the delay is
        // exactly two seconds from building the activity.
        idleUntil(start + 1999)
        assertNull(started(first))
        idleUntil(start + 2000)
        assertEquals(WelcomeActivity::class.java.name, started(first))
        assertTrue(first.isFinishing)

        // With a stored name, the same delay leads to the home screen instead.
        PreferenceUtils.setPlayerName(context, "Ann")
        val named = buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, started(named))
        assertTrue(named.isFinishing)
    }

    @Test
    fun welcomeStoresNameAndOpensHome() {
        val welcome = buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.nameInput.setText("Ann")
        welcome.getStartedButton.performClick()
        assertEquals("Ann", PreferenceUtils.getPlayerName(context))
        assertEquals(MainActivity::class.java.name, started(welcome))
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun emptyNameIsRefusedByWelcomeAndKeptBySettings() {
        val welcome = buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.getStartedButton.performClick()
        // An empty name puts an error on the field, stays on the screen and writes no key, so
        // playerName stays absent rather than empty.
        assertEquals("Please enter your name!", welcome.nameInput.error?.toString())
        assertNull(started(welcome))
        assertFalse(welcome.isFinishing || prefs.contains("playerName"))

        PreferenceUtils.setPlayerName(context, "Ann")
        val settings = buildActivity(SettingsActivity::class.java).setup().get()
        // Pressing OK with an empty entry in settings keeps the earlier name, both in the file and
        // on screen.
        answerNameDialog(settings, "", BUTTON_POSITIVE)
        assertName(settings, "Ann")
    }

    @Test
    fun settingsShowsNameAndChangesItOnOkOnly() {
        PreferenceUtils.setPlayerName(context, "Ann")
        val settings = buildActivity(SettingsActivity::class.java).setup().get()
        assertName(settings, "Ann")
        assertFalse(answerNameDialog(settings, "Bob", BUTTON_POSITIVE).isShowing)
        assertName(settings, "Bob")
        // NEGATIVE closes the dialog without storing anything, so the name stays the one last
        // confirmed with OK.
        assertFalse(answerNameDialog(settings, "Carl", BUTTON_NEGATIVE).isShowing)
        assertName(settings, "Bob")
    }

    @Test
    fun settingsSoundBoxTurnsSoundOffAndOn() {
        val box = buildActivity(SettingsActivity::class.java).setup().get().soundCheckBox
        // With no stored sound value the box starts checked. Each click writes 1 or 0 under
        // "sound", which is read with a default of -1 so that a missing key would fail the test.
        assertTrue(box.isChecked)
        box.performClick()
        assertFalse(box.isChecked)
        assertEquals(0, prefs.getInt("sound", -1))
        box.performClick()
        assertTrue(box.isChecked)
        assertEquals(1, prefs.getInt("sound", -1))
    }
}
