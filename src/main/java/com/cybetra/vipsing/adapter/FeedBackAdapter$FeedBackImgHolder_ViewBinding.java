/*
 * Looks up the image view of the feedback image row by its id and stores it in the holder. unbind
 * nulls the field and throws IllegalStateException on a second call, since target is cleared
 * first.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class FeedBackAdapter$FeedBackImgHolder_ViewBinding implements Unbinder {
  public FeedBackAdapter.FeedBackImgHolder target;

  @UiThread
  public FeedBackAdapter$FeedBackImgHolder_ViewBinding(FeedBackAdapter.FeedBackImgHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks iv_image or it is not an ImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAdapter.FeedBackImgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
