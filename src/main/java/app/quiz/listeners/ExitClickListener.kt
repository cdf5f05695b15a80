package app.quiz.listeners

import android.view.View
import com.pellenix.gkquizenglish.R
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Exit of the pause dialog: leaves the quiz for the level list. */
class ExitClickListener(private val activity: QuizActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
        activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
    }
}
