/*
 * Observable source that fills in audioTime and videoTime for each entry of omoWorkDetails from
 * the presenter's getAudioDuration divided by 1000. It emits the entry's index after each
 * non-empty path is measured, so the count is zero to two per entry, and it completes once the
 * list is done.
 */
package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;

import app.presenter.DoWorkOmoPresenter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DoWorkOmoTimeSource implements ObservableOnSubscribe<Integer> {
	public final DoWorkOmoActivity activity;
	
	public DoWorkOmoTimeSource(DoWorkOmoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
		for (int i = 0; i < activity.omoWorkDetails.size(); i++) {
			String audioPath = activity.omoWorkDetails.get(i).audioHomework;
			String videoPath = activity.omoWorkDetails.get(i).videoHomework;
			if (!TextUtils.isEmpty(audioPath)) {
				// A presenter that is not a DoWorkOmoPresenter throws here; Observable.create
				// passes the exception to onError.
				int audioTime = ((DoWorkOmoPresenter) activity.presenter).getAudioDuration(audioPath);
				activity.omoWorkDetails.get(i).audioTime = audioTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
			if (!TextUtils.isEmpty(videoPath)) {
				int videoTime = ((DoWorkOmoPresenter) activity.presenter).getAudioDuration(videoPath);
				// The division truncates toward zero, e.g. 9,999 gives 9 and anything under 1000
				// gives 0.
				activity.omoWorkDetails.get(i).videoTime = videoTime / 1000;
				emitter.onNext(Integer.valueOf(i));
			}
		}
		emitter.onComplete();
	}
}
