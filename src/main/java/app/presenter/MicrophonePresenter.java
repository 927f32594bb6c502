/*
 * Measures microphone loudness for the mic test fragment. VolumeRecordThread opens the microphone
 * at 8 kHz, mono, 16-bit PCM (Android's values 1, 16 and 2). It then loops until recording is
 * cleared, reading a buffer, reducing it to one average-energy number and posting that number to
 * the fragment on the UI thread. After the loop it stops and releases the recorder, so a thread
 * instance records at most once.
 */
package app.presenter;

import android.media.AudioRecord;

import com.cybetra.vipsing.ui.homepage.MicrophoneTestFragment;

import app.rx.ApiRequester;

public class MicrophonePresenter extends ApiRequester<MicrophoneTestFragment> {

    public VolumeRecordThread recorder = new VolumeRecordThread();

    public MicrophonePresenter(MicrophoneTestFragment fragment) {
        super(fragment);
    }

    public class VolumeRecordThread extends Thread {
        /**
         * volatile lets a write from another thread end the run loop.
         */
        public volatile boolean recording = false;
        public int bufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
        public AudioRecord audioRecord;

        public VolumeRecordThread() {
            if (audioRecord == null) {
                // The recorder is created when the presenter is built, not when recording starts.
                audioRecord = new AudioRecord(1, 8000, 16, 2, bufferSize);
            }
        }

        @Override
        public void start() {
            // 若是正在运行，则不再启动
            if (!recording) {
                super.start();
            }
        }

        @Override
        public void run() {
            super.run();
            audioRecord.startRecording();
            int size = this.bufferSize;
            byte[] buffer = new byte[size];
            recording = true;
            while (recording) {
                int r = audioRecord.read(buffer, 0, this.bufferSize);
                int v = 0;
                // 将 buffer 内容取出，进行平方和运算
                for (int i = 0; i < size; i++) {
                    // Bytes are signed, so each square is at most 16384, and the sum covers the
                    // whole buffer.
                    v += buffer[i] * buffer[i];
                }
                // 平方和除以数据总长度，得到音量大小
                MicrophoneTestFragment owner = value;
                // For example, 640 bytes that are all 10 give v = 64000, and with r = 640 the
                // volume is 100.
                int volume = (int) (v / (float) r);
                // showVolume touches views, so it is posted to the UI thread, and the lambda
                // captures volume because it is effectively final.
                owner.getActivity().runOnUiThread(() -> owner.showVolume(volume));
            }
            // 停止后释放录音设备
            audioRecord.stop();
            audioRecord.release();
        }
    }

}
