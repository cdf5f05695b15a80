/*
 * Shows one row per level with coin figures read from shared preferences. onCreateViewHolder
 * inflates a list_coins row into a CoinViewHolder. onBindViewHolder turns the list position into a
 * one-based level key such as "level3" and fills the title, date, won and balance texts from it.
 * The fifteen-entry levelNames array sets the row count, so positions 0 to 14 map to level1 to
 * level15.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenix.gkquizenglish.R;

import app.data.local.prefs.PreferenceUtils;

public final class CoinsAdapter extends RecyclerView.Adapter {
    public final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CoinViewHolder holder = (CoinViewHolder) viewHolder;
        // Positions start at zero while level keys start at one, so position 2 binds "level3".
        int levelNumber = position + 1;
        holder.titleView.setText(String.valueOf(levelNumber));
        String level = "level" + String.valueOf(levelNumber);
        // The date is read from the RN_GK_ENG_PREF file under the level key plus "Date", so
        // "level3Date" for the third row; "--" shows when nothing is stored under that key.
        holder.dateView.setText(context.getSharedPreferences("RN_GK_ENG_PREF", Context.MODE_PRIVATE).getString(level + "Date", "--"));
        holder.wonView.setText("Won :" + PreferenceUtils.getLevelCoin(context, level));
        // Both coin values arrive as strings and are parsed here; Integer.valueOf throws
        // NumberFormatException if either one is not a decimal integer.
        int totalCoin = Integer.valueOf(PreferenceUtils.getTotalCoin(context, level));
        Integer levelCoin = Integer.valueOf(PreferenceUtils.getLevelCoin(context, level));
        // Balance is the level's total coins minus the coins already won.
        int balance = totalCoin - levelCoin.intValue();
        holder.balanceView.setText("Balance :" + balance);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_coins, parent, false);
        return new CoinViewHolder(v);
    }

    public static final class CoinViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final TextView wonView;
        public final TextView balanceView;

        public CoinViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.dateView = view.findViewById(R.id.tv_date);
            this.wonView = view.findViewById(R.id.tv_won);
            this.balanceView = view.findViewById(R.id.tv_balance);
        }
    }

    public CoinsAdapter(Context context) {
        this.context = context;
    }

    {
        // Instance initializers run before the constructor body, so levelNames is assigned even
        // though it is declared further down; its length fixes getItemCount at 15.
        levelNames = new String[]{"Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11", "Level 12", "Level 13", "Level 14", "Level 15"};
    }

    public final String[] levelNames;

    @Override
    public int getItemCount() {
        return levelNames.length;
    }
}
