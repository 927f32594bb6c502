/*
 * Walks the device check screen from start to result with fake hardware. The media player shadow
 * gives every source 500 ms, the network check pings this machine, and the permissions are
 * granted. The microphone is replaced by a source that returns a fixed byte pattern at a device's
 * pace. The test confirms the camera, checks that the earpiece player is playing, and waits until
 * the volume bar reaches 100. It then answers not sure for the microphone and checks which result
 * images are set before closing the screen.
 */
package com.cybetra.vipsing.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;

import com.cybetra.vipsing.AppTestSupport;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.CameraTestFragment;
import com.cybetra.vipsing.ui.homepage.DeviceTestActivity;
import com.cybetra.vipsing.ui.homepage.MicrophoneTestFragment;
import com.cybetra.vipsing.ui.homepage.PhoneReceiverFragment;
import com.cybetra.vipsing.ui.homepage.ResultTestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.presenter.PhoneReceiverPresenter;

@RunWith(RobolectricTestRunner.class)
public class DeviceTestActivityTest {

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        System.setProperty("vipsing.ping.host", "127.0.0.1"); // the network check pings this machine
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The microphone delivers a loud tone at the pace of a real device (8 kHz, 16 bit).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // 8000 samples a second of 2 bytes each is 16 bytes a millisecond, so a 1600-byte
                // read sleeps 100 ms; the minimum of 1 ms keeps small reads from returning at
                // once.
                SystemClock.sleep(Math.max(1, sizeInBytes / 16));
                // The bytes alternate 40 and -40, so with an even offset each little-endian 16-bit
                // sample reads 0xD828, that is -10200, a large fixed level.
                for (int i = 0; i < sizeInBytes; i++) audioData[offsetInBytes + i] = (byte) (i % 2 == 0 ? 40 : -40);
                // The full requested size is always returned, so no read comes back short.
                return sizeInBytes;
            }
        });
    }

    @After
    public void tearDown() {
        // Removes the fake microphone so later tests do not read from it.
        ShadowAudioRecord.clearSource();
    }

    /**
     * After the click the main looper runs its queued work, so the fragment switch has happened
     * before the next lookup.
     */
    private void click(DeviceTestActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stepsThroughCameraEarpieceAndMicrophoneToTheResult() {
        DeviceTestActivity activity = Robolectric.buildActivity(DeviceTestActivity.class).setup().get();
        click(activity, R.id.bt_start_test);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_devicetest_content) instanceof CameraTestFragment);
        click(activity, R.id.bt_camera_sure);
        PhoneReceiverFragment earpiece = (PhoneReceiverFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_devicetest_content);
        assertTrue(((PhoneReceiverPresenter) earpiece.presenter).player.isPlaying());
        click(activity, R.id.bt_sound_sure);
        MicrophoneTestFragment micro = (MicrophoneTestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_devicetest_content);
        // Waits in real time, because the microphone source sleeps to match a device's pace.
        AppTestSupport.waitFor(() -> micro.pb_volume.getProgress() == 100);
        click(activity, R.id.bt_micro_nosure);
        ResultTestFragment result = (ResultTestFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_devicetest_content);
        // After the camera and earpiece were confirmed and the microphone was answered not sure,
        // only the microphone result has an image.
        assertNull(result.iv_result_camera.getDrawable());
        assertNull(result.iv_result_sound.getDrawable());
        assertNotNull(result.iv_result_micro.getDrawable());
        click(activity, R.id.bt_iknow);
        // The last button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
