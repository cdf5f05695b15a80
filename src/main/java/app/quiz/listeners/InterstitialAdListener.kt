package app.quiz.listeners

import com.google.android.gms.ads.AdListener
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Once the interstitial has loaded, the quiz offers it when its result dialog closes. */
class InterstitialAdListener(private val activity: QuizActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.showAdOnDismiss = true
    }
}
