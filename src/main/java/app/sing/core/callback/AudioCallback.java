package app.sing.core.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.media.AppLog;
import app.presenter.MusicScoringPresenter;
import sing.helper.common.MediaHelper;

/**
 * Runs a singing run's final audio command (see MediaHelper) off the main thread, shows its
 * progress on the singing screen and, once the output is written, lets the presenter open the
 * result screen.
 */
public class AudioCallback {

    public final MusicScoringPresenter presenter;
    private final Handler main = new Handler(Looper.getMainLooper());

    public AudioCallback(MusicScoringPresenter presenter) {
        this.presenter = presenter;
    }

    public void execute(String[] command) {
        String output = command[command.length - 1];
        presenter.showMixProgress("0%");
        new Thread(() -> {
            boolean done;
            try {
                done = MediaHelper.run(command, percent -> main.post(() -> {
                    if (presenter.view != null) {
                        presenter.showMixProgress(percent + "%");
                    }
                }));
            } catch (Exception e) {
                AppLog.logInfo("audio command failed: " + e);
                done = false;
            }
            boolean written = done && new File(output).isFile();
            main.post(() -> {
                if (presenter.view == null || presenter.view.isFinishing()) {
                    return;
                }
                if (written) {
                    presenter.onMixFinished(output);
                } else {
                    presenter.view.showToast("音频合成失败，请重新演唱");
                }
            });
        }, "Audio Mix").start();
    }
}
