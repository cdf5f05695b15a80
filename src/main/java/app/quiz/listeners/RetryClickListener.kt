package app.quiz.listeners

import android.content.Intent
import android.view.View
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Starts the same level afresh in place of this quiz screen. */
class RetryClickListener(private val activity: QuizActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, QuizActivity::class.java)
        intent.putExtra("level", activity.level)
        activity.startActivity(intent)
        activity.finish()
    }
}
