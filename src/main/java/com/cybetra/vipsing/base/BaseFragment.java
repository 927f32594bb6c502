/*
 * Fragment base that creates a presenter of type P for each new view and disposes it when that
 * view is destroyed.
 */
package com.cybetra.vipsing.base;

import android.os.Bundle;
import android.view.View;

import app.rx.ApiRequester;

public abstract class BaseFragment<P extends ApiRequester> extends MvpFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so activity and toaster are already set when initData
        // starts.
        presenter = createPresenter();
        initData();
    }

    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
