/*
 * Shows the gifts earned in a class. On a successful reply, each of five kinds (flower, crown,
 * car, microphone, airplane) has its icon and count label made visible and the count text set.
 * Failures are toasted unless the screen is finishing.
 */
package app.presenter;

import android.view.View;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.ClassGift;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;

import app.network.ApiSubscriber;

public class ClassGiftCallback extends ApiSubscriber<BaseMoudle<ClassGift>>{

    public final AttendClassPresenter presenter;

    public ClassGiftCallback(AttendClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String error) {
        AttendClassActivityNew activity = presenter.value;
        if (!activity.isFinishing()) {
            activity.toaster.show(activity.activity, error);
        }
    }

    @Override
    public void onSuccess(BaseMoudle<ClassGift> value) {
        AttendClassActivityNew activity = presenter.value;
        ClassGift data = value.data;
        // Nothing is shown when the screen is finishing or the response has no data.
        if (data != null && !activity.isFinishing()) {
            // 数量为 "0" 的礼物不显示
            String flower = data.flower;
            // Counts arrive as strings, so this is a text comparison: "0" keeps the gift hidden,
            // while "00" would still be shown. Views are only ever made visible here, so a gift
            // shown by an earlier reply stays visible after a later reply with "0".
            if (flower != null && !flower.equals("0")) {
                activity.iv_gift_flower.setVisibility(View.VISIBLE);
                activity.tv_gift_flower.setVisibility(View.VISIBLE);
                activity.tv_gift_flower.setText(data.flower);
            }
            String crown = data.crown;
            // Same rule as the flower: the crown views appear only for a non-null count other than
            // "0".
            if (crown != null && !crown.equals("0")) {
                activity.iv_gift_crown.setVisibility(View.VISIBLE);
                activity.tv_gift_crown.setVisibility(View.VISIBLE);
                activity.tv_gift_crown.setText(data.crown);
            }
            String car = data.car;
            if (car != null && !car.equals("0")) {
                activity.iv_gift_car.setVisibility(View.VISIBLE);
                activity.tv_gift_car.setVisibility(View.VISIBLE);
                activity.tv_gift_car.setText(data.car);
            }
            String microphone = data.microphone;
            if (microphone != null && !microphone.equals("0")) {
                // The microphone count drives the views named mike.
                activity.iv_gift_mike.setVisibility(View.VISIBLE);
                activity.tv_gift_mike.setVisibility(View.VISIBLE);
                activity.tv_gift_mike.setText(data.microphone);
            }
            String airplane = data.airplane;
            if (airplane != null && !airplane.equals("0")) {
                // The airplane count drives the views named plane.
                activity.iv_gift_plane.setVisibility(View.VISIBLE);
                activity.tv_gift_plane.setVisibility(View.VISIBLE);
                activity.tv_gift_plane.setText(data.airplane);
            }
        }
    }

}
