/*
 * Shows a logo layout with the action bar hidden, then hands off after a fixed pause. A Handler
 * posts a LaunchRunnable, built with this activity and code 1, to run 2000 ms after onCreate.
 */
package com.pellenix.gkquizenglish.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.quiz.listeners.LaunchRunnable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.pellenix.gkquizenglish.R;

/**
 * Shows company logo on launch.
 * 
 */
public final class SplashActivity extends AppCompatActivity {

  public ImageView logoImage;

  public LinearLayout logoLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ActionBar actionBar = getSupportActionBar();
    actionBar.hide();
    logoImage = findViewById(R.id.iv_c_logo);
    logoLayout = findViewById(R.id.layout_logo);
    // The no-argument Handler binds to the calling thread's looper, here the main thread, so the
    // runnable runs on the UI thread.
    Handler handler = new Handler();
    LaunchRunnable launchRunnable = new LaunchRunnable(this, 1);
    handler.postDelayed(launchRunnable, 2000);
  }
}
