package app.quiz.listeners

import android.content.DialogInterface
import com.pellenix.gkquizenglish.activity.AcheivementActivity

/** YES of the reset question: clears every level's progress through the activity's ResetTask. */
class ResetConfirmListener(private val activity: AcheivementActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.ResetTask().execute()
    }
}
