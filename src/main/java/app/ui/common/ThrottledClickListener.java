/*
 * Passes a click to onThrottledClick only if more than minIntervalMs has passed since the last
 * passed one.
 */
package app.ui.common;

import android.view.View;

/**
 * 防抖点击监听器
 * 避免快速重复点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public long lastClickTime;
    public long minIntervalMs = 500;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > minIntervalMs) {
            onThrottledClick(v);
            // Set only on passed clicks: taps at t, t+300 and t+600 ms pass, drop, pass.
            lastClickTime = now;
        }
    }

    /**
     * 防抖后的点击事件
     * @param v 被点击的View
     */
    public abstract void onThrottledClick(View v);
}
