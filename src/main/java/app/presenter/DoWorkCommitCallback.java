/*
 * Finishes a homework submission on the DoWorkOmo screen. On success it keeps the returned share
 * link, switches the page to a read-only share mode and opens sharing. On failure it hides the
 * loading dialog and shows the error.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.DoWorkOmoAdapter;
import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;

public class DoWorkCommitCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final DoWorkOmoPresenter owner;

    @Override
    public void onFinish() {
    }

    public DoWorkCommitCallback(DoWorkOmoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<String> data) {
        owner.value.dismissLoadingDialog();
        owner.value.sharePath=data.data;//分享链接保存
        owner.value.showToast(owner.value.getString(R.string.commit_success));
        owner.value.shareMode=true;
        DoWorkOmoAdapter adapter = owner.value.adapter;
        adapter.readOnly = true;
        // Rows already on screen bind again so that they pick up readOnly.
        adapter.notifyDataSetChanged();
        owner.value.view_commit.setText("分享");//提交成功改为分享模式
        // Runs last, after sharePath has been set from the response.
        owner.value.shareWork();
    }


    @Override
    public void onFailure(String errorMsg) {
        owner.value.dismissLoadingDialog();
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
