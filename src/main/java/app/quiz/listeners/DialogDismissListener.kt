package app.quiz.listeners

import android.content.DialogInterface
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Offers the interstitial when a level-end dialog closes, as the result dialog does. */
class DialogDismissListener(private val activity: QuizActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (activity.showAdOnDismiss) {
            activity.showInterstitialAd(activity)
        }
    }
}
