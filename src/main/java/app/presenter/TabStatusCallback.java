/*
 * Applies the class-type tab state from the response to TaskListTobeFragment and then reloads its
 * course list from the first page; failures are ignored.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.ui.task.TaskListTobeFragment;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;

/**
 * @Description: Tab切换接口回调
 */
public class TabStatusCallback extends ApiSubscriber<BaseMoudle<ClassStatusType>> {

    private final TaskListTobePresenter owner;

    public TabStatusCallback(TaskListTobePresenter t) {
        owner = t;
    }

    @Override
    public void onSuccess(BaseMoudle<ClassStatusType> data) {
        TaskListTobeFragment value = owner.value;
        ClassStatusType classStatusType = data.data;
        int hasTab = classStatusType.hasTab;//0不展示切换按钮    1展示切换按钮
        int currentTab = classStatusType.currentTab;//0全AI 1线上线下

        // isOmo is true exactly when currentTab is 1, whether or not the tab row is shown; the
        // style is only updated when it is shown. For example hasTab 0 with currentTab 1 hides the
        // row and sets isOmo true without touching the style.
        if (hasTab == 1) {
            value.ll_classtype.setVisibility(View.VISIBLE);
            if (currentTab == 1) {
                value.isOmo = true;
                value.updateTabStyle(true);
            } else {
                value.isOmo = false;
                value.updateTabStyle(false);
            }
        } else {
            value.ll_classtype.setVisibility(View.GONE);
            if (currentTab == 1) {
                value.isOmo = true;
            } else {
                value.isOmo = false;
            }
        }

        // The reload runs only when the fragment has a presenter, which must be a
        // TaskListTobePresenter for the cast; pageIndex is reset to 1 before loadCourses.
        ApiRequester presenter = value.presenter;
        if (presenter != null) {
            ((TaskListTobePresenter) presenter).pageIndex = 1;
            value.loadCourses();
        }
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {
    }
}
