/*
 * Binds WebHorizontalActivity's layout views to its fields and sends taps on the back image to its
 * onClick; unbind undoes both. The constructor looks up each required view in source, so it needs
 * an already inflated layout. unbind clears target first, so a second call throws.
 */
package com.cybetra.vipsing.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebHorizontalActivity_ViewBinding implements Unbinder {
  public WebHorizontalActivity target;

  public View viewWebBack;

  @UiThread
  public WebHorizontalActivity_ViewBinding(final WebHorizontalActivity target, View source) {
    this.target = target;

    target.rl_webview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'rl_webview'", RelativeLayout.class);
    View view;
    // The back view is both a field and a click source, so it is looked up once and then cast. It
    // is also kept in viewWebBack so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_web_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_web_back, "field 'iv_back'", ImageView.class);
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHorizontalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_webview = null;
    target.iv_back = null;
    target.flVideoContainer = null;

    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
  }
}
