/*
 * Receives the RTC token needed to join a class and stores it on the shared RtcManager singleton.
 * It enters the room only when storage, camera and microphone permissions are all granted. If any
 * is missing, it asks for just the missing ones and returns without entering the room. A failed
 * token request closes the screen with an error message.
 */
package app.presenter;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.homepage.AttendClassActivityNew;

import app.media.AppLog;
import app.network.ApiSubscriber;
import app.common.core.board.RtcManager;

import java.util.ArrayList;
import java.util.List;

public class AttendClassCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final AttendClassPresenter owner;

    public AttendClassCallback(AttendClassPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<String> result) {
        // The token is stored before any permission check, so it is kept even when a permission
        // prompt defers entry.
        RtcManager.SingletonHolder.instance.agoraToken = result.data;
        AttendClassActivityNew activity = owner.value;
        AppLog.logInfo("enterRoom");
        boolean permissionFull = true;
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // Each permission not yet granted is collected, so the prompt asks only for those. The
        // result comes back with request code 4096.
        if (permissions.size() != 0) {
            permissionFull = false;
            ActivityCompat.requestPermissions(
                    activity, permissions.toArray(new String[0]), 4096
            );
        }
        if (permissionFull) {
            activity.enterRoom();
        }
    }

    @Override
    public void onFailure(String msg) {
        owner.value.exitWithMessage(R.string.agoratoken_fail);
    }

    @Override
    public void onFinish() {

    }
}
