/*
 * Asks for the player's name on the first screen. The Get Started button reads the text field; an
 * empty entry keeps the user here, with focus and an error message on the field. A non-empty name
 * is stored through PreferenceUtils.setPlayerName, and MainActivity is started with a fade. This
 * activity then finishes, so Back from MainActivity does not return to it.
 */
package com.pellenix.gkquizenglish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.data.local.prefs.PreferenceUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pellenix.gkquizenglish.R;

/**
 * For creating new user, asking for player name.
 * 
 */
public final class WelcomeActivity extends AppCompatActivity {

  public Button getStartedButton;

  public EditText nameInput;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    ActionBar actionBar = getSupportActionBar();
    actionBar.hide();
    getStartedButton = findViewById(R.id.btn_get_started);
    nameInput = findViewById(R.id.et_name);
    getStartedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        final String playerName = nameInput.getText().toString();
        // Only zero length is rejected, so a name made only of spaces is accepted and stored as
        // typed.
        if (playerName.length() == 0) {
          nameInput.requestFocus();
          nameInput.setError("Please enter your name!");
        } else {
          PreferenceUtils.setPlayerName(WelcomeActivity.this, playerName);
          Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
          WelcomeActivity.this.startActivity(intent);
          // Called right after startActivity so the fade applies to this switch instead of the
          // default transition.
          WelcomeActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          WelcomeActivity.this.finish();
        }
      }
    });
  }
}
