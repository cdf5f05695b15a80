/*
 * Shows the player's total coins and a coin list, and offers to reset stored level progress.
 * onCreate reads the total through PreferenceUtils, attaches a CoinsAdapter to the RecyclerView,
 * and wires the reset button to showResetConfirmDialog, whose YES button is handled by
 * ResetConfirmListener. ResetTask shows a blocking progress dialog and runs clearLevelData off the
 * main thread. clearLevelData removes six keys per level from the RN_GK_ENG_PREF preferences. The
 * task then dismisses the dialog and leaves the screen through onBackPressed, which plays the
 * push-down animation.
 */
package com.pellenix.gkquizenglish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.local.prefs.PreferenceUtils;
import app.adapter.CoinsAdapter;
import app.quiz.listeners.CancelListener;
import app.quiz.listeners.ResetConfirmListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.pellenix.gkquizenglish.R;

/**
 * Showing acheivements and reset button.
 * 
 */
public final class AcheivementActivity extends AppCompatActivity {

  public TextView totalCoinsView;

  public RecyclerView coinsList;

  public Button resetButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_acheivement);
    // Assumes the activity theme supplies an action bar, since the three calls below use it
    // directly.
    ActionBar supportActionBar = getSupportActionBar();
    supportActionBar.setTitle("Achievement");
    supportActionBar.setDisplayHomeAsUpEnabled(true);
    supportActionBar.setElevation(0.0f);
    totalCoinsView = findViewById(R.id.tv_total_coins);
    coinsList = findViewById(R.id.rv_coins);
    resetButton = findViewById(R.id.btn_reset);

    // The total is read only once here, so later changes show only when the screen is created
    // again.
    int coins = PreferenceUtils.getTotalCoins(AcheivementActivity.this);
    totalCoinsView.setText(String.valueOf(coins));
    coinsList.addItemDecoration(new DividerItemDecoration(coinsList.getContext(), DividerItemDecoration.VERTICAL));
    coinsList.setAdapter(new CoinsAdapter(this));
    resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        AcheivementActivity.showResetConfirmDialog(AcheivementActivity.this);
      }
    });
  }

  /**
   * Removes the stored progress of levels 1 to 15.
   */
  public static final void clearLevelData(AcheivementActivity activity) {
    // Each pass builds keys from the level number, e.g. level 3 gives "level3Score",
    // "level3OldScore", "level3TotalCoin", "level3Coin", "level3Date" and "level3Flag"; levels 1
    // to 15 make 90 removals in all.
    int level = 1;
    do {
      String levelKey = "level" + level;
      SharedPreferences.Editor editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "Score");
      // apply() writes to disk asynchronously, and each removal is applied separately, so the
      // order of the six keys does not matter.
      editor.apply();
      editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "OldScore");
      editor.apply();
      editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "TotalCoin");
      editor.apply();
      editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "Coin");
      editor.apply();
      editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "Date");
      editor.apply();
      editor = activity.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).edit().remove(levelKey + "Flag");
      editor.apply();
      level++;
    } while (level <= 15);
  }

  /**
   * YES goes to a ResetConfirmListener that is given this activity, while NO goes to the shared
   * CancelListener instance.
   */
  public static final void showResetConfirmDialog(AcheivementActivity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage("Do you want to delete all levels?");
    ResetConfirmListener confirmListener = new ResetConfirmListener(activity);
    builder.setPositiveButton("YES", confirmListener);
    CancelListener cancelListener = CancelListener.INSTANCE;
    builder.setNegativeButton("NO", cancelListener);
    builder.create().show();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Replaces the default exit transition once the back navigation has finished the activity.
    overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The toolbar Up arrow is routed through onBackPressed so it gets the same animation; the
    // result still comes from super.
    if (itemId == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Declared as an inner class so it can reach the enclosing activity for the dialog, the
   * preferences and closing the screen.
   */
  public final class ResetTask extends AsyncTask<Void, Void, Void> {

    public ProgressDialog progressDialog;

    @Override
    public void onPreExecute() {
      ProgressDialog dialog = new ProgressDialog(AcheivementActivity.this);
      progressDialog = dialog;
      dialog.setMessage("Coins resetting, please wait...");
      // Not cancellable, so the user cannot dismiss it while the keys are being removed.
      dialog.setCancelable(false);
      dialog.show();
    }

    @Override
    public Void doInBackground(Void[] params) {
      AcheivementActivity.clearLevelData(AcheivementActivity.this);
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      progressDialog.dismiss();
      // onPostExecute runs on the main thread, so the screen can be closed directly after the
      // dialog is dismissed.
      AcheivementActivity.this.onBackPressed();
    }
  }
}
