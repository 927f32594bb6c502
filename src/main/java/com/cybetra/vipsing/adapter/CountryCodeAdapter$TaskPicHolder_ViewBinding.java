/*
 * Connects a country row holder to its layout. The constructor looks up the section title, country
 * name and code text views by id and stores them on the holder, and unbind clears those fields and
 * the target.
 */
package com.cybetra.vipsing.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.Utils;

public class CountryCodeAdapter$TaskPicHolder_ViewBinding implements Unbinder {
  public CountryCodeAdapter.TaskPicHolder target;

  @UiThread
  public CountryCodeAdapter$TaskPicHolder_ViewBinding(CountryCodeAdapter.TaskPicHolder target,
      View source) {
    this.target = target;

    target.item_country_title = Utils.findRequiredViewAsType(source, R.id.item_country_title, "field 'item_country_title'", TextView.class);
    target.item_country_name = Utils.findRequiredViewAsType(source, R.id.item_country_name, "field 'item_country_name'", TextView.class);
    target.item_country_num = Utils.findRequiredViewAsType(source, R.id.item_country_num, "field 'item_country_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryCodeAdapter.TaskPicHolder target = this.target;
    // With target already null the bindings were released before, so the call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_country_title = null;
    target.item_country_name = null;
    target.item_country_num = null;
  }
}
