/*
 * Lets the player see and change the stored name and turn sound on or off. onCreate shows the name
 * from PreferenceUtils and calls refreshSoundState, which loads the "sound" int into soundSetting
 * and sets the checkbox to match. Two SettingsClickListener instances handle the clicks. The
 * checkbox writes the flipped value and calls refreshSoundState again, and the name view opens
 * showNameDialog, whose Ok button goes to NameSaveListener.
 */
package com.pellenix.gkquizenglish.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.data.local.prefs.PreferenceUtils;
import app.quiz.listeners.CancelListener;
import app.quiz.listeners.NameSaveListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pellenix.gkquizenglish.R;

/**
 * User can change his/her name and sound option.
 * 
 */
public final class SettingsActivity extends AppCompatActivity {

  /**
   * Cached copy of the "sound" preference; SettingsClickListener derives the new value from it, so
   * refreshSoundState must run before any toggle.
   */
  public int soundSetting;

  public TextView playerNameView;

  public CheckedTextView soundCheckBox;

  /**
   * Prompts for a new player name. Ok hands the text field to NameSaveListener, and Cancel uses
   * CancelListener.
   */
  public static final void showNameDialog(SettingsActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Enter Player Name");
    EditText editText = new EditText(activity);
    editText.setInputType(InputType.TYPE_CLASS_TEXT);
    builder.setView(editText);
    // The listener gets the EditText itself, not its text, so it reads whatever is typed when Ok
    // is pressed.
    NameSaveListener saveListener = new NameSaveListener(activity, editText);
    builder.setPositiveButton("Ok", saveListener);
    CancelListener dismissListener = CancelListener.INSTANCE;
    builder.setNegativeButton("Cancel", dismissListener);
    builder.create().show();
  }

  @Override
  public void onBackPressed() {
      super.onBackPressed();
      overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setTitle("Settings");
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setElevation(0.0f);
    playerNameView = findViewById(R.id.tv_player_name);
    soundCheckBox = findViewById(R.id.tv_checked_sound);

    playerNameView.setText(PreferenceUtils.getPlayerName(SettingsActivity.this));
    refreshSoundState();
    // Action code 0 toggles sound and 1 opens the name dialog; any other code makes the listener
    // throw on click.
    soundCheckBox.setOnClickListener(new SettingsClickListener(0, this));
    playerNameView.setOnClickListener(new SettingsClickListener(1, this));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  public final void refreshSoundState() {
    SharedPreferences preferences = getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE);
    // A missing key defaults to 1, so sound counts as on; any stored value other than 1, e.g. 0 or
    // 2, leaves the box unchecked.
    soundSetting = preferences.getInt("sound", 1);
    if (soundSetting == 1) {
      soundCheckBox.setChecked(true);
    } else {
      soundCheckBox.setChecked(false);
    }
  }
}
