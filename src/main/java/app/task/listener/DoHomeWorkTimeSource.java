package app.task.listener;

import android.text.TextUtils;

import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;

import app.client.core.presenter.DoHomeWorkPresenter;
import app.media.AppLog;

import g.a.i_2;
import g.a.j_2;
import g.a.t.e.c.b_2;

/**
 * Computes durations for each homework entry, emitting the row index after every field it updates.
 */
public class DoHomeWorkTimeSource implements j_2<Integer> {
	public final DoHomeWorkActivity activity;
	
	public DoHomeWorkTimeSource(DoHomeWorkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(i_2<Integer> emitter) {
		for (int i = 0; i < activity.homeWorkList.size(); i++) {
			String audioPath = activity.homeWorkList.get(i).audioHomework;
			String videoPath = activity.homeWorkList.get(i).videoHomework;
			
			// Empty or null paths are skipped, so those durations keep their earlier values.
			if (!TextUtils.isEmpty(audioPath)) {
				int audioTime = ((DoHomeWorkPresenter) activity.presenter).getAudioDuration(audioPath);
				activity.homeWorkList.get(i).audioTime = audioTime / 1000;
				((b_2.a_2) emitter).a(Integer.valueOf(i));
			}
			
			if (!TextUtils.isEmpty(videoPath)) {
				int videoTime = ((DoHomeWorkPresenter) activity.presenter).getAudioDuration(videoPath);
				// Logs the raw millisecond value before it is truncated to seconds.
				AppLog.logInfo("progress", "videotime=========" + videoTime);
				// Stored in whole seconds, e.g. 125900 ms becomes 125.
				activity.homeWorkList.get(i).videoTime = videoTime / 1000;
				((b_2.a_2) emitter).a(Integer.valueOf(i));
			}
		}
		((b_2.a_2) emitter).a();
	}
}
