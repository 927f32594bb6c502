/*
 * Recorder listener that registers each finished task video with the media store. Below Android 10
 * it inserts a row holding the file path and the MP4 type. On every version it broadcasts a scan
 * request for the same path. Errors are only logged, and the other callbacks do nothing.
 */
package app.task.listener;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.cybetra.vipsing.ui.task.TaskVideoRecordingActivity;

import com.daasuu.camerarecorder.CameraRecordListener;

public class TaskVideoSaveCallback implements CameraRecordListener {
    public final TaskVideoRecordingActivity activity;

    public TaskVideoSaveCallback(TaskVideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraThreadFinish() {
    }

    @Override
    public void onError(Exception e) {
        Log.e("CameraRecorder", e.toString());
    }

    @Override
    public void onGetFlashSupport(boolean b) {

    }

    @Override
    public void onRecordComplete() {
        Context context = activity.getApplicationContext();
        // recordPath is read only when recording completes, so the activity must already have set
        // it to the output file.
        String videoPath = activity.recordPath;
        // Capacity 2 fits the two columns put below.
        ContentValues values = new ContentValues(2);
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DATA, videoPath);
        // Inserts the media row first, then broadcasts a scan of the same file path.
        // Android 10+ refuses a _data path from an app (and does not index app-specific files).
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q)
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // With no braces, only the insert is version-gated; this broadcast runs on every version.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
    }

    @Override
    public void onRecordStart() {

    }
}
