package com.brivovik.customer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.brivovik.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each tab of the TabLayout an icon with its title under it. The tab of the current page is
 * highlighted: full icon with a short pop and its title shown; the other tabs show a faded icon
 * only. Register it as the ViewPager's page change listener.
 */
public class TabFlashyAnimator extends ViewPager.SimpleOnPageChangeListener {

    private final TabLayout tabLayout;
    private final List<View> tabViews = new ArrayList<>();

    public TabFlashyAnimator(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Sets the view of the next tab without one, in the order the tabs were added. size is the
     * icon edge in dp.
     */
    public void addTabItem(String title, @DrawableRes int icon, float size) {
        Context context = tabLayout.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
        image.setLayoutParams(new LinearLayout.LayoutParams(px / 2, px / 2));
        image.setImageResource(icon);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(context.getResources().getColor(R.color.color_main_text_color));
        item.addView(image);
        item.addView(text);
        int position = tabViews.size();
        tabViews.add(item);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setCustomView(item);
        }
        setHighlight(item, false);
    }

    public void highLightTab(int position) {
        for (int i = 0; i < tabViews.size(); i++) {
            setHighlight(tabViews.get(i), i == position);
        }
    }

    private void setHighlight(View item, boolean highlight) {
        LinearLayout layout = (LinearLayout) item;
        View image = layout.getChildAt(0);
        View title = layout.getChildAt(1);
        title.setVisibility(highlight ? View.VISIBLE : View.GONE);
        image.setAlpha(highlight ? 1f : 0.5f);
        if (highlight) {
            image.setScaleX(0.8f);
            image.setScaleY(0.8f);
            image.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }

    @Override
    public void onPageSelected(int position) {
        highLightTab(position);
    }
}
