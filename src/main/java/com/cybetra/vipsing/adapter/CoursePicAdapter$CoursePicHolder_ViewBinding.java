/*
 * Attaches a course page holder to its layout. The constructor finds the single picture view by id
 * in the source view and stores it on the holder. unbind nulls it and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class CoursePicAdapter$CoursePicHolder_ViewBinding implements Unbinder {
  public CoursePicAdapter.CoursePicHolder target;

  @UiThread
  public CoursePicAdapter$CoursePicHolder_ViewBinding(CoursePicAdapter.CoursePicHolder target,
      View source) {
    this.target = target;

    target.iv_live_pic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'iv_live_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePicAdapter.CoursePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_pic = null;
  }
}
