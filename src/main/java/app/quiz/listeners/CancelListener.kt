package app.quiz.listeners

import android.content.DialogInterface

/** Closes the dialog whose button was pressed. */
object CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
