/*
 * Fragment base that runs lazyLoad on the first resume after each view creation.
 */
package com.cybetra.vipsing.base;

import app.rx.ApiRequester;

public abstract class NewLazyFragment<P extends ApiRequester> extends BaseFragment<P> {//需要懒加载的继承这个

    public boolean needLazyLoad = true;//默认需要懒加载

    /**
     * 首次 resume 时执行一次懒加载，onDestroyView 后重置
     */
    @Override
    public void onResume() {
        super.onResume();

        if (needLazyLoad) {
            lazyLoad();
            needLazyLoad = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Re-arms lazyLoad for the next view, after super has disposed this view's presenter.
        needLazyLoad = true;
    }

    public void lazyLoad() {
    }
}
