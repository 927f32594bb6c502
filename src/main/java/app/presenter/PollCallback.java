package app.presenter;

import android.text.TextUtils;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.CheackResult;
import com.cybetra.vipsing.ui.karaoke.KaraokeDancerSynthesisActivity;
import com.cybetra.vipsing.ui.task.DancerSynthesisActivity;

import app.network.ApiSubscriber;

/**
 * One status poll of an MV being made: once the work's video is there the screen shows it;
 * until then the polls go on.
 */
public class PollCallback extends ApiSubscriber<BaseMoudle<CheackResult>> {

    public final DancerSynthesisPresenter presenter;

    public PollCallback(DancerSynthesisPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BaseMoudle<CheackResult> value) {
        CheackResult result = value.data;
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

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {
    }
}
