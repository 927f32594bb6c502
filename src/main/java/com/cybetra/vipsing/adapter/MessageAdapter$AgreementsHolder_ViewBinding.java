/*
 * Ties the time, title and content text views of a message row holder to their layout ids,
 * throwing during lookup if one is missing or not a TextView. unbind nulls target before clearing
 * the three fields, so it can run once; a second call throws IllegalStateException.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class MessageAdapter$AgreementsHolder_ViewBinding implements Unbinder {
  public MessageAdapter.AgreementsHolder target;

  @UiThread
  public MessageAdapter$AgreementsHolder_ViewBinding(MessageAdapter.AgreementsHolder target,
      View source) {
    this.target = target;

    // Each quoted string only names the field in the failure message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.AgreementsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
