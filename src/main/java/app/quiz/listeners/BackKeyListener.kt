package app.quiz.listeners

import android.content.DialogInterface
import android.view.KeyEvent
import com.pellenix.gkquizenglish.activity.QuizActivity

/** Key listener of the score board: back closes the board and leaves the quiz; other keys pass. */
class BackKeyListener(private val activity: QuizActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        dialog.dismiss()
        activity.finish()
        return true
    }
}
