/*
 * Observable source for the homework check screen. For each list item it measures the non-empty
 * audio and video paths through the presenter and stores each duration divided by 1000 on the
 * item. After each measurement it emits the item's index so a row can be refreshed. The count of
 * emissions per item is zero, one or two, and onComplete follows the last item.
 */
package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.CheckHomeWorkActivity;

import app.presenter.CheckHomeWorkPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HomeWorkTimeSource implements ObservableOnSubscribe<Integer> {
	public final CheckHomeWorkActivity activity;
	
	public HomeWorkTimeSource(CheckHomeWorkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
		for (int i = 0; i < activity.homeWorkList.size(); i++) {
			String audioPath = activity.homeWorkList.get(i).audioHomework;
			String videoPath = activity.homeWorkList.get(i).videoHomework;
			if (!TextUtils.isEmpty(audioPath)) {
				// Requires a CheckHomeWorkPresenter; a different presenter type throws
				// ClassCastException, which reaches the subscriber's onError.
				int audioTime = ((CheckHomeWorkPresenter) activity.presenter).getAudioDuration(audioPath);
				// Truncating division: 3,700 becomes 3.
				activity.homeWorkList.get(i).audioTime = audioTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
			if (!TextUtils.isEmpty(videoPath)) {
				int videoTime = ((CheckHomeWorkPresenter) activity.presenter).getAudioDuration(videoPath);
				activity.homeWorkList.get(i).videoTime = videoTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
		}
		emitter.onComplete();
	}
}
