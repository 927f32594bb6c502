/*
 * Connects an OmoCoursePicAdapter.CoursePicHolder to its single picture view for ButterKnife. The
 * constructor stores the view found by id in iv_live_pic, and unbind sets that field back to null;
 * a second unbind throws.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class OmoCoursePicAdapter$CoursePicHolder_ViewBinding implements Unbinder {
  public OmoCoursePicAdapter.CoursePicHolder target;

  @UiThread
  public OmoCoursePicAdapter$CoursePicHolder_ViewBinding(OmoCoursePicAdapter.CoursePicHolder target,
      View source) {
    this.target = target;

    // The lookup throws when the layout has no ImageView under iv_live_pic, so the holder cannot
    // be built without one.
    target.iv_live_pic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'iv_live_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OmoCoursePicAdapter.CoursePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_pic = null;
  }
}
