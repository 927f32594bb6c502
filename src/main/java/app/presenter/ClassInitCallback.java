/*
 * Reacts to the class-status reply of the trial room through the owning repository and the screen.
 * On success it writes the step to the log before the toast and the finish. Both paths first check
 * that the screen is not already finishing.
 */
package app.presenter;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.ui.homepage.ExperienceClassActivity;

import app.network.ApiSubscriber;

/**
 * Checks the class the trial room was opened for: when the lesson is already over (status 2) the
 * room is left with a message.
 */
public class ClassInitCallback extends ApiSubscriber<BaseMoudle<ClassRoomStatus>> {
    public final ClassRoomRepository owner;
    public final ExperienceClassActivity activity;

    public ClassInitCallback(ClassRoomRepository owner, ExperienceClassActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseMoudle<ClassRoomStatus> result) {
        // A null data, any status other than 2, or a screen that is already closing leaves the
        // room open and logs nothing.
        if (result.data != null && result.data.status == 2 && !activity.isFinishing()) {
            owner.logStep(activity.classRoomId, "classRoomStep", "体验课已结束");
            activity.showToast(activity.getString(R.string.class_over));
            activity.finish();
        }
    }

    @Override
    public void onFailure(String msg) {
        if (!activity.isFinishing()) {
            activity.showToast(msg);
        }
    }

    @Override
    public void onFinish() {
    }
}
