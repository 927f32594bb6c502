/*
 * Shows or hides the personal page's header background according to the class status the server
 * returns.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.ui.my.MyFragment;

import app.network.ApiSubscriber;

public class MyStatusCallback extends ApiSubscriber<BaseMoudle<ClassStatusType>> {

    public final MyPresenter owner;

    public MyStatusCallback(MyPresenter owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(BaseMoudle<ClassStatusType> model) {
        MyFragment fragment = owner.value;
        ClassStatusType data = model.data;
        // 当前或已开通该标签时显示头部背景
        if (data.currentTab != 1 && data.hasTab != 1) {
            fragment.iv_head_omo_mybg.setVisibility(View.INVISIBLE);
        } else {
            fragment.iv_head_omo_mybg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {

    }

}
