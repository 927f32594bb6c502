/*
 * Links the five bound view fields of LoadCoursewareLandscapeActivity to views found by id under a
 * given root, and clears them again. The constructor fills every field, and unbind sets them back
 * to null and may run only once.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import butterknife.internal.Utils;

public class LoadCoursewareLandscapeActivity_ViewBinding
  implements Unbinder
{
  /**
   * Set from construction until unbind; a null value marks bindings that are already cleared.
   */
  public LoadCoursewareLandscapeActivity target;

  @UiThread
  public LoadCoursewareLandscapeActivity_ViewBinding(LoadCoursewareLandscapeActivity target, View source)
  {
    this.target = target;
    // The findRequiredView calls throw when an id is missing or has the wrong type, so a layout
    // without one of these views fails here rather than on later use.
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.fl_progress_bg = Utils.findRequiredViewAsType(source, R.id.fl_progress_bg, "field 'fl_progress_bg'", FrameLayout.class);
    target.progress_view = Utils.findRequiredView(source, R.id.progress_view, "field 'progress_view'");
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.fl_main_scroll = Utils.findRequiredViewAsType(source, R.id.fl_main_scroll, "field 'fl_main_scroll'", SrcScrollFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    LoadCoursewareLandscapeActivity target = this.target;
    if (target == null) {
      // A second call to unbind ends here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Every bound field is set to null here, so none keeps its view after unbind.
    target.tv_progress = null;
    target.fl_progress_bg = null;
    target.progress_view = null;
    target.lottieAnimationView = null;
    target.fl_main_scroll = null;
  }
}
