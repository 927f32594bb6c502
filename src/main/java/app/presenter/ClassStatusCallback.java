/*
 * Applies the class status reply to the finished task list. With hasTab 1, the class type switch
 * is shown and updated to the current tab; otherwise it is hidden. In both cases isOmo follows
 * whether currentTab is 1. The presenter's page index is then reset and the list requested again.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.ui.task.TaskListFinishFragment;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;

public class ClassStatusCallback extends ApiSubscriber<BaseMoudle<ClassStatusType>> {


    public final TaskListPresenter presenter;


    public ClassStatusCallback(TaskListPresenter presenterView) {
        this.presenter = presenterView;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {
    }


    @Override
    public void onSuccess(BaseMoudle<ClassStatusType> value) {
        TaskListFinishFragment fragment = presenter.value;
        ClassStatusType data = value.data;
        int hasTab = data.hasTab;
        int currentTab = data.currentTab;
        // Example: hasTab 1 and currentTab 2 show the switch, set isOmo false and call
        // updateClassType(false).
        if (hasTab == 1) {
            fragment.ll_classtype.setVisibility(View.VISIBLE);
            if (currentTab == 1) {
                fragment.isOmo = true;
                fragment.updateClassType(true);
            } else {
                fragment.isOmo = false;
                fragment.updateClassType(false);
            }
        } else {
            fragment.ll_classtype.setVisibility(View.GONE);
            // With the switch hidden, updateClassType is not called; only the flag is set for the
            // reload.
            if (currentTab == 1) {
                fragment.isOmo = true;
            } else {
                fragment.isOmo = false;
            }
        }
        // 从第一页重新加载
        ApiRequester fragmentPresenter = fragment.presenter;
        // When the fragment has no presenter set, neither the page reset nor the reload happens.
        if (fragmentPresenter != null) {
            ((TaskListPresenter) fragmentPresenter).pageIndex = 1;
            fragment.requestData();
        }
    }
}
