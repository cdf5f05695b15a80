package app.interfaces;

import android.view.View;

/** Receives a tap on a list row with the row's position. */
public interface OnLevelClickListener {
  void onLevelClick(int position, View view);
}
