package app.quiz.listeners

import android.content.Intent
import app.data.local.prefs.PreferenceUtils
import com.pellenix.gkquizenglish.activity.MainActivity
import com.pellenix.gkquizenglish.activity.SplashActivity
import com.pellenix.gkquizenglish.activity.WelcomeActivity

/**
 * Runs when the splash time is over: opens the name prompt on a first run and the home screen once
 * a player name is stored, then finishes the splash so back does not return to it.
 */
class LaunchRunnable(private val activity: SplashActivity, private val action: Int) : Runnable {
    override fun run() {
        val next = if (PreferenceUtils.getPlayerName(activity).isEmpty()) WelcomeActivity::class.java else MainActivity::class.java
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }
}
