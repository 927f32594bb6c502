/*
 * Looks up CountryCodeActivity's list and sidebar in the given root view and stores them in the
 * activity's fields, then clears those fields again on unbind.
 */
package com.cybetra.vipsing.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.sidebar.SideBar;

public class CountryCodeActivity_ViewBinding implements Unbinder {
  public CountryCodeActivity target;

  @UiThread
  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType throws, naming the field in the message, if the id is
    // missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_member, "field 'recyclerView'", RecyclerView.class);
    target.contact_sidebar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'contact_sidebar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeActivity target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contact_sidebar = null;
  }
}
