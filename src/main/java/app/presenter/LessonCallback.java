/*
 * Fills the lesson screen's five gift rows from the server's gift counts. Each row's icon and
 * count are shown only when its count is not "0".
 */
package app.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassGift;
import com.cybetra.vipsing.ui.homepage.ExperienceClassActivity;

import app.network.ApiSubscriber;

/**
 * Shows the gifts the student already got in this class (flower, microphone, crown, car, plane);
 * a count of 0 stays hidden. Star signals count on from these numbers.
 */
public class LessonCallback extends ApiSubscriber<BaseMoudle<ClassGift>> {
    public final ClassRoomRepository owner;

    public LessonCallback(ClassRoomRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<ClassGift> result) {
        // The screen may be gone by the time the reply arrives, so it is read from the repository
        // and checked before any view is touched.
        ExperienceClassActivity activity = owner.value;
        ClassGift gift = result.data;
        if (gift == null || activity == null || activity.isFinishing()) {
            return;
        }
        show(activity.iv_gift_flower, activity.tv_gift_flower, gift.flower);
        show(activity.iv_gift_mike, activity.tv_gift_mike, gift.microphone);
        show(activity.iv_gift_crown, activity.tv_gift_crown, gift.crown);
        show(activity.iv_gift_car, activity.tv_gift_car, gift.car);
        show(activity.iv_gift_plane, activity.tv_gift_plane, gift.airplane);
    }

    private static void show(ImageView icon, TextView count, String number) {
        // A null or empty count becomes "0". For example, "3" shows the icon and "3", while "" or
        // "0" sets the text to "0" and leaves the views' visibility as it was.
        count.setText(number == null || number.isEmpty() ? "0" : number);
        if (!"0".equals(count.getText().toString())) {
            icon.setVisibility(View.VISIBLE);
            count.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A failed request leaves the gift rows unchanged and shows no message.
     */
    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onFinish() {
    }
}
