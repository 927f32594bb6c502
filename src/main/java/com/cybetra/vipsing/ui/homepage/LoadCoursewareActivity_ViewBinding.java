/*
 * Binds the progress TextView of LoadCoursewareActivity. The constructor finds tv_progress in
 * source and fails if the id is absent or the view is not a TextView. unbind nulls the field and
 * throws if called twice, and updateProgress checks for that null so it skips updates after
 * unbinding.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class LoadCoursewareActivity_ViewBinding implements Unbinder {
  public LoadCoursewareActivity target;

  @UiThread
  public LoadCoursewareActivity_ViewBinding(LoadCoursewareActivity target, View source) {
    this.target = target;

    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadCoursewareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress = null;
  }
}
