/*
 * Shows the about screen. initView fills tv_version from the about_version format string, and the
 * presenter and initData do nothing else.
 */
package com.cybetra.vipsing.ui.my;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.presenter.AboutUsPresenter;

/**
 * 关于我们: app name, logo and version; the presenter makes no requests.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    public void initView() {
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version text is a literal passed as the format argument, so it changes only when
        // this line is edited.
        tvVersion.setText(getString(R.string.about_version, "2.2.0"));
    }

    @Override
    public void initData() {
    }
}
