/*
 * Handles the room-entry token reply. It stores the token on the shared RTC manager, then checks
 * four runtime permissions. The room is joined at once only if all are granted; otherwise the
 * missing ones are requested. A failed request shows an error through the screen and exits.
 */
package app.presenter;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.homepage.OMOClassActivity;

import app.media.AppLog;
import app.network.ApiSubscriber;
import app.common.core.board.RtcManager;

import java.util.ArrayList;

public class EnterRoomCallback extends ApiSubscriber<BaseMoudle<String>> {
    public final OmoClassPresenter presenter;

    public EnterRoomCallback(final OmoClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<String> result) {
        // The token is stored before any permission check, so it is in place whichever branch
        // follows.
        RtcManager.Holder.INSTANCE.agoraToken = result.data;
        OMOClassActivity value = presenter.value;
        AppLog.logInfo("enterRoom");
        // join right away only when no permission is missing, otherwise ask for them
        ArrayList<String> permissions = new ArrayList<>();
        // checkSelfPermission returns 0 for a granted permission, so any other value adds the name
        // to the missing list.
        if (ContextCompat.checkSelfPermission(value, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(value, "android.permission.CAMERA") != 0) {
            permissions.add("android.permission.CAMERA");
        }
        if (ContextCompat.checkSelfPermission(value, "android.permission.RECORD_AUDIO") != 0) {
            permissions.add("android.permission.RECORD_AUDIO");
        }
        if (ContextCompat.checkSelfPermission(value, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        boolean granted;
        if (permissions.size() != 0) {
            granted = false;
            // 4096 is the request code that comes back with the permission results. joinRoom is
            // not called on this path.
            ActivityCompat.requestPermissions(value, permissions.toArray(new String[0]), 4096);
        } else {
            granted = true;
        }
        if (granted) {
            value.joinRoom();
        }
    }

    @Override
    public void onFailure(String error) {
        presenter.value.showErrorAndExit(R.string.agoratoken_fail);
    }

    @Override
    public void onFinish() {}
}
