/*
 * Renders the level-selection list of fifteen rows. Each row is first reset to a locked, dimmed
 * state, then may be unlocked and given a won/total coin label and a one to three star rating from
 * values read through PreferenceUtils. onBindViewHolder always opens the first level, and opens a
 * later one only from the previous level's saved score. Every bind of an unlocked row overwrites
 * the coinDifference field, so it holds the figure for whichever such row was bound last.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenix.gkquizenglish.R;

import app.data.local.prefs.PreferenceUtils;

public final class LevelsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Total minus won coins for the unlocked row bound most recently; it is assigned inside the
     * coin checks of onBindViewHolder.
     */
    public int coinDifference;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
        holder.titleView.setText(levelNames[position]);
        // Rows are recycled, so every view goes back to the locked look first; without this reset
        // a reused row could keep another level's stars or coin label.
        holder.lockView.setImageResource(R.drawable.ic_lock);
        holder.lockView.setVisibility(View.VISIBLE);
        holder.coinsView.setVisibility(View.GONE);
        holder.ratingBar.setVisibility(View.GONE);
        holder.layout.setBackgroundColor(Color.parseColor(defaultColor));
        holder.titleView.setTextColor(Color.WHITE);

        // At position 3 this gives preLevel "level3" and curLevel "level4", the previous and
        // current levels as one-based keys. At position 0 preLevel would be "level0", and that row
        // takes the other branch instead.
        String preLevel = "level" + position;
        String curLevel = "level" + String.valueOf(position + 1);

        RatingBar ratingBar;
        float rating;
        if (position == 0) {
            holder.layout.setBackgroundColor(Color.parseColor(highlightColor));
            holder.titleView.setTextColor(Color.parseColor("#dc2007"));
            holder.lockView.setVisibility(View.GONE);

            String levelCoin = PreferenceUtils.getLevelCoin(context, curLevel);
            String totalCoin = PreferenceUtils.getTotalCoin(context, curLevel);
            int total = Integer.valueOf(totalCoin);
            Integer coin = Integer.valueOf(levelCoin);

            // The coin label and stars stay hidden only when won and total are both zero; with 30
            // won out of 50 the row shows "30/50" and one star.
            if ((coinDifference = total - coin.intValue()) == 0 && "0".equals(levelCoin)) {
                holder.coinsView.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
            } else {
                holder.coinsView.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(1.0F);
                holder.coinsView.setText(levelCoin + "/" + totalCoin);
            }

            int score = Integer.valueOf(PreferenceUtils.getLevelOldScore(context, curLevel));
            // A saved score of 75 to 99 raises the rating to two stars and exactly 100 raises it
            // to three. Any other score returns early, leaving the one star set above when coins
            // were shown.
            if (75 <= score && 99 >= score) {
                ratingBar = holder.ratingBar;
                rating = 2.0F;
            } else {
                if (score != 100) {
                    return;
                }
                ratingBar = holder.ratingBar;
                rating = 3.0F;
            }
        } else {
            // A later level is unlocked only when the previous one scored 75 to 100.
            int preScore = Integer.valueOf(PreferenceUtils.getLevelOldScore(context, preLevel));
            // A score outside the range returns while the row is still in its reset, locked state.
            if (75 > preScore || 100 < preScore) {
                return;
            }
            holder.layout.setBackgroundColor(Color.parseColor(highlightColor));
            holder.titleView.setTextColor(Color.parseColor("#dc2007"));
            holder.lockView.setVisibility(View.GONE);

            String levelCoin = PreferenceUtils.getLevelCoin(context, curLevel);
            String totalCoin = PreferenceUtils.getTotalCoin(context, curLevel);
            int total = Integer.valueOf(totalCoin);
            Integer coin = Integer.valueOf(levelCoin);

            if ((coinDifference = total - coin.intValue()) == 0 && "0".equals(levelCoin)) {
                // Unlike the first row, this case does not touch the rating bar, so it stays
                // hidden as the reset left it.
                holder.coinsView.setVisibility(View.GONE);
            } else {
                holder.coinsView.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.VISIBLE);
                holder.ratingBar.setRating(1.0F);
                holder.coinsView.setText(levelCoin + "/" + totalCoin);
            }

            int score = Integer.valueOf(PreferenceUtils.getLevelOldScore(context, curLevel));
            if (75 <= score && 99 >= score) {
                ratingBar = holder.ratingBar;
                rating = 2.0F;
            } else {
                if (score != 100) {
                    return;
                }
                ratingBar = holder.ratingBar;
                rating = 3.0F;
            }
        }
        // Reached only for two or three star ratings. These rows then return to the default
        // background, while rows that returned early keep the highlight colour.
        ratingBar.setRating(rating);
        holder.layout.setBackgroundColor(Color.parseColor(defaultColor));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_level, parent, false);
        return new LevelViewHolder(v);
    }

    public static final class LevelViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView coinsView;
        public final ImageView lockView;
        public final RatingBar ratingBar;
        public final LinearLayout layout;

        public LevelViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.coinsView = view.findViewById(R.id.tv_coins);
            this.lockView = view.findViewById(R.id.iv_lock);
            this.ratingBar = view.findViewById(R.id.rating_bar);
            this.layout = view.findViewById(R.id.layout);
        }
    }

    public LevelsAdapter(Context context) {
        this.context = context;
    }

    {
        // This initializer fills the final fields before the constructor body runs. The colour
        // strings go through Color.parseColor on every bind, so they must stay in #RRGGBB or
        // #AARRGGBB form.
        levelNames = new String[]{"Level 1", "Level 2", "Level 3", "Level 4", "Level 5", "Level 6", "Level 7", "Level 8", "Level 9", "Level 10", "Level 11", "Level 12", "Level 13", "Level 14", "Level 15"};
        defaultColor = "#33000000";
        highlightColor = "#ffffff";
    }

    public final String[] levelNames;
    public final String defaultColor;
    public final String highlightColor;

    @Override
    public int getItemCount() {
        return levelNames.length;
    }
}
