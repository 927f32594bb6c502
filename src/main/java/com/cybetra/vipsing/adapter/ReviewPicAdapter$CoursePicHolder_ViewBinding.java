/*
 * Connects a ReviewPicAdapter.CoursePicHolder to its picture view for ButterKnife. The constructor
 * stores the ImageView found under iv_live_pic in the holder, and unbind sets that field back to
 * null, failing if it is called twice.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class ReviewPicAdapter$CoursePicHolder_ViewBinding implements Unbinder {
  public ReviewPicAdapter.CoursePicHolder target;

  @UiThread
  public ReviewPicAdapter$CoursePicHolder_ViewBinding(ReviewPicAdapter.CoursePicHolder target,
      View source) {
    this.target = target;

    target.iv_live_pic = Utils.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'iv_live_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewPicAdapter.CoursePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_live_pic = null;
  }
}
