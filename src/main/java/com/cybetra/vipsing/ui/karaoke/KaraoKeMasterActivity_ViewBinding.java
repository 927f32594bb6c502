/*
 * Connects KaraoKeMasterActivity to its layout. The constructor finds the menu RecyclerView, casts
 * it into rv_sdm_menu, and attaches a debounced listener to the back button that calls
 * onClickListen. unbind may run only once; it nulls that field and removes the listener, so the
 * button no longer holds the activity.
 */
package com.cybetra.vipsing.ui.karaoke;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class KaraoKeMasterActivity_ViewBinding implements Unbinder {
    public KaraoKeMasterActivity target;
    public View viewGoback;

    @UiThread
    public KaraoKeMasterActivity_ViewBinding(final KaraoKeMasterActivity karaoKeMasterActivity, View view) {
        this.target = karaoKeMasterActivity;
        // Throws if the layout has no rv_sdm_menu or if that view is not a RecyclerView.
        karaoKeMasterActivity.rv_sdm_menu = Utils.castView(Utils.findRequiredView(view, R.id.rv_sdm_menu, "field 'rv_sdm_menu'"), R.id.rv_sdm_menu, "field 'rv_sdm_menu'", RecyclerView.class);
        View goback = Utils.findRequiredView(view, R.id.iv_goback, "method 'onClickListen'");
        this.viewGoback = goback;
        goback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                karaoKeMasterActivity.onClickListen(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KaraoKeMasterActivity karaoKeMasterActivity = this.target;
        // A second unbind finds target already cleared and throws.
        if (karaoKeMasterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        karaoKeMasterActivity.rv_sdm_menu = null;
        this.viewGoback.setOnClickListener(null);
        this.viewGoback = null;
    }
}
