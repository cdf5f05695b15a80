package app.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.interfaces.OnLevelClickListener;

/**
 * Reads and writes the player's stored name, sound setting and level progress in the
 * "RN_GK_ENG_PREF" file. Level values are strings under keys built from a level key such as
 * "level3": "level3Score", "level3OldScore", "level3Coin" and "level3TotalCoin".
 */
public final class PreferenceUtils {

  private PreferenceUtils() {
  }

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE);
  }

  /** The stored player name, or "" when none has been stored yet. */
  public static String getPlayerName(Context context) {
    return preferences(context).getString("playerName", "");
  }

  public static void setPlayerName(Context context, String playerName) {
    preferences(context).edit().putString("playerName", playerName).apply();
  }

  public static void setSound(Context context, int sound) {
    preferences(context).edit().putInt("sound", sound).apply();
  }

  public static String getLevelScore(Context context, String level) {
    return preferences(context).getString(level + "Score", "0");
  }

  /** The saved highest score of the level. */
  public static String getLevelOldScore(Context context, String level) {
    return preferences(context).getString(level + "OldScore", "0");
  }

  public static String getLevelCoin(Context context, String level) {
    return preferences(context).getString(level + "Coin", "0");
  }

  public static String getTotalCoin(Context context, String level) {
    return preferences(context).getString(level + "TotalCoin", "0");
  }

  /** The coins won in levels 1 to 15 added up. */
  public static int getTotalCoins(Context context) {
    int total = 0;
    for (int level = 1; level <= 15; level++) {
      total += Integer.parseInt(getLevelCoin(context, "level" + level));
    }
    return total;
  }

  /** Hands each tap on a row of the list to the listener with the row's adapter position. */
  public static void setOnLevelItemClickListener(final RecyclerView recyclerView, final OnLevelClickListener listener) {
    recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View row) {
            listener.onLevelClick(recyclerView.getChildAdapterPosition(row), row);
          }
        });
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        view.setOnClickListener(null);
      }
    });
  }
}
