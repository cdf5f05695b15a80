package app.quiz.listeners

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.OnSuccessListener
import com.pellenix.gkquizenglish.activity.MainActivity

/**
 * Answer of the update query: when an update is available and may be installed at once, starts the
 * immediate update flow with request code 333, as MainActivity.onResume does for one in progress.
 */
class UpdateCheckListener(private val activity: MainActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            activity.appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 333)
        }
    }
}
