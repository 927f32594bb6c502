/*
 * Fills the time label and line image fields of a timeline-row holder from the item view by
 * resource id, and clears both references again on unbind.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class SchoolTableAdapter$TimeHolder_ViewBinding implements Unbinder {
    public SchoolTableAdapter.TimeHolder target;

    @UiThread
    public SchoolTableAdapter$TimeHolder_ViewBinding(SchoolTableAdapter.TimeHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_timeline = Utils.findRequiredViewAsType(source, R.id.iv_timeline, "field 'iv_timeline'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolTableAdapter.TimeHolder target = this.target;
        // A null target means unbind already ran, so the repeat call fails here before touching
        // any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
        target.iv_timeline = null;
    }
}
