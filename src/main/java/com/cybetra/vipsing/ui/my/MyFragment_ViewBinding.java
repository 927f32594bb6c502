/*
 * Binds the views of MyFragment's layout into its fields and sends clicks on eleven views to
 * MyFragment.onClick. The constructor resolves each id in source and casts it to the field's type.
 * Each clickable view is also kept in a field here so unbind can remove its listener. tv_setting
 * and tv_my_classtime are looked up only for their listeners and go into no field of the fragment.
 * unbind clears the target first, then the listeners, and a second call throws.
 */
package com.cybetra.vipsing.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.widget.TextDrawable;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; set to null by unbind, and a null value marks the bindings as
   * already cleared.
   */
  public MyFragment target;

  /**
   * Each of these view fields holds one clickable view only so unbind can later detach its
   * listener.
   */
  public View viewStarNumber;

  public View viewStarView;

  public View viewHead;

  public View viewMyEdit;

  public View viewSetting;

  public View viewEditionCode;

  public View viewAboutUs;

  public View viewMyClasstime;

  public View viewEquipmentTest;

  public View viewRelatedAgreements;

  public View viewSuggestionBack;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id fails fast: the required lookup throws with this field description rather than
    // leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener, so the cast field and the clicked view
    // are the same object.
    view = Utils.findRequiredView(source, R.id.star_number, "field 'starNumber' and method 'onClick'");
    target.starNumber = Utils.castView(view, R.id.star_number, "field 'starNumber'", ImageView.class);
    viewStarNumber = view;
    // Debounced so a burst of taps reaches onClick once; the anonymous listener captures target,
    // which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_view, "field 'starView' and method 'onClick'");
    target.starView = Utils.castView(view, R.id.star_view, "field 'starView'", ImageView.class);
    viewStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tvStarNumber'", TextView.class);
    // view1 to view3 are stored as plain View, so no cast is done and any view type with these ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // Avatar taps share onClick with the edit icon, which chooses between the login and personal
    // settings screens.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_edit, "field 'ivMyEdit' and method 'onClick'");
    target.ivMyEdit = Utils.castView(view, R.id.iv_my_edit, "field 'ivMyEdit'", ImageView.class);
    viewMyEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMysex = Utils.findRequiredViewAsType(source, R.id.iv_mysex, "field 'ivMysex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_myage, "field 'tv_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_equipment_test, "field 'tvEquipmentTest' and method 'onClick'");
    target.tvEquipmentTest = Utils.castView(view, R.id.tv_equipment_test, "field 'tvEquipmentTest'", TextDrawable.class);
    viewEquipmentTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_related_agreements, "field 'tvRelatedAgreements' and method 'onClick'");
    target.tvRelatedAgreements = Utils.castView(view, R.id.tv_related_agreements, "field 'tvRelatedAgreements'", TextDrawable.class);
    viewRelatedAgreements = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion_back, "field 'tvSuggestionBack' and method 'onClick'");
    target.tvSuggestionBack = Utils.castView(view, R.id.tv_suggestion_back, "field 'tvSuggestionBack'", TextDrawable.class);
    viewSuggestionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onClick'");
    target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextDrawable.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icMyArrow1 = Utils.findRequiredViewAsType(source, R.id.ic_my_arrow1, "field 'icMyArrow1'", ImageView.class);
    target.icMyArrow2 = Utils.findRequiredViewAsType(source, R.id.ic_my_arrow2, "field 'icMyArrow2'", ImageView.class);
    target.iv_head_omo_mybg = Utils.findRequiredViewAsType(source, R.id.iv_head_omo_mybg, "field 'iv_head_omo_mybg'", ImageView.class);
    target.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    // Taps on the version label feed the tap counter in MyFragment.onClick.
    view = Utils.findRequiredView(source, R.id.tv_edition_code, "field 'tv_edition_code' and method 'onClick'");
    target.tv_edition_code = Utils.castView(view, R.id.tv_edition_code, "field 'tv_edition_code'", TextView.class);
    viewEditionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_sex_bg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'll_sex_bg'", LinearLayout.class);
    // Looked up only to attach a listener; the description names just the method because no
    // fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_classtime, "method 'onClick'");
    viewMyClasstime = view;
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
    MyFragment target = this.target;
    // A repeated unbind throws here, before any listener view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields listed here are set to null; the fragment's other bound fields are
    // not changed by unbind.
    target.tvStarNumber = null;
    target.iv_head = null;
    target.tvName = null;
    target.ivMysex = null;
    target.tv_age = null;
    target.iv_head_omo_mybg = null;
    target.tv_edition_code = null;
    target.ll_sex_bg = null;

    // Each kept view loses its listener and is then dropped, so none of the anonymous listeners
    // still references the fragment through these views.
    viewStarNumber.setOnClickListener(null);
    viewStarNumber = null;
    viewStarView.setOnClickListener(null);
    viewStarView = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewMyEdit.setOnClickListener(null);
    viewMyEdit = null;
    viewEquipmentTest.setOnClickListener(null);
    viewEquipmentTest = null;
    viewRelatedAgreements.setOnClickListener(null);
    viewRelatedAgreements = null;
    viewSuggestionBack.setOnClickListener(null);
    viewSuggestionBack = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewEditionCode.setOnClickListener(null);
    viewEditionCode = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyClasstime.setOnClickListener(null);
    viewMyClasstime = null;
  }
}
