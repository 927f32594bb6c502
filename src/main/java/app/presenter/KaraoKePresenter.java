/*
 * Fills the hooks of MusicScoringPresenter from the fields of KaraoKeSingActivity. The base class
 * asks for the current note, pitch range, note handler and counters, and reports the accompaniment
 * length and the mix result back here. The other public methods only rename base methods. Every
 * hook casts view, so this presenter works only while view is that screen.
 */
package app.presenter;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.cybetra.vipsing.ui.karaoke.KaraoKeRankActivity;
import com.cybetra.vipsing.ui.karaoke.KaraoKeSingActivity;
import com.cybetra.vipsing.widget.midi.sheetview.ScoreBarrage;

import java.util.List;

import app.sing.core.callback.AudioCallback;

/**
 * MusicScoringPresenter for the song-library singing screen: the same recording, tuning and
 * mixing, with that screen's counters and its result screen.
 */
public class KaraoKePresenter extends MusicScoringPresenter {

    /** The same objects as pitches and mixRunner, under this screen's names. */
    public final List<Integer> notePitches = pitches;
    /**
     * Both this field and notePitches are bound when this class's initializers run, after the base
     * constructor, so a later reassignment of pitches or mixRunner is not seen through them.
     */
    public final AudioCallback audioCallback = mixRunner;

    public KaraoKePresenter(KaraoKeSingActivity activity) {
        super(activity);
    }

    private KaraoKeSingActivity screen() {
        return (KaraoKeSingActivity) view;
    }

    public void prepareAccompaniment(String path) {
        prepareAccompany(path);
    }

    public void stopRecording(boolean keep) {
        stopRecord(keep);
    }

    public void pausePlayback() {
        stopAudio();
    }

    public void trackMusicEvent(String musicbookId, String eventKey, String remark) {
        trackPage(musicbookId, eventKey, remark);
    }

    @Override
    public void onAccompanyPrepared(int seconds) {
        screen().durationSeconds = seconds;
    }

    @Override
    public ScoreBarrage currentNote() {
        return screen().currentBarrage;
    }

    @Override
    public int expectedNumber(ScoreBarrage note) {
        // Reads the screen's pitch range again on each call, so a range change takes effect at the
        // next note.
        return expectedNumber(note, screen().maxPitch, screen().minPitch);
    }

    @Override
    public void count(boolean voiced, boolean inTune) {
        KaraoKeSingActivity activity = screen();
        // Every note adds to the expected and rhythm totals. A voiced note adds a rhythm hit and a
        // tonality attempt, and an in-tune note adds a hit and a tonality hit. E.g. voiced but out
        // of tune gives rhythmHits+1 and tonalityTotal+1, with hitCount unchanged.
        activity.expectedCount++;
        activity.rhythmTotal++;
        if (voiced) {
            activity.rhythmHits++;
            activity.tonalityTotal++;
        }
        if (inTune) {
            activity.hitCount++;
            activity.tonalityHits++;
        }
    }

    @Override
    public Handler verdictHandler() {
        return screen().noteHandler;
    }

    @Override
    public void onMixFinished(String path) {
        KaraoKeSingActivity activity = screen();
        // The mix overlay is hidden before the result screen opens; entryType is passed on from
        // this screen's own intent, and is 0 when absent.
        activity.rl_mix_audio.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, KaraoKeRankActivity.class)
                .putExtra("musicdata", activity.resultData)
                .putExtra("audiopath", path)
                .putExtra("musicbookId", activity.musicbookId)
                .putExtra("text", activity.songTitle)
                .putExtra("imgurl", activity.imageUrl)
                .putExtra("entryType", activity.getIntent().getIntExtra("entryType", 0)));
    }

    @Override
    public void showMixProgress(String tip) {
        screen().showMixProgress(tip);
    }
}
