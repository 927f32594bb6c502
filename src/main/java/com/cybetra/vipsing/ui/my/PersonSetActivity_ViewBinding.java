/*
 * Binds the views of PersonSetActivity and routes its clicks. The constructor looks up each view
 * in source, casts it and stores it in a target field. Six views get a DebouncingOnClickListener
 * that forwards to target.onClick. The listener-carrying views are also kept in this object's
 * fields so that unbind can detach them later. unbind must be called at most once, since it clears
 * target and a second call throws.
 */
package com.cybetra.vipsing.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.cybetra.vipsing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance per bound activity; it holds the target until unbind.
 */
public class PersonSetActivity_ViewBinding implements Unbinder {
    public PersonSetActivity target;
    /**
     * References to the views that carry click listeners, kept so unbind can clear those
     * listeners.
     */
    public View viewIvHead;
    public View viewTvAge;
    public View viewBtOk;
    public View viewTvEdithead;
    public View viewRlAddwx;
    public View viewRlAddphone;

    /**
     * Each findRequired call fails with an exception naming the field if the layout lacks that id,
     * so the layout must contain every id used here.
     */
    @UiThread
    public PersonSetActivity_ViewBinding(final PersonSetActivity target, View source) {
        this.target = target;

        View view;
        target.iv_my_top = Utils.findRequiredViewAsType(source, R.id.iv_my_top, "field 'iv_my_top'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_addwx_arrow = Utils.findRequiredViewAsType(source, R.id.iv_addwx_arrow, "field 'iv_addwx_arrow'", ImageView.class);
        // iv_head is both a field and a click source, so it is looked up once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        viewIvHead = view;
        // The debouncing listener ignores a click that comes too soon after the previous one,
        // which stops a double tap from, say, opening the image selector twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
        target.rb_woman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
        target.rb_group = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rb_group'", RadioGroup.class);
        target.rl_nick = Utils.findRequiredView(source, R.id.rl_nick, "field 'rl_nick'");
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.rl_birthday = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday'");
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
        target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
        viewTvAge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_addwxnum = Utils.findRequiredViewAsType(source, R.id.tv_addwxnum, "field 'tv_addwxnum'", TextView.class);
        target.tv_addphonenum = Utils.findRequiredViewAsType(source, R.id.tv_addphonenum, "field 'tv_addphonenum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onClick'");
        target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_edithead, rl_addwx and rl_addphone only serve as click sources and have no field in
        // the activity.
        view = Utils.findRequiredView(source, R.id.tv_edithead, "method 'onClick'");
        viewTvEdithead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_addwx, "method 'onClick'");
        viewRlAddwx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_addphone, "method 'onClick'");
        viewRlAddphone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Drops the target reference first, so the guard above makes any second call throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        PersonSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_addwx_arrow = null;
        target.iv_head = null;
        target.rb_man = null;
        target.rb_woman = null;
        target.tv_name = null;
        target.tv_age = null;
        target.tv_addwxnum = null;
        target.tv_addphonenum = null;

        // Removing each listener stops late clicks from reaching an activity that has been
        // unbound.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;

        viewTvAge.setOnClickListener(null);
        viewTvAge = null;

        viewBtOk.setOnClickListener(null);
        viewBtOk = null;

        viewTvEdithead.setOnClickListener(null);
        viewTvEdithead = null;

        viewRlAddwx.setOnClickListener(null);
        viewRlAddwx = null;

        viewRlAddphone.setOnClickListener(null);
        viewRlAddphone = null;
    }

}
