/*
 * Decides how the homework page opens from the offline course's homework list. A null reply or an
 * empty list opens it as (0, 0). Otherwise the second argument is 1, and the first tells whether
 * the list starts with an item whose status is not 0.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;

import app.network.ApiSubscriber;

import java.util.List;

public class ClassCourseWorkCallback extends ApiSubscriber<BaseMoudle<List<OmoWorkDetailsModel>>> {
    public final ClassCourseOmoPresenter owner;

    public ClassCourseWorkCallback(ClassCourseOmoPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<List<OmoWorkDetailsModel>> result) {
        if (result == null || result.data == null || result.data.size() == 0) {
            owner.value.openWorkPage(
                    0, 0
            );
        } else {
            // isDone ends up true exactly when the first item's homeworkStatus is not 0. For
            // statuses [1, 1, 0], the loop sets it before reaching the 0. For [0, 1], it breaks at
            // once and stays false.
            boolean isDone = false;
            // 从第一项起遍历，遇到状态为 0 的作业即停止
            for (int i = 0; i < result.data.size(); i++) {
                if (result.data.get(i).homeworkStatus == 0) {
                    break;
                }
                isDone = true;
            }
            owner.value.openWorkPage(
                    isDone ? 1 : 0, 1
            );
        }
    }

    @Override
    public void onFailure(String msg) {
        ClassCourseOmoDownActivity activity = owner.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
