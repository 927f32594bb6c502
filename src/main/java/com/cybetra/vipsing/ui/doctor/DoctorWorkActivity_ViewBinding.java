/*
 * Looks up the activity's two radio tabs, pager and refresh layout in the inflated view and
 * assigns them to its public fields, then clears them again on unbind. findRequiredViewAsType
 * fails if an id is missing or has the wrong type, and its message names the field.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class DoctorWorkActivity_ViewBinding implements Unbinder {
  public DoctorWorkActivity target;

  @UiThread
  public DoctorWorkActivity_ViewBinding(DoctorWorkActivity target, View source) {
    this.target = target;

    target.rb_course_ing = Utils.findRequiredViewAsType(source, R.id.rb_course_ing, "field 'rb_course_ing'", RadioButton.class);
    target.rb_course_over = Utils.findRequiredViewAsType(source, R.id.rb_course_over, "field 'rb_course_over'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorWorkActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_course_ing = null;
    target.rb_course_over = null;
    target.viewpager = null;
    target.mRefreshLayout = null;
  }
}
