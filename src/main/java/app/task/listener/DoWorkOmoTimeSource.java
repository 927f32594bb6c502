package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;

import app.presenter.DoWorkOmoPresenter;

import g.a.i_2;
import g.a.j_2;
import g.a.t.e.c.b_2;

/**
 * Iterates omoWorkDetails, not homeWorkList, filling durations and emitting updated row indexes.
 */
public class DoWorkOmoTimeSource implements j_2<Integer> {
	public final DoWorkOmoActivity activity;
	
	public DoWorkOmoTimeSource(DoWorkOmoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(i_2<Integer> emitter) {
		for (int i = 0; i < activity.omoWorkDetails.size(); i++) {
			String audioPath = activity.omoWorkDetails.get(i).audioHomework;
			String videoPath = activity.omoWorkDetails.get(i).videoHomework;
			// Empty paths are skipped, so those entries emit nothing and keep their old durations.
			if (!TextUtils.isEmpty(audioPath)) {
				// Milliseconds become whole seconds, e.g. 3500 becomes 3.
				int audioTime = ((DoWorkOmoPresenter) activity.presenter).getAudioDuration(audioPath);
				activity.omoWorkDetails.get(i).audioTime = audioTime / 1000;
				((b_2.a_2) emitter).a(Integer.valueOf(i));
			}
			// Video duration uses the same getAudioDuration call.
			if (!TextUtils.isEmpty(videoPath)) {
				int videoTime = ((DoWorkOmoPresenter) activity.presenter).getAudioDuration(videoPath);
				activity.omoWorkDetails.get(i).videoTime = videoTime / 1000;
				((b_2.a_2) emitter).a(Integer.valueOf(i));
			}
		}
		((b_2.a_2) emitter).a();
	}
}
