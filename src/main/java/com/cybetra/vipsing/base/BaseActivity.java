/*
 * Activity base that creates a presenter of type P and disposes it on destroy.
 */
package com.cybetra.vipsing.base;

import android.os.Bundle;

import app.rx.ApiRequester;

public abstract class BaseActivity<P extends ApiRequester> extends MvpActivity {

    public P presenter;

    public abstract P createPresenter();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, because MvpActivity.onCreate calls initView and initData,
        // which may use presenter.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.dispose();
    }
}
