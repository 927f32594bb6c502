/*
 * Connects a student row holder to its inflated layout. The constructor finds the name text and
 * head image by id in the source view and stores them on the holder, and unbind clears them along
 * with the target.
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

public class ClassDetailsStudentAdapter$TaskPicHolder_ViewBinding implements Unbinder {
  public ClassDetailsStudentAdapter.TaskPicHolder target;

  @UiThread
  public ClassDetailsStudentAdapter$TaskPicHolder_ViewBinding(
      ClassDetailsStudentAdapter.TaskPicHolder target, View source) {
    this.target = target;

    target.tv_student_name = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tv_student_name'", TextView.class);
    target.iv_student_head = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'iv_student_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsStudentAdapter.TaskPicHolder target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_student_name = null;
    target.iv_student_head = null;
  }
}
