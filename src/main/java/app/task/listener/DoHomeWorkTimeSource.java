/*
 * Observable source that walks the activity's homework list and measures each non-empty audio or
 * video path through the presenter. It stores each result divided by 1000 on the item and emits
 * the item's index after each measurement. An item with both paths emits its index twice, an item
 * with neither emits nothing, and an empty list only completes.
 */
package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;

import app.presenter.DoHomeWorkPresenter;
import app.media.AppLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoHomeWorkTimeSource implements ObservableOnSubscribe<Integer> {
	public final DoHomeWorkActivity activity;
	
	public DoHomeWorkTimeSource(DoHomeWorkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
		for (int i = 0; i < activity.homeWorkList.size(); i++) {
			String audioPath = activity.homeWorkList.get(i).audioHomework;
			String videoPath = activity.homeWorkList.get(i).videoHomework;
			
			if (!TextUtils.isEmpty(audioPath)) {
				// The cast requires the presenter to be a DoHomeWorkPresenter. A mismatch, or a
				// measurement that throws, leaves subscribe, and Observable.create reports it
				// through onError.
				int audioTime = ((DoHomeWorkPresenter) activity.presenter).getAudioDuration(audioPath);
				// Integer division truncates, so 65,432 becomes 65.
				activity.homeWorkList.get(i).audioTime = audioTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
			
			if (!TextUtils.isEmpty(videoPath)) {
				int videoTime = ((DoHomeWorkPresenter) activity.presenter).getAudioDuration(videoPath);
				AppLog.logInfo("progress", "videotime=========" + videoTime);
				activity.homeWorkList.get(i).videoTime = videoTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
		}
		emitter.onComplete();
	}
}
