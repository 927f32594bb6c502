/*
 * Observable source that, for each item in the activity's homeWorkList, measures the non-empty
 * audio and video paths with the presenter's getAudioDuration. It stores each duration divided by
 * 1000 on the item and emits the item's index after every measurement. An item therefore yields
 * zero, one or two indexes, and onComplete follows the final item, or follows at once for an empty
 * list.
 */
package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.CheckWorkOmoActivity;

import app.presenter.CheckWorkOmoPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WorkOmoTimeSource implements ObservableOnSubscribe<Integer> {
    public final CheckWorkOmoActivity activity;

    public WorkOmoTimeSource(CheckWorkOmoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (int i = 0; i < activity.homeWorkList.size(); i++) {
            String audioPath = activity.homeWorkList.get(i).audioHomework;
            String videoPath = activity.homeWorkList.get(i).videoHomework;
            if (!TextUtils.isEmpty(audioPath)) {
                // The presenter must be a CheckWorkOmoPresenter; otherwise the cast throws and
                // Observable.create routes the exception to onError, ending the walk early.
                int audioTime = ((CheckWorkOmoPresenter) activity.presenter).getAudioDuration(audioPath);
                // Whole seconds only: 12,345 becomes 12.
                activity.homeWorkList.get(i).audioTime = audioTime / 1000;
                emitter.onNext(Integer.valueOf(i));
            }
            if (!TextUtils.isEmpty(videoPath)) {
                int videoTime = ((CheckWorkOmoPresenter) activity.presenter).getAudioDuration(videoPath);
                activity.homeWorkList.get(i).videoTime = videoTime / 1000;
                emitter.onNext(Integer.valueOf(i));
            }
        }
        emitter.onComplete();
    }
}
