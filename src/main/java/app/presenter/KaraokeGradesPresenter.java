/*
 * Wraps the shared sing-and-dance presenter for the song-library preparation screen. Its public
 * methods forward downloads, playback, release and page tracking to the base class. The two
 * overrides pass a downloaded file and the play state back to the screen.
 */
package app.presenter;

import com.cybetra.vipsing.ui.karaoke.KaraoKeGradesActivity;

import java.io.File;

/**
 * SingDancePresenter for the song-library preparation screen, under that screen's names.
 */
public class KaraokeGradesPresenter extends SingDancePresenter<KaraoKeGradesActivity> {

    public KaraokeGradesPresenter(KaraoKeGradesActivity view) {
        super(view);
    }

    public void download(String url, int id) {
        downloadFile(url, id);
    }

    /**
     * Pauses only a player that exists and is playing; otherwise nothing happens.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        releasePlayer();
    }

    public void togglePlay() {
        togglePlayPause();
    }

    public void trackPage(String musicbookId, String eventKey, String remark) {
        trackPageEvent(musicbookId, eventKey, remark);
    }

    @Override
    public void onFileReady(File file, int id) {
        // Hands the file and the id it belongs to on to the screen.
        view.onFileLoaded(file, id);
    }

    @Override
    public void showPlaying(boolean playing) {
        view.setPlayIcon(playing);
    }
}
