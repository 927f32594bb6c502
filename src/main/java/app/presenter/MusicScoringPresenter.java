package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.ui.task.MusicScoringActivity;
import com.cybetra.vipsing.ui.task.SingDanceRankActivity;
import com.cybetra.vipsing.utils.pitchdetector.ClusterNote;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.media.AudioPlayer;
import app.sing.core.callback.AudioCallback;
import sing.app.core.util.pitch.PitchDetector;
import sing.helper.common.MediaHelper;

/**
 * The singing screen's audio: the accompaniment player, the microphone recording that the tuner
 * thread turns into pitches (and keeps as a WAV file), the hit counting against the note under
 * the marker, and the mixing that ends a run by opening the result screen.
 */
public class MusicScoringPresenter extends SingDancePresenter<BaseActivity> {

    /** 1 idle, 2 recording (the tuner thread runs while 2). */
    public volatile int state = 1;
    public Context context;
    public int sampleRate;
    public int bufferSize;
    public int readSize;
    public float[] floatBuffer;
    public short[] shortBuffer;
    public AudioRecord audioRecord;
    public ClusterNote clusterNote;
    public PitchDetector pitchDetector;
    public Thread tunerThread;
    /** First note of each chord on the sheet, for the pitch range. */
    public final List<Integer> pitches = new ArrayList<>();
    /** The run's microphone recording (WAV) and the mixed result. */
    public String recordPath;
    public String outputPath;
    public final AudioCallback mixRunner = new AudioCallback(this);
    private RandomAccessFile recordFile;
    private long recordBytes;

    public MusicScoringPresenter(BaseActivity activity) {
        super(activity);
        context = activity;
    }

    /** Prepares the accompaniment at path; its length in seconds is the run's length. */
    public void prepareAccompany(String path) {
        stopAudio();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            onAccompanyPrepared(mediaPlayer.getDuration() / 1000);
        } catch (IOException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            onAccompanyPrepared(0);
        }
    }

    public void onAccompanyPrepared(int seconds) {
        ((MusicScoringActivity) view).durationSeconds = seconds;
    }

    /** Pauses the accompaniment. */
    public void stopAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void playSound(int rawId) {
        AudioPlayer.Holder.INSTANCE.stop();
        AudioPlayer.Holder.INSTANCE.play(context, rawId, true);
    }

    public void trackPage(String classId, String eventKey, String remark) {
        trackPageEvent(classId, eventKey, remark);
    }

    // ---- recording ----

    /** Opens a new WAV file for this run (its header is written when the run is kept). */
    public synchronized void openRecording() throws IOException {
        closeRecording(false);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
        recordFile = new RandomAccessFile(file, "rw");
        recordFile.setLength(0);
        recordFile.write(new byte[44]);
        recordBytes = 0;
        recordPath = file.getAbsolutePath();
    }

    /** Appends 16-bit samples to the run's recording. */
    public synchronized void writeSamples(short[] samples, int count) throws IOException {
        if (recordFile == null) {
            return;
        }
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        recordFile.write(bytes);
        recordBytes += bytes.length;
    }

    private synchronized void closeRecording(boolean keep) {
        if (recordFile == null) {
            return;
        }
        try {
            if (keep) {
                recordFile.seek(0);
                recordFile.write(MediaHelper.wavHeader(recordBytes, sampleRate, 1));
            }
            recordFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recordFile = null;
        if (!keep && recordPath != null) {
            new File(recordPath).delete();
            recordPath = null;
        }
    }

    /**
     * Ends the run's recording, if one is running: kept (a finished song) or thrown away. Without
     * a running recording it changes nothing, so a kept file stays for the mixing.
     */
    public void stopRecord(boolean keep) {
        if (state != 2) {
            return;
        }
        state = 1;
        Thread tuner = tunerThread;
        if (tuner != null && tuner != Thread.currentThread()) {
            try {
                tuner.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        closeRecording(keep);
    }

    // ---- pitch against the note under the marker (the tuner thread calls these) ----

    /** The note block under the marker, or null before the first one arrives. */
    public ScoreBarrage currentNote() {
        return ((MusicScoringActivity) view).currentNote;
    }

    /** The MIDI number a block stands for: rows count down from the highest pitch. */
    public int expectedNumber(ScoreBarrage note) {
        MusicScoringActivity activity = (MusicScoringActivity) view;
        return expectedNumber(note, activity.maxPitch, activity.minPitch);
    }

    public static int expectedNumber(ScoreBarrage note, int maxPitch, int minPitch) {
        int top = 9 - Math.round((maxPitch - minPitch + 1) / 2);
        return maxPitch + top - note.level;
    }

    /** Adds one reading to the current note's counters. */
    public void count(boolean voiced, boolean inTune) {
        MusicScoringActivity activity = (MusicScoringActivity) view;
        activity.totalNoteCount++;
        activity.rhythmTotal++;
        if (voiced) {
            activity.rhythmHits++;
            activity.tonalityTotal++;
        }
        if (inTune) {
            activity.hitNoteCount++;
            activity.tonalityHits++;
        }
    }

    /** Where the in-tune verdicts go (msg.obj is a Boolean). */
    public Handler verdictHandler() {
        return ((MusicScoringActivity) view).checkIntuneHandler;
    }

    /** One sung note (or -1 for none) while a note is due: counted and reported to the screen. */
    public void onNoteDetected(int sung) {
        ScoreBarrage note = view == null ? null : currentNote();
        if (note == null) {
            return;
        }
        boolean inTune = ClusterNote.matches(sung, expectedNumber(note));
        count(sung >= 0, inTune);
        verdictHandler().obtainMessage(0, inTune).sendToTarget();
    }

    // ---- end of a run ----

    /** The mixing is done: the result screen opens with the scores and the mixed song. */
    public void onMixFinished(String path) {
        MusicScoringActivity activity = (MusicScoringActivity) view;
        activity.rl_mix_audio.setVisibility(android.view.View.GONE);
        activity.startActivity(new Intent(activity, SingDanceRankActivity.class)
                .putExtra("musicdata", activity.resultData)
                .putExtra("audiopath", path)
                .putExtra("practiceId", activity.practiceId)
                .putExtra("classid", activity.classId)
                .putExtra("text", activity.text)
                .putExtra("lessonid", activity.lessonId)
                .putExtra("imgurl", activity.imageUrl));
    }

    public void showMixProgress(String tip) {
        ((MusicScoringActivity) view).showMixProgress(tip);
    }

    @Override
    public void dispose() {
        state = 1;
        closeRecording(false);
        super.dispose();
    }
}
