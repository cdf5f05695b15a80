/*
 * Routes the settings screen's clicks by the action code fixed at construction. In both cases it
 * casts target to SettingsActivity, so target must be one.
 */
package com.pellenix.gkquizenglish.activity;

import android.view.View;

import app.data.local.prefs.PreferenceUtils;

/**
 * Handles the sound toggle (0) and the player name (1) clicks of the settings screen.
 */
public final class SettingsClickListener implements View.OnClickListener {

  public final int action;

  public final Object target;

  public SettingsClickListener(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        SettingsActivity activity = (SettingsActivity) this.target;
        // A stored 0 becomes 1 and any other value becomes 0; e.g. soundSetting 1 writes 0, and
        // refreshSoundState then rereads it and unchecks the box.
        PreferenceUtils.setSound(activity, activity.soundSetting != 0 ? 0 : 1);
        ((SettingsActivity) this.target).refreshSoundState();
        break;
      case 1:
        SettingsActivity.showNameDialog((SettingsActivity) this.target);
        break;
      // Unknown codes are accepted by the constructor and only fail here, when a click arrives.
      default:
        throw new NullPointerException();
    }
  }
}
