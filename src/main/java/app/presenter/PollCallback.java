package app.presenter;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CheackResult;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;
import com.cybetra.vipsing.widget.SrcScrollFrameLayout;

import app.network.ApiSubscriber;

/**
 * One status poll of an MV being made: once the work's video is there the screen shows it; when
 * the server could not make it (worksStatus -1) the waiting ends and the child can start again;
 * until then the polls go on.
 */
public class PollCallback extends ApiSubscriber<BaseMoudle<CheackResult>> {

    /** worksStatus of a work the server failed to make. */
    public static final int WORKS_FAILED = -1;
    public final DancerSynthesisPresenter presenter;

    public PollCallback(DancerSynthesisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<CheackResult> value) {
        CheackResult result = value.data;
        if (result != null && result.worksStatus == WORKS_FAILED) {
            stopWaiting(presenter.value);
            if (presenter.value != null) {
                presenter.value.showToast("MV没有做成，请再合成一次");
            }
            return;
        }
        if (result == null || TextUtils.isEmpty(result.worksUrl) || result.worksProcess < 100) {
            return;
        }
        if (presenter.value instanceof DancerSynthesisActivity) {
            ((DancerSynthesisActivity) presenter.value).videoUrl = result.worksUrl;
            ((DancerSynthesisActivity) presenter.value).showSynthesisResult(result);
        } else if (presenter.value instanceof KaraokeDancerSynthesisActivity) {
            ((KaraokeDancerSynthesisActivity) presenter.value).videoUrl = result.worksUrl;
            ((KaraokeDancerSynthesisActivity) presenter.value).showSynthesisResult(result);
        }
    }

    /** The polls stop and the waiting overlay goes, on either twin of the MV screen. */
    static void stopWaiting(BaseActivity screen) {
        if (screen instanceof DancerSynthesisActivity) {
            DancerSynthesisActivity activity = (DancerSynthesisActivity) screen;
            stopWaiting(activity.handler, activity.fl_main_scroll, activity.progressAnimator);
        } else if (screen instanceof KaraokeDancerSynthesisActivity) {
            KaraokeDancerSynthesisActivity activity = (KaraokeDancerSynthesisActivity) screen;
            stopWaiting(activity.handler, activity.fl_main_scroll, activity.progressAnimator);
        }
    }

    /** The polls stop and the waiting overlay goes. */
    static void stopWaiting(Handler handler, SrcScrollFrameLayout overlay, ValueAnimator progress) {
        handler.removeCallbacksAndMessages(null);
        if (progress != null) {
            progress.cancel();
        }
        overlay.stopScroll();
        overlay.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {
    }
}
