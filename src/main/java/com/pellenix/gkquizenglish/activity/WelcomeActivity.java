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

  public static final EditText getNameInput(WelcomeActivity activity) {
    return activity.nameInput;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    ActionBar actionBar = getSupportActionBar();
    actionBar.hide();
    View views = findViewById(R.id.btn_get_started);
    getStartedButton = (Button) views;
    views = findViewById(R.id.et_name);
    nameInput = (EditText) views;
    getStartedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        final String playerName = getNameInput(WelcomeActivity.this).getText().toString();
        // Only an empty string is rejected. A name made only of spaces still passes and is saved.
        if (playerName.length() == 0) {
          getNameInput(WelcomeActivity.this).requestFocus();
          // Focus moves first so the error shows on the name field.
          getNameInput(WelcomeActivity.this).setError("Please enter your name!");
        } else {
          // The name is stored before MainActivity starts.
          PreferenceUtils.setPlayerName(WelcomeActivity.this, playerName);
          Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
          WelcomeActivity.this.startActivity(intent);
          WelcomeActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
          // Finishing removes this screen from the back stack, so back does not return to the name
          // prompt.
          WelcomeActivity.this.finish();
        }
      }
    });
  }
}
