/*
 * Butter Knife binding that fills MusicSquareFragment's rl_webview and iv_back from the inflated
 * layout in its constructor and clears them again in unbind.
 */
package com.cybetra.vipsing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class MusicSquareFragment_ViewBinding implements Unbinder {
  public MusicSquareFragment target;

  @UiThread
  public MusicSquareFragment_ViewBinding(MusicSquareFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not of the given class, so a layout change surfaces at bind time.
    target.rl_webview = Utils.castView(Utils.findRequiredView(source, R.id.rl_webview, "field 'rl_webview'"), R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    target.iv_back = Utils.castView(Utils.findRequiredView(source, R.id.iv_web_back, "field 'iv_back'"), R.id.iv_web_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicSquareFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_webview = null;
    target.iv_back = null;
  }
}
