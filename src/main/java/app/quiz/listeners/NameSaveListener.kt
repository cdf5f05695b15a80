package app.quiz.listeners

import android.content.DialogInterface
import android.widget.EditText
import app.data.local.prefs.PreferenceUtils
import com.pellenix.gkquizenglish.activity.SettingsActivity

/**
 * Ok of the settings name prompt: stores the typed name and shows it. An empty entry keeps the
 * stored name, since a player name is never empty.
 */
class NameSaveListener(private val activity: SettingsActivity, private val editText: EditText) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val playerName = editText.text.toString()
        if (playerName.isNotEmpty()) {
            PreferenceUtils.setPlayerName(activity, playerName)
            activity.playerNameView.text = playerName
        }
    }
}
