/*
 * Handles a tap on a QuizActivity control in one of two ways, depending on the activity's current
 * level. For any level other than 14, it restarts QuizActivity with the level extra raised by one
 * and closes the current screen. At level 14, it builds a cancellable dialog from finish_dialog,
 * fills it with a celebration image and a greeting, and shows it.
 */
package app.quiz.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.data.local.prefs.PreferenceUtils
import com.bumptech.glide.Glide
import com.pellenix.gkquizenglish.R
import com.pellenix.gkquizenglish.activity.QuizActivity

/**
 * Listener that navigates to the next quiz level or shows the final
 * congratulations dialog when the last level has been completed.
 */
class NextLevelListener(private val activity: QuizActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.level != 14) {
            val intent = Intent(activity, QuizActivity::class.java)
            // Worked example: when activity.level is 3, the started QuizActivity receives 4 under
            // the "level" key.
            intent.putExtra("level", activity.level + 1)
            activity.startActivity(intent)
            // This is called right after startActivity so the push-up animations replace the
            // default transition; finish then removes the current screen from the back stack.
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
            activity.finish()
        } else {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val layoutInflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.finish_dialog, null, false)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.setContentView(view)
            // The transparent background lets the inflated layout's own look show instead of the
            // default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.scoreAnimation
            // The size is set after setContentView, so the dialog spans the screen width and is
            // only as tall as its content.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val textView = dialog.findViewById<TextView>(R.id.playerName)
            val imageView = dialog.findViewById<ImageView>(R.id.iv_done)
            Glide.with(activity).`as`(Drawable::class.java).load(R.drawable.celebrate_won).into(imageView)
            // Player name comes from PreferenceUtils.getPlayerName, on the line after the greeting.
            textView.text = "Congratulations! \n" + PreferenceUtils.getPlayerName(activity)
            dialog.show()
        }
    }
}
