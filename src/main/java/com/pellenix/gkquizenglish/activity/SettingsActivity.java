package com.pellenix.gkquizenglish.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.data.local.prefs.PreferenceUtils;
import app.quiz.listeners.DismissListener;
import app.quiz.listeners.NameSaveListener;

import c.b.k.g_2;
import c.b.k.h;

import com.pellenix.gkquizenglish.R;

/**
 * User can change his/her name and sound option.
 * 
 */
public final class SettingsActivity extends h {

  public int soundSetting;

  public TextView playerNameView;

  public CheckedTextView soundCheckBox;

  /**
   * Prompts for a new player name. Ok hands the text field to NameSaveListener, and Cancel uses
   * DismissListener.
   */
  public static final void showNameDialog(SettingsActivity activity) {
    g_2.a builder = new g_2.a(activity);
    builder.a.f = "Enter Player Name";
    EditText editText = new EditText(activity);
    editText.setInputType(1);
    builder.a.t = editText;
    builder.a.s = 0;
    builder.a.u = false;
    NameSaveListener saveListener = new NameSaveListener(activity, editText);
    builder.a.i = "Ok";
    builder.a.j = saveListener;
    DismissListener dismissListener = new DismissListener();
    builder.a.k = "Cancel";
    builder.a.l = dismissListener;
    builder.a().show();
  }

  @Override
  public void onBackPressed() {
      f.a();
      overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    c.b.k.a supportActionBar = q();
    supportActionBar.q("Settings");
    c.b.k.a actionBar2 = q();
    actionBar2.n(true);
    c.b.k.a actionBar3 = q();
    actionBar3.o(0.0f);
    View views = findViewById(R.id.tv_player_name);
    playerNameView = (TextView) views;
    views = findViewById(R.id.tv_checked_sound);
    soundCheckBox = (CheckedTextView) views;

    playerNameView.setText(PreferenceUtils.getPlayerName(SettingsActivity.this));
    // Must run after soundCheckBox is assigned above, because it sets the box's checked state.
    refreshSoundState();
    // Action codes 0 (sound toggle) and 1 (name prompt) are the only ones SettingsClickListener
    // handles.
    soundCheckBox.setOnClickListener(new SettingsClickListener(0, this));
    playerNameView.setOnClickListener(new SettingsClickListener(1, this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == 16908332) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public final void refreshSoundState() {
    SharedPreferences preferences = getSharedPreferences("RN_GK_ENG_PREF", 0);
    // A missing "sound" key counts as 1, so sound is checked by default. Any stored value other
    // than 1 unchecks the box.
    soundSetting = preferences.getInt("sound", 1);
    if (soundSetting == 1) {
      soundCheckBox.setChecked(true);
    } else {
      soundCheckBox.setChecked(false);
    }
  }
}
