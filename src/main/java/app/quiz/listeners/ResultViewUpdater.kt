/*
 * Fills in and reveals the result card of QuizActivity after a level, running as a Runnable and
 * doing nothing when the activity is not visible. It first shows the score, time and coin texts,
 * taking the score from the activity and the rest from constructor values. A per-level flag in the
 * RN_GK_ENG_PREF preferences then decides the rest. With the flag at 0, it shows the activity's
 * result dialog, chooses the action buttons by score and sets the flag on a perfect score.
 * Otherwise it may play the win sound and shows a notice that the coins were already given.
 */
package app.quiz.listeners

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pellenix.gkquizenglish.R
import com.pellenix.gkquizenglish.activity.QuizActivity
import java.util.Timer

class ResultViewUpdater(
    private val activity: QuizActivity,
    private val placeholderCard: CardView,
    private val resultCard: CardView,
    private val scoreText: TextView,
    private val bonusLabel: TextView,
    private val resultLayout: LinearLayout,
    private val timeText: TextView,
    private val timeValue: String,
    private val coinsText: TextView,
    private val coinsReceived: Int,
    private val totalText: TextView,
    private val totalCoins: Int,
    private val actionLayout: LinearLayout,
    private val primaryButton: Button,
    private val secondaryButton: Button
) : Runnable {
    override fun run() {
        // Every view update is skipped when activity.isVisible is false.
        if (activity.isVisible) {
            placeholderCard.visibility = View.GONE
            resultCard.visibility = View.VISIBLE
            scoreText.text = activity.lastPercent.toString()
            bonusLabel.visibility = View.VISIBLE
            resultLayout.visibility = View.VISIBLE
            timeText.text = "Time : $timeValue"
            coinsText.text = "Coins Received : $coinsReceived coins"
            totalText.text = "Total : $totalCoins coins"

            // The flag is stored as a string under levelName plus "Flag". A missing entry reads as
            // "0", so a level that has never been scored at 100 takes the first branch.
            val flag = Integer.valueOf(
                activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE)
                    .getString(activity.levelName + "Flag", "0")
            )
            if (flag == 0) {
                activity.showResultDialog(activity.lastPercent, coinsReceived)
                // Worked example: a score of 100 shows only the primary button and records the
                // flag, 80 shows both buttons, and 60 shows only the secondary button.
                when {
                    activity.lastPercent == 100 -> {
                        val key = activity.levelName
                        val editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit()
                        // This is saved with apply, so a later run of this updater for the same
                        // levelName goes to the already-rewarded branch instead.
                        editor.putString(key + "Flag", "1").apply()
                        actionLayout.visibility = View.VISIBLE
                        primaryButton.visibility = View.VISIBLE
                        primaryButton.startAnimation(activity.animText)
                        secondaryButton.visibility = View.GONE
                    }
                    75 <= activity.lastPercent && 99 >= activity.lastPercent -> {
                        actionLayout.visibility = View.VISIBLE
                        primaryButton.visibility = View.VISIBLE
                        primaryButton.startAnimation(activity.animText)
                        secondaryButton.visibility = View.VISIBLE
                    }
                    else -> {
                        actionLayout.visibility = View.VISIBLE
                        secondaryButton.visibility = View.VISIBLE
                        primaryButton.visibility = View.GONE
                    }
                }
            } else {
                // The win sound plays only when the activity's soundEnabled value is exactly 1.
                if (activity.soundEnabled == 1) {
                    activity.wonSound.start()
                }
                val dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.previousdialog, null, false)
                dialog.setContentView(view)
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.window!!.attributes.windowAnimations = R.style.scoreAnimation
                val textView = dialog.findViewById<TextView>(R.id.previousTask)
                textView.text = "\nYou have already received all the coins"
                val timer = Timer()
                // The dialog is handed to AutoDismissTask, scheduled to run on the Timer's background
                // thread 2000 ms from now.
                timer.schedule(QuizActivity.AutoDismissTask(dialog, timer), 2000)
                // DialogDismissListener is attached before show, so it is in place for whatever
                // closes the dialog.
                dialog.setOnDismissListener(DialogDismissListener(activity))
                dialog.show()
                // Only the action layout and the primary button are made visible here; the
                // secondary button keeps whatever visibility it already had.
                actionLayout.visibility = View.VISIBLE
                primaryButton.visibility = View.VISIBLE
            }
        }
    }
}
