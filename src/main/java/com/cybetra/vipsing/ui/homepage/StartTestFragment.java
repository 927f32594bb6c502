/*
 * Inflates the fragment_starttest layout and attaches a StartTestPresenter; its start button is
 * wired by its view binding rather than in initView.
 */
package com.cybetra.vipsing.ui.homepage;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;

import app.presenter.StartTestPresenter;
import app.rx.ApiRequester;

public class StartTestFragment extends BaseFragment {
    @Override
    public ApiRequester createPresenter() {
        return new StartTestPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_starttest;
    }

    @Override
    public void initView() {
    }
}
