/*
 * Receives the result of the avatar upload started by AvatarUploader. On success it builds the
 * public URL from the object key, saves it as useravatar, closes the loading dialog and reloads
 * the head image on the UI thread. On failure it closes the dialog, prints the client exception's
 * stack trace and logs the service's error code, request id, host id and raw message.
 */
package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cybetra.vipsing.ui.my.PersonSetActivity;

import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;

public class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final AvatarUploader owner;
    public final String objectKey;

    public OssUploadCallback(AvatarUploader owner, String objectKey) {
        this.owner = owner;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The URL is the fixed host prefix followed by objectKey, so a key of image/123 makes the
        // URL end in /image/123.
        owner.avatarUrl="https://oss.example/" + objectKey;
        PreferenceStore store = PreferenceStore.getInstance();
        store.editor.putString("useravatar",owner.avatarUrl);
        store.editor.commit();
        // dismissLoadingDialog is guarded against a null view, and so is the runOnUiThread call
        // below.
        if (owner.value!=null) owner.value.dismissLoadingDialog();
        // activity and avatarUrl are copied into locals so the posted lambda uses these values
        // even if the fields change before it runs.
        PersonSetActivity activity = owner.value;
        String avatarUrl = owner.avatarUrl;
        if (activity != null) activity.runOnUiThread(() -> activity.loadHead(avatarUrl));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        if (owner.value!=null) owner.value.dismissLoadingDialog();
        if (clientExcepion != null)
            clientExcepion.printStackTrace();
        if (serviceException != null) {
            AppLog.logInfo("ErrorCode-" + serviceException.getErrorCode());
            AppLog.logInfo("RequestId-" + serviceException.getRequestId());
            AppLog.logInfo("HostId-" + serviceException.getHostId());
            AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
        }
    }
}
