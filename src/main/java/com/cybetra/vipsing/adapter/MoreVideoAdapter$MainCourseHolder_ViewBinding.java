/*
 * Connects a MoreVideoAdapter.MainCourseHolder to the views of its row for ButterKnife. The
 * constructor finds five views by id in the source view and stores them in the holder's public
 * fields, and unbind later sets those same fields to null.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class MoreVideoAdapter$MainCourseHolder_ViewBinding implements Unbinder {
  public MoreVideoAdapter.MainCourseHolder target;

  @UiThread
  public MoreVideoAdapter$MainCourseHolder_ViewBinding(MoreVideoAdapter.MainCourseHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a bad
    // layout fails while the holder is being built, not when it is bound.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.mask_view = Utils.findRequiredView(source, R.id.mask_view, "field 'mask_view'");
    target.iv_video_state = Utils.findRequiredViewAsType(source, R.id.iv_video_state, "field 'iv_video_state'", ImageView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreVideoAdapter.MainCourseHolder target = this.target;
    // Setting target to null right after reading it makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.mask_view = null;
    target.iv_video_state = null;
    target.tv_music_name = null;
    target.tv_author = null;
  }
}
