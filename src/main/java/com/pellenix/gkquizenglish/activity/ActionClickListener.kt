/*
 * Turns a view click into one of two navigation actions chosen by an integer code. Code 0 opens
 * the level screen from the main screen with a slide-up transition, and code 1 opens a fixed app's
 * store listing. Both branches cast the target to MainActivity, so callers must pass that
 * activity.
 */
package com.pellenix.gkquizenglish.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.pellenix.gkquizenglish.R

class ActionClickListener(private val action: Int,private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            0-> {
                val activity = target as MainActivity
                activity.startActivity(Intent(activity,LevelActivity::class.java))
                activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
            }
            1-> {
                // Tries the store app's market scheme first; if no activity can handle it, the
                // catch below opens the same listing over the web instead.
                val uri = Uri.parse("market://details?id=com.quizmaker.gifsearch")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                target as MainActivity
                try {
                    target.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    target.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.quizmaker.gifsearch"))
                    )
                }
            }
            else-> throw NullPointerException()
        }
    }
}
