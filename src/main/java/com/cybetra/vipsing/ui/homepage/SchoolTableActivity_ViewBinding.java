/*
 * Looks up the views of a SchoolTableActivity layout inside a given root view and stores them in
 * the activity's fields. Taps on the stretch, back, previous-month and next-month views go to the
 * activity's single onClick(View), which has to branch on the view id. The four clickable views
 * are also kept here so that unbind can detach their listeners later. Binding happens once, in the
 * constructor, on the UI thread. A second unbind throws because the target is already cleared.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.necer.calendar.Miui9Calendar;
import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SchoolTableActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public SchoolTableActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners. The activity itself has a
   * field only for the stretch view.
   */
  public View stretchView;

  public View backView;

  public View lastMonthView;

  public View nextMonthView;

  @UiThread
  public SchoolTableActivity_ViewBinding(final SchoolTableActivity target, View source) {
    this.target = target;

    View view;
    target.miui9Calendar = Utils.findRequiredViewAsType(source, R.id.miui9Calendar, "field 'miui9Calendar'", Miui9Calendar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_calendar_title = Utils.findRequiredViewAsType(source, R.id.tv_calendar_title, "field 'tv_calendar_title'", TextView.class);
    // One lookup is used twice: it is cast into iv_calendar_stretch and it gets a listener. A
    // missing or wrongly typed view makes Utils throw here.
    view = Utils.findRequiredView(source, R.id.iv_calendar_stretch, "field 'iv_calendar_stretch' and method 'onClick'");
    target.iv_calendar_stretch = Utils.castView(view, R.id.iv_calendar_stretch, "field 'iv_calendar_stretch'", ImageView.class);
    stretchView = view;
    // DebouncingOnClickListener drops a tap that comes right after another one, then passes the
    // view on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_calendar_nodata = Utils.findRequiredViewAsType(source, R.id.iv_calendar_nodata, "field 'iv_calendar_nodata'", ImageView.class);
    // The back and month-navigation views get listeners only, because the activity has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last_month, "method 'onClick'");
    lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "method 'onClick'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolTableActivity target = this.target;
    // Checking before clearing makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miui9Calendar = null;
    target.recyclerView = null;
    target.tv_calendar_title = null;
    target.iv_calendar_stretch = null;
    target.iv_calendar_nodata = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // a path back to it.
    stretchView.setOnClickListener(null);
    stretchView = null;
    backView.setOnClickListener(null);
    backView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
