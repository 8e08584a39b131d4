/*
 * A horizontal tab bar kept in step with a ViewPager. setTabItemViews adds each tab at equal
 * width, with a click listener that turns the pager without animation and marks that tab.
 * setUpWithViewPager listens for page changes, so a swipe also marks the matching tab. select
 * gives exactly one tab its selected look. Calling setUpWithViewPager after setTabItemViews marks
 * the tab of the pager's current page; the other order leaves tab 0 marked.
 */
package com.braletro.rubikscube.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The bottom tab bar. Tapping a tab turns the pager to its page, and turning the pager marks the
 * tab of the page shown.
 */
public class BottomTabView extends LinearLayout {

    /**
     * Null until setTabItemViews is called; select does nothing while it is null.
     */
    private List<TabItemView> tabItemViews;
    /**
     * Null until setUpWithViewPager is called; a tap before that only changes which tab is marked.
     */
    private ViewPager viewPager;

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        this.tabItemViews = tabItemViews;
        removeAllViews();
        for (int i = 0; i < tabItemViews.size(); i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            TabItemView tab = tabItemViews.get(i);
            // Width 0 with weight 1 gives each tab an equal share; four tabs on a 1080 px bar get
            // 270 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    // false switches the page without the scroll animation.
                    viewPager.setCurrentItem(position, false);
                }
                select(position);
            });
        }
        // The first tab starts marked.
        select(0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the tab of the current page at once, since onPageSelected only fires on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        if (tabItemViews == null) {
            return;
        }
        for (int i = 0; i < tabItemViews.size(); i++) {
            // Every tab is updated, so a position outside the list leaves all of them unselected.
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    /**
     * One tab: an icon over a title, each with a normal and a selected look.
     */
    public static class TabItemView extends LinearLayout {

        private final int colorDef;
        private final int colorSelected;
        private final int iconDef;
        private final int iconSelected;
        private final ImageView iconView;
        private final TextView titleView;

        public TabItemView(Context context, String title, int colorDef, int colorSelected, int iconDef, int iconSelected) {
            super(context);
            this.colorDef = colorDef;
            this.colorSelected = colorSelected;
            this.iconDef = iconDef;
            this.iconSelected = iconSelected;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            iconView = new ImageView(context);
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(12);
            // 24 dp in pixels; a density of 3.0 gives a 72 px square icon.
            int iconSize = (int) (24 * context.getResources().getDisplayMetrics().density);
            addView(iconView, new LayoutParams(iconSize, iconSize));
            addView(titleView);
            // Each tab starts unselected until the bar's select marks one.
            setStatus(false);
        }

        public void setStatus(boolean selected) {
            setSelected(selected);
            iconView.setImageResource(selected ? iconSelected : iconDef);
            // The colour fields hold resource ids, which are resolved on each change.
            titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelected : colorDef));
        }
    }
}
