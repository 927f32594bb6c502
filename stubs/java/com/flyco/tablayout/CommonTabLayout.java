// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served by any registry): a row of icon+title
// tabs that reports taps to its OnTabSelectListener and can show a dot badge on a tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * Draws no indicator, underline or divider and reads no tl_ attributes, unlike the library's view,
 * which draws these as its XML attributes set them.
 */
public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<ImageView> icons = new ArrayList<>();
    private final ArrayList<TextView> titles = new ArrayList<>();
    private final ArrayList<MsgView> msgViews = new ArrayList<>();
    private final ArrayList<Boolean> msgMarginSet = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        // An empty list just leaves the row without tabs here, whereas the library throws
        // IllegalStateException for a null or empty list.
        tabEntities.clear();
        tabEntities.addAll(entities);
        removeAllViews();
        icons.clear();
        titles.clear();
        msgViews.clear();
        msgMarginSet.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setId(View.generateViewId());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            content.addView(icon, new LayoutParams(dp(24), dp(24)));
            content.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(content, contentParams);
            MsgView msgView = new MsgView(getContext());
            msgView.setVisibility(GONE);
            RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            msgParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
            msgParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
            tab.addView(msgView, msgParams);
            tab.setOnClickListener(v -> {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            icons.add(icon);
            titles.add(title);
            msgViews.add(msgView);
            msgMarginSet.add(false);
        }
        updateTabStyles();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    /** The badge of the tab, or null when there are no tabs; a position past the end means the last tab. */
    public MsgView getMsgView(int position) {
        if (msgViews.isEmpty()) return null;
        return msgViews.get(Math.min(position, msgViews.size() - 1));
    }

    /** Shows a small dot (a badge without text) on the tab. */
    public void showDot(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) return;
        position = msgViews.indexOf(msgView);
        msgView.setVisibility(VISIBLE);
        msgView.setStrokeWidth(0);
        msgView.setText("");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        params.width = dp(5);
        params.height = dp(5);
        msgView.setLayoutParams(params);
        if (!msgMarginSet.get(position)) {
            setMsgMargin(position, 0, 0);
            msgMarginSet.set(position, true);
        }
    }

    public void hideMsg(int position) {
        MsgView msgView = getMsgView(position);
        if (msgView != null) msgView.setVisibility(GONE);
    }

    /** Moves the badge by leftPadding (dp, to the right) and bottomPadding (dp, upwards) from the title's top-right corner. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        if (msgView == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        msgView.setLayoutParams(params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            icons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            // Colours are fixed here, whereas the library takes them from its tl_textSelectColor
            // and tl_textUnselectColor attributes.
            titles.get(i).setTextColor(selected ? Color.WHITE : Color.LTGRAY);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
