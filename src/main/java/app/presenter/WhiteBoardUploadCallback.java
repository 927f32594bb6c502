package app.presenter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.cybetra.vipsing.R;

import f.b.a.a.a.e.a_2;
import f.b.a.a.a.h.j_2;
import f.b.a.a.a.h.m;
import f.b.a.a.a.h.n;
import app.common.core.prefs.PreferenceStore;
import app.media.AppLog;

/**
 * Finishes a whiteboard audio upload. On success it submits the homework with the uploaded file's
 * URL.
 */
public class WhiteBoardUploadCallback implements a_2 {
    public final String objectKey;
    public final WhiteBoardAudioPresenter uploader;

    public WhiteBoardUploadCallback(WhiteBoardAudioPresenter value, String objectKey) {
        uploader = value;
        this.objectKey = objectKey;
    }

    @Override
    public void a(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        m context = (m) request;
        if (uploader.value != null) {
            uploader.value.dismissLoadingDialog();
        }
        // The toast is shown even when value is null, which would throw. It goes through the
        // UI-thread helper because this callback runs off the UI thread.
        uploader.value.showToastByIdOnUiThread(R.string.upload_fail_tip);
        if (clientException != null) {
            // 本地异常，如网络异常等
            clientException.printStackTrace();
            AppLog.logInfo("clientExcepion-" + clientException.toString());
        }
        if (serviceException != null) {
            // 服务异常
            AppLog.logInfo("ErrorCode-" + serviceException.getErrorCode());
            AppLog.logInfo("RequestId-" + serviceException.getRequestId());
            AppLog.logInfo("HostId-" + serviceException.getHostId());
            AppLog.logInfo("RawMessage-" + serviceException.getRawMessage());
        }
    }

    @Override
    public void a(OSSRequest request, j_2 result) {

        m context = (m) request;
        n returnValue = (n) result;

        uploader.audioUrl = "https://oss.music-school.example/" + objectKey;
        AppLog.logInfo(uploader.audioUrl);
        // a commit id of 0 is sent as no commit id
        Integer commitId = null;
        if (null != uploader.value.commitId) {
            // commitId must be numeric text, or a NumberFormatException is thrown here.
            commitId = Integer.parseInt(uploader.value.commitId);
            if (commitId == 0) {
                commitId = null;
            }
        }

        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        // The submit request runs on one scheduler and its result is observed on another.
        // WhiteBoardEndCallback handles the outcome.
        uploader.api.submitStudentHomework(commitId, loginId, uploader.value.classId,
                uploader.value.homeworkId, null, null, uploader.audioUrl)
                .b(g.a.v.a_2.b)
                .a(g.a.p.a.a_2.a())
                .a(new WhiteBoardEndCallback(uploader));

    }
}
