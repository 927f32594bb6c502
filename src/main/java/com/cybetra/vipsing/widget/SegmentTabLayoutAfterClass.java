/*
 * Builds equal-width text tabs from an array of titles and colours the tab whose index equals
 * currentTab. setTabData rebuilds the children, and setCurrentTab only restyles them.
 */
package com.cybetra.vipsing.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import app.ui.common.TabClickListener;

/**
 * Segmented tab strip: one text tab per title, the current one highlighted; taps go through
 * TabClickListener, which reads each tab's Integer position tag.
 */
public class SegmentTabLayoutAfterClass extends LinearLayout {
    /**
     * Starts at 0, so the first tab is highlighted until setCurrentTab is called. It is not reset
     * when new titles arrive.
     */
    public int currentTab;
    public OnTabSelectListener tabSelectListener;

    public SegmentTabLayoutAfterClass(Context context) {
        this(context, null);
    }

    public SegmentTabLayoutAfterClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTag(i);
            tab.setOnClickListener(new TabClickListener(this));
            // Zero width with weight 1 shares the strip equally; three titles get a third each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    public void setCurrentTab(int position) {
        // No range check: a position outside the tabs leaves every tab unselected.
        currentTab = position;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            // Expects every child to be a TextView, as setTabData adds. Any other child would fail
            // this cast.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : Color.LTGRAY);
        }
    }
}
