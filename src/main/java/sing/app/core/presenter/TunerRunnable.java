/*
 * Opens the recording file and clears the note clusterer, then reads microphone blocks until state
 * leaves 2 or audioRecord is null. Each block is written to the file, scaled to floats, passed
 * through the pitch detector, and turned into a note, or -1, for the presenter. All buffers and
 * state belong to the presenter.
 */
package sing.app.core.presenter;

import java.io.IOException;

import app.media.AppLog;
import app.presenter.MusicScoringPresenter;

/**
 * The "Tuner Thread" of a singing run: while the presenter records (state 2) it reads the
 * microphone, keeps the samples, finds their pitch and hands the sung note to the presenter.
 */
public class TunerRunnable implements Runnable {

    public final MusicScoringPresenter presenter;

    public TunerRunnable(MusicScoringPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        MusicScoringPresenter p = presenter;
        try {
            // A failure is only logged, and pitch tracking still runs without a file.
            p.openRecording();
        } catch (IOException e) {
            AppLog.logInfo("no recording file: " + e);
        }
        if (p.clusterNote != null) {
            p.clusterNote.clear();
        }
        while (p.state == 2 && p.audioRecord != null) {
            int read = p.audioRecord.read(p.shortBuffer, 0, p.readSize);
            // A read of 0 is retried. A negative read is an error code and ends the loop.
            if (read <= 0) {
                if (read < 0) {
                    AppLog.logInfo("microphone read failed: " + read);
                    break;
                }
                continue;
            }
            // The state can change during the blocking read, so the block read after a stop is
            // dropped.
            if (p.state != 2) {
                break;
            }
            try {
                p.writeSamples(p.shortBuffer, read);
            } catch (IOException e) {
                AppLog.logInfo("recording write failed: " + e);
            }
            for (int i = 0; i < read; i++) {
                // This scales 16-bit samples to -1..1. For example, -32768 becomes -1.0 and 16384
                // becomes 0.5.
                p.floatBuffer[i] = p.shortBuffer[i] / 32768f;
            }
            float hz = p.pitchDetector.getPitch(p.floatBuffer, read);
            // -1 tells the presenter that no pitch was found.
            p.onNoteDetected(hz > 0 ? p.clusterNote.getNote(hz) : -1);
        }
    }
}
