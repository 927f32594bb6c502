/*
 * Binds CameraTestFragment's views and click handlers by resource id and later clears them. The
 * constructor looks up the three annotated views, throwing if any is missing or of the wrong type,
 * stores them on the fragment, and wires both buttons to its onClick through debouncing listeners.
 * It keeps the button views so unbind can remove their listeners. unbind can run only once, and a
 * second call throws IllegalStateException.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.CornersFrameLayout;

public class CameraTestFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public CameraTestFragment target;

    public View viewCameraNoSure;

    public View viewCameraSure;

    @UiThread
    public CameraTestFragment_ViewBinding(final CameraTestFragment target, View source) {
        this.target = target;

        View view;
        target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'viewFinder'", TextureView.class);
        target.glview_layout = Utils.findRequiredViewAsType(source, R.id.glview_layout, "field 'glview_layout'", FrameLayout.class);
        target.cf_layout = Utils.findRequiredViewAsType(source, R.id.cf_layout, "field 'cf_layout'", CornersFrameLayout.class);
        // The description string names the bound member and is used only in the error raised when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.bt_camera_nosure, "method 'onClick'");
        this.viewCameraNoSure = view;
        // The debouncing listener drops rapid repeat clicks, so one tap does not navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_camera_sure, "method 'onClick'");
        this.viewCameraSure = view;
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
        CameraTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.viewFinder = null;
            target.glview_layout = null;
            target.cf_layout = null;

            // Removing the listeners stops the views from calling back into a fragment whose
            // bindings are cleared.
            this.viewCameraNoSure.setOnClickListener(null);
            this.viewCameraNoSure = null;
            this.viewCameraSure.setOnClickListener(null);
            this.viewCameraSure = null;
        }
    }
}
