/*
 * Binds the views of SettingActivity and routes its clicks. The constructor stores three views in
 * activity fields. It attaches a DebouncingOnClickListener that forwards to target.onClick to six
 * other views, keeping those views so unbind can detach their listeners. unbind may run only once;
 * a second call throws.
 */
package com.cybetra.vipsing.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the activity until unbind, along with each view that has a click listener.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;
    public View viewIvBack;
    public View viewBtLogout;
    public View viewTvAccountCancellation;
    public View viewTvCleanupCache;
    public View viewTvVersionUpdate;
    public View viewTvLogUpdata;

    /**
     * A missing id in the layout makes the matching findRequired call throw, naming the field or
     * method in its message.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        target.tv_version_number = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tv_version_number'", TextView.class);
        target.iv_version_number = Utils.findRequiredView(source, R.id.iv_version_number, "field 'iv_version_number'");
        // These six views are click sources only, with no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // Debouncing drops a click that follows the previous one too closely, so one double tap
        // cannot, for example, show the logout dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
        viewBtLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "method 'onClick'");
        viewTvAccountCancellation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cleanup_cache, "method 'onClick'");
        viewTvCleanupCache = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_version_update, "method 'onClick'");
        viewTvVersionUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_updata, "method 'onClick'");
        viewTvLogUpdata = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind, because target is cleared on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cache_size = null;
        target.tv_version_number = null;
        target.iv_version_number = null;

        // Removing each listener keeps late clicks from reaching an activity that has been
        // unbound.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;

        viewBtLogout.setOnClickListener(null);
        viewBtLogout = null;

        viewTvAccountCancellation.setOnClickListener(null);
        viewTvAccountCancellation = null;

        viewTvCleanupCache.setOnClickListener(null);
        viewTvCleanupCache = null;

        viewTvVersionUpdate.setOnClickListener(null);
        viewTvVersionUpdate = null;

        viewTvLogUpdata.setOnClickListener(null);
        viewTvLogUpdata = null;

    }

}
