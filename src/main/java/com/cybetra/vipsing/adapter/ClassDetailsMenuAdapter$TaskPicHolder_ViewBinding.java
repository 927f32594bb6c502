/*
 * Wires a menu tile holder to its inflated layout and later releases it. The constructor finds the
 * image, title and lock-state views by id in the source view and stores them on the holder. unbind
 * nulls those fields and the target, so a second unbind throws.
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

public class ClassDetailsMenuAdapter$TaskPicHolder_ViewBinding implements Unbinder {
  public ClassDetailsMenuAdapter.TaskPicHolder target;

  @UiThread
  public ClassDetailsMenuAdapter$TaskPicHolder_ViewBinding(ClassDetailsMenuAdapter.TaskPicHolder target,
      View source) {
    this.target = target;

    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_lockedstate = Utils.findRequiredViewAsType(source, R.id.iv_lockedstate, "field 'iv_lockedstate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailsMenuAdapter.TaskPicHolder target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_title = null;
    target.iv_lockedstate = null;
  }
}
