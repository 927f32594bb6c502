/*
 * Wires the views of the ImproveInformationActivity layout into the activity's fields and sends
 * clicks on the birthday row and the OK button to the activity's onClick. The constructor looks up
 * each required view by id in source, casts it and stores it on the activity. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind may run only once, and
 * afterwards the activity's bound fields listed there are null.
 */
package com.cybetra.vipsing.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybetra.vipsing.R;

public class ImproveInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and a null value is how a second unbind
   * call is detected.
   */
  public ImproveInformationActivity target;

  public View viewBirthday;

  public View viewOk;

  @UiThread
  public ImproveInformationActivity_ViewBinding(final ImproveInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // Looked up once as a plain View so the same object is both cast into the field and given the
    // click listener; if the id is missing, the lookup throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewBirthday = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImproveInformationActivity target = this.target;
    // A repeated unbind fails here, before the already nulled listener views are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.tv_birthday = null;
    target.btOk = null;
    target.rbGroup = null;

    // Removing the listeners stops these views from referencing the activity through the anonymous
    // listener classes.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
