package app.quiz.listeners

import android.util.Log
import com.google.android.gms.ads.AdListener

/** Banner listener: logs that the banner has loaded. */
class AdLoadListener : AdListener() {
    override fun onAdLoaded() {
        Log.d("AdLoadListener", "Banner loaded")
    }
}
