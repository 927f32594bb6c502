/*
 * Runnable that ends the file-upload screen after submission. It logs a fixed message, dismisses
 * the activity's upload progress view and finishes the activity, in that order.
 */
package app.task.listener;

import com.cybetra.vipsing.ui.task.SelectFileActivity;

import app.media.AppLog;

/**
 * 作业提交完成任务
 */
public class SubmitFinishTask implements Runnable {
    public final SelectFileActivity activity;

    public SubmitFinishTask(SelectFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppLog.logInfo("homeWorkDetailsModelList===resultCo上传成功de==-1");
        activity.uploadProgressView.dismissDialog();
        activity.finish();
    }
}
