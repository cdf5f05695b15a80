/*
 * Fills a fixed menu list of nine entries. onCreateViewHolder inflates list_menu rows into
 * MenuViewHolder, and onBindViewHolder sets each row's title and icon from two arrays indexed by
 * the same position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenix.gkquizenglish.R;


public final class MenuAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        holder.titleView.setText(menuTitles[position]);
        // The icon is the entry at the same index in menuIcons, unboxed to a drawable id, so the
        // two arrays must stay in matching order.
        holder.iconView.setImageResource(menuIcons[position].intValue());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_menu, parent, false);
        return new MenuViewHolder(v);
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public MenuViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_name);
            this.iconView = view.findViewById(R.id.iv_image);
        }
    }

    public MenuAdapter(Context context) {
        this.context = context;
    }

    {
        // This block runs before the constructor body and fills the two parallel arrays. The item
        // count comes from menuTitles alone, so a title added without an icon makes binding that
        // row throw ArrayIndexOutOfBoundsException.
        menuTitles = new String[]{
                "Achievement",
                "Settings",
                "Help",
                "Rate Us",
                "Feedback",
                "Share",
                "Follow Us",
                "More Apps",
                "About"
        };
        menuIcons = new Integer[]{R.drawable.ic_achivements, R.drawable.ic_settings, R.drawable.ic_help, R.drawable.ic_rate_us, R.drawable.ic_feedback, R.drawable.ic_share, R.drawable.ic_twitter, R.drawable.ic_more_apps, R.drawable.ic_about};
    }

    public final String[] menuTitles;
    public final Integer[] menuIcons;
    public final Context context;

    @Override
    public int getItemCount() {
        return menuTitles.length;
    }
}
