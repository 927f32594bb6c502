/*
 * Fills SingBgBottomFragment's two image fields from its inflated view and clears them on unbind.
 * Both ids must be present and hold ImageViews, or construction throws. unbind may be called only
 * once: it nulls target first, so a repeat call fails the null check.
 */
package com.cybetra.vipsing.ui.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class SingBgBottomFragment_ViewBinding implements Unbinder {
    public SingBgBottomFragment target;

    /**
     * Must run on the UI thread with the fragment's root view. That view must contain both ids.
     */
    @UiThread
    public SingBgBottomFragment_ViewBinding(SingBgBottomFragment target, View view) {
        this.target = target;
        target.iv_music_scoringbottom = Utils.castView(Utils.findRequiredView(view, R.id.iv_music_scoringbottom, "field 'iv_music_scoringbottom'"), R.id.iv_music_scoringbottom, "field 'iv_music_scoringbottom'", ImageView.class);
        target.iv_musicscoringbottom_lantern = Utils.castView(Utils.findRequiredView(view, R.id.iv_musicscoringbottom_lantern, "field 'iv_musicscoringbottom_lantern'"), R.id.iv_musicscoringbottom_lantern, "field 'iv_musicscoringbottom_lantern'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        SingBgBottomFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind throws IllegalStateException instead of clearing the
        // fields again.
        this.target = null;
        target.iv_music_scoringbottom = null;
        target.iv_musicscoringbottom_lantern = null;
    }
}
