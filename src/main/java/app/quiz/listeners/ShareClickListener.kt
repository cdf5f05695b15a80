/*
 * Builds a plain-text share intent holding the level's percentage score and the app's store page,
 * and opens it through a chooser so the player picks the receiving app.
 */
package app.quiz.listeners

import android.content.Intent
import android.view.View
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Shares the level's score with the app's store link as plain text. */
class ShareClickListener(private val activity: QuizActivity, private val percentageScore: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "GK QUIZ")
        // The level index is shown plus one, so index 2 with a perfect score reads "100% in GK
        // QUIZ LEVEL 3".
        shareIntent.putExtra(Intent.EXTRA_TEXT, "I scored $percentageScore% in GK QUIZ LEVEL ${activity.level + 1}!\n\n" +
            "http://play.google.com/store/apps/details?id=" + activity.applicationContext.packageName + "\n")
        activity.startActivity(Intent.createChooser(shareIntent, "Share score!"))
    }
}
