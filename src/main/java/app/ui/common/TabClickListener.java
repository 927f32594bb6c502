/*
 * Throttled tab click handler that switches the tab layout to the tapped position, or reports a
 * reselect when that tab is already current.
 */
package app.ui.common;

import android.view.View;

import com.cybetra.vipsing.widget.SegmentTabLayoutAfterClass;

public class TabClickListener extends ThrottledClickListener {

    public final SegmentTabLayoutAfterClass tabLayout;

    public TabClickListener(SegmentTabLayoutAfterClass tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onThrottledClick(View v) {
        // Each tab view's tag must hold its Integer position; a missing or non-Integer tag throws
        // here.
        int position = (Integer) v.getTag();
        if (tabLayout.currentTab != position) {
            tabLayout.setCurrentTab(position);
            // 触发切换事件
            if (null != tabLayout.tabSelectListener) {
                tabLayout.tabSelectListener.onTabSelect(position);
            }
        } else {
            // 触发重复点击事件
            if (null != tabLayout.tabSelectListener) {
                tabLayout.tabSelectListener.onTabReselect(position);
            }
        }
    }
}
