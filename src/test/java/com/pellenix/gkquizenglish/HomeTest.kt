/*
 * Robolectric tests of the home screen. They check the greeting and next-level label worked out
 * from stored scores, then press the start button, the promo image and each of the nine menu rows,
 * and check the intent, dialog or toast that each one produces. Started activities are read back
 * from the shadow activity instead of being launched, and the main looper is idled after each tap
 * so that posted work has run. One test makes the package manager resolve only registered
 * activities, to reach the web fallbacks. The last test drives UpdateCheckListener with a fake
 * update manager.
 */
package com.pellenix.gkquizenglish

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import app.data.local.prefs.PreferenceUtils
import app.quiz.listeners.UpdateCheckListener
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.pellenix.gkquizenglish.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val pkg = "com.pellenix.gkquizenglish"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Scores are written as strings under levelNScore, the form PreferenceUtils reads, and
     * committed synchronously so that the activity built next sees them.
     */
    private fun scores(vararg s: Pair<Int, Int>) =
        app.getSharedPreferences("RN_GK_ENG_PREF", 0).edit().apply { s.forEach { putString("level${it.first}Score", "${it.second}") } }.commit()

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Clicks the menu child at a position, which equals the adapter position only while every row
     * is laid out. Returns the next started intent, or null when the row opened a dialog instead.
     */
    private fun MainActivity.tap(position: Int): Intent? {
        menuRecyclerView.getChildAt(position).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    private fun Intent?.uri() = this!!.data.toString()

    @Test
    fun showsNameAndNextLevelFromScores() {
        PreferenceUtils.setPlayerName(app, "Ann")
        // Levels 1 to 3 score 75 or more and level 4 scores 74, so the label names LEVEL 4. Level
        // 6's 101 after the gap at level 5 does not move it, so the label names the first level,
        // counting up, whose score is below 75.
        scores(1 to 80, 2 to 100, 3 to 75, 4 to 74, 6 to 101)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("Ann", controller.get().playerNameView.text.toString())
        assertEquals("LEVEL 4", controller.get().levelNameView.text.toString())
        scores(*(1..15).map { it to 90 }.toTypedArray())
        // With every level now at 90, pausing and resuming changes the label to Completed, so it
        // is worked out again on resume.
        controller.pause().resume()
        assertEquals("Completed", controller.get().levelNameView.text.toString())
    }

    @Test
    fun startQuizOpensLevelsAndPromoOpensStorePage() {
        val home = home()
        home.startQuizButton.performClick()
        assertEquals(LevelActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.promoImageView.performClick()
        assertEquals("market://details?id=com.quizmaker.gifsearch", shadowOf(home).nextStartedActivity.uri())
    }

    @Test
    fun menuOpensScreensAndDialogs() {
        val home = home()
        assertEquals(AcheivementActivity::class.java.name, home.tap(0)!!.component!!.className)
        assertEquals(SettingsActivity::class.java.name, home.tap(1)!!.component!!.className)

        // The help row starts no activity; it shows a dialog that its close icon dismisses.
        assertNull(home.tap(2))
        val help = ShadowDialog.getLatestDialog()
        assertTrue(help.isShowing)
        help.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(help.isShowing)

        home.tap(8)
        val about = ShadowDialog.getLatestDialog()
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.tv_version).text.toString())
        assertTrue(about.findViewById<TextView>(R.id.tv_privacy).text.contains("Privacy Policy"))
        about.findViewById<android.view.View>(R.id.layout_follow_us).performClick()
        assertEquals("https://twitter.com/quizmaker", shadowOf(home).nextStartedActivity.uri())
        about.findViewById<android.view.View>(R.id.iv_close).performClick()
        assertFalse(about.isShowing)
    }

    @Test
    fun menuSendsIntents() {
        val home = home()
        // Without activity checking, the store-scheme intent counts as started, and the thank-you
        // toast still appears.
        assertEquals("market://details?id=$pkg", home.tap(3).uri())
        assertEquals("Thanks for your ratings!", ShadowToast.getTextOfLatestToast())

        // The feedback and share rows wrap their intents in a chooser, so the real intent is the
        // chooser's EXTRA_INTENT; the mailto: selector limits the choice to mail apps while
        // ACTION_SEND carries the extras.
        val feedback = home.tap(4)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        assertEquals("mailto:", feedback.selector!!.data.toString())
        assertArrayEquals(arrayOf("feedback@quizmaker.example"), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL))

        val share = home.tap(5)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id=$pkg"))

        assertEquals("https://twitter.com/quizmaker", home.tap(6).uri())
        assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", home.tap(7).uri())
    }

    @Test
    fun storeMissingFallsBackToWebAndTwitterAppIsUsedWhenInstalled() {
        val home = home()
        // checkActivities(true) makes startActivity fail for any intent that no registered
        // activity resolves, so the store scheme is refused and the code has to fall back.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("com.example.browser", "com.example.browser.Main")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(browser)
        // The added activity handles http and the twitter scheme, so both the web store address
        // and, once the app package exists, the app link can resolve.
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("twitter")
        })
        // The rate row and the promo image both fall back to the http form of the store page, and
        // the toast is still shown.
        assertEquals("http://play.google.com/store/apps/details?id=$pkg", home.tap(3).uri())
        assertEquals("Thanks for your ratings!", ShadowToast.getTextOfLatestToast())
        home.promoImageView.performClick()
        assertEquals("http://play.google.com/store/apps/details?id=com.quizmaker.gifsearch", shadowOf(home).nextStartedActivity.uri())

        // Installing that package switches the profile link to the app's own scheme; without it
        // the web address is used, as menuSendsIntents shows.
        pm.installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        assertEquals("twitter://user?screen_name=quizmaker", home.tap(6).uri())
    }

    @Test
    fun updateListenerStartsImmediateFlowOnlyWhenOffered() {
        val home = home()
        val store = FakeAppUpdateManager(home)
        home.appUpdateManager = store
        store.setUpdateNotAvailable()
        store.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(home))
        idle()
        // With no update offered, the listener must leave the immediate flow closed.
        assertFalse(store.isImmediateFlowVisible)

        // An available update that allows IMMEDIATE meets both of the listener's conditions, so
        // the flow becomes visible.
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        store.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(home))
        idle()
        assertTrue(store.isImmediateFlowVisible)
    }
}
