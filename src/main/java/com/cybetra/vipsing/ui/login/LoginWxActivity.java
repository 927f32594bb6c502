/*
 * Shows a QR code screen for either login or binding, chosen by the int extra "isBindingwx". The
 * value 1, also the default, gives the login texts; any other value gives the binding texts.
 * initView sets the header and a partly colored prompt. onResume asks the presenter for a QR code
 * through api.getWxQrcode with a WxQrcodeCallback every time the screen resumes. onDestroy stops
 * the presenter's countdownTimer.
 */
package com.cybetra.vipsing.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.presenter.LoginWxPresenter;
import app.presenter.WxQrcodeCallback;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;

public class LoginWxActivity extends BaseActivity {

    @BindView(R.id.iv_wchat_qrcode)
    public ImageView iv_wchat_qrcode;
    @BindView(R.id.iv_wchat_wxnum)
    public TextView iv_wchat_wxnum;
    @BindView(R.id.tv_binding_phone)
    public TextView tv_binding_phone;

    /**
     * 1 selects the login texts and the loading dialog; any other value selects the binding texts.
     */
    public int isBindingWx;
    public String wxText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_sys;
    }

    @Override
    public void initView() {
        isBindingWx = getIntent().getIntExtra("isBindingwx",1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(isBindingWx  == 1){
            builder.append("扫码关注公众号完成登录");
            tv_binding_phone.setText("微信扫一扫登录");
        }else {
            tv_binding_phone.setText("微信扫一扫绑定");
            builder.append("扫码关注公众号完成绑定");
        }
        // Both prompts are 11 characters long, so the fixed range 2 to 7 (end exclusive) colors
        // the same five characters at index 2 through 6 in either mode.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#46BB36")),2,7,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        iv_wchat_wxnum.setText(builder);


    }

    @Override
    public void initData() {

    }

    @Override
    public ApiRequester createPresenter() {
        return new LoginWxPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            ((LoginWxPresenter) presenter).countdownTimer.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isBindingWx == 1){
            LoginWxPresenter wxPresenter = (LoginWxPresenter) presenter;
            wxPresenter.value.showLoadingDialog();
            wxPresenter.subscribe(wxPresenter.api.getWxQrcode(), new WxQrcodeCallback(wxPresenter));
        }else {
            LoginWxPresenter wxPresenter = (LoginWxPresenter) presenter;
            // The API has no bind-specific QR endpoint; binding polls the same WeChat QR session.
            wxPresenter.subscribe(wxPresenter.api.getWxQrcode(), new WxQrcodeCallback(wxPresenter));
        }
    }

    /**
     * LoginActivity starts this screen with 1.
     */
    public static void start(Context context, int isBindingWx) {
        context.startActivity(new Intent(context, LoginWxActivity.class).putExtra("isBindingwx",isBindingWx));
    }
}
