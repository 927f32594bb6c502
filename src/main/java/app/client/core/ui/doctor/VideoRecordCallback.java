package app.client.core.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.cybetra.vipsing.ui.doctor.DoctorVideoRecordActivity;

import com.daasuu.camerarecorder.CameraRecordListener;

/**
 * Recorder callback that, when the recording completes, registers the finished recording with the media store so gallery
 * apps can list it.
 */
public class VideoRecordCallback implements CameraRecordListener {
    public final DoctorVideoRecordActivity activity;

    public VideoRecordCallback(DoctorVideoRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordStart() {
    }

    @Override
    public void onError(Exception e) {
        // Recorder errors are only logged; no state in the activity is changed.
        Log.e("CameraRecorder", e.toString());
    }

    @Override
    public void onGetFlashSupport(boolean b) {

    }

    @Override
    public void onRecordComplete() {
        Context context = activity.getApplicationContext();
        // Reads recordPath at callback time, so the activity must have set it before recording
        // finishes.
        String videoPath = activity.recordPath;
        // Asks the scanner to index the file with its MIME type (an app targeting API 30+ may not
        // write the media store's file path column itself); the broadcast is the older request.
        MediaScannerConnection.scanFile(context, new String[]{videoPath}, new String[]{"video/mp4"}, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
    }

    @Override
    public void onCameraThreadFinish() {

    }
}
