/*
 * Stores the RTC token from the reply in the shared RtcManager instance, then checks four
 * permissions on the trial class screen held by owner. With all of them granted it calls
 * enterRoom; otherwise it requests only the missing ones. A failed token request shows an error
 * toast and closes the screen.
 */
package app.presenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.homepage.ExperienceClassActivity;

import app.common.core.board.RtcManager;
import app.network.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the RTC token of the trial class room, then enters the room once camera, microphone and
 * storage are granted (else asks for them under request code 4096).
 */
public class UserIdCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final ClassRoomRepository owner;

    public UserIdCallback(ClassRoomRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<String> result) {
        // Stored before the permission check, so the token is already set when enterRoom runs, now
        // or after a later grant.
        RtcManager.Holder.INSTANCE.agoraToken = result.data;
        ExperienceClassActivity activity = owner.value;
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected, e.g. with the camera already granted the
        // request lists the other three.
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            activity.enterRoom();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 4096);
        }
    }

    @Override
    public void onFailure(String msg) {
        ExperienceClassActivity activity = owner.value;
        // Skipped when the screen is gone or already finishing, so finish is not called twice.
        if (activity != null && !activity.isFinishing()) {
            activity.showToast(activity.getString(R.string.agoratoken_fail));
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
    }
}
