/*
 * Ends an OMO work submission from the video recording screen. onSuccess does nothing and failure
 * shows a toast unless the activity is finishing. onFinish, when the presenter still has an
 * activity, closes the dialog, returns a result and finishes the activity.
 */
package app.presenter;

import android.content.Intent;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.ui.task.TaskVideoRecordingActivity;

import app.network.ApiSubscriber;

public class TaskVideoUploadCallback extends ApiSubscriber<BaseMoudle> {
   public final TaskVideoRecordingPresenter presenter;

   public TaskVideoUploadCallback(TaskVideoRecordingPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onFailure(String message) {
      TaskVideoRecordingActivity taskVideoRecordingActivity = this.presenter.value;
      if (!taskVideoRecordingActivity.isFinishing()) {
         taskVideoRecordingActivity.toaster.show(taskVideoRecordingActivity.activity, message);
      }

   }

   @Override
   public void onFinish() {
      if (this.presenter.value != null) {
         this.presenter.value.dismissLoadingDialog();
         // -1 is Activity.RESULT_OK, sent with an empty intent.
         this.presenter.value.setResult(-1, new Intent());
         this.presenter.value.finish();
      }

   }

   @Override
   public void onSuccess(BaseMoudle moudle) {
   }
}
