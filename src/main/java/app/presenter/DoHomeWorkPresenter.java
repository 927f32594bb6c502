/*
 * Drives the homework screen. Construction requests an OSS token. loadHomeWork fetches one
 * homework by id with the stored login id, then fills the screen's list, adapter and recycler view
 * and starts a timer stream. The timer source runs on an IO thread while its observer runs on the
 * main thread. getAudioDuration loads an audio source synchronously to read its length.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.DoHomeWorkAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.HomeWorkModel;
import com.cybetra.vipsing.ui.task.DoHomeWorkActivity;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;
import app.rx.ApiRequester;
import app.task.listener.DoHomeWorkTimeObserver;
import app.task.listener.DoHomeWorkTimeSource;

import io.reactivex.Observable;

import java.io.IOException;

public class DoHomeWorkPresenter extends ApiRequester<DoHomeWorkActivity> {

    public DoHomeWorkPresenter(DoHomeWorkActivity value) {
        super(value);
        // 获取OSS Token
        subscribe(api.getOssToken(), new DoHomeWorkStsCallback(this));
    }

    public void loadHomeWork(String homeworkid) {
        // The login id comes from preferences and is null when none was stored; it is passed to
        // the request as is.
        String loginId = PreferenceStore.getInstance().preferences.getString("loginid", null);
        subscribe(api.getOneHomeWork(homeworkid, loginId), new ApiSubscriber<BaseMoudle<HomeWorkModel>>() {

            @Override
            public void onSuccess(BaseMoudle<HomeWorkModel> result) {
                DoHomeWorkActivity value = DoHomeWorkPresenter.this.value;
                // The list is stored on the screen and then handed to the adapter, so both hold
                // the same list object.
                value.homeWorkList = result.data.list;

                value.recyclerview.setLayoutManager(new LinearLayoutManager(value, RecyclerView.VERTICAL, false));
                value.adapter = new DoHomeWorkAdapter(value.recyclerview, value.homeWorkList);
                // The screen itself receives the adapter's item actions.
                value.adapter.actionListener = value;
                value.recyclerview.setAdapter(value.adapter);
                value.recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // A null item animator makes changed rows redraw without animation.
                value.recyclerview.setItemAnimator(null);

                // 计时
                Observable.create(new DoHomeWorkTimeSource(value)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                                new DoHomeWorkTimeObserver(value));
                // When an answer already exists, the commit button gets the pressed-style
                // background.
                if (value.hasAnswer()) {
                    value.view_commit.setBackground(ContextCompat.getDrawable(
                            value, R.mipmap.btn_login_press));
                }
            }

            @Override
            public void onFailure(String error) {
                DoHomeWorkActivity value = DoHomeWorkPresenter.this.value;
                if (!value.isFinishing()) {
                    value.toaster.show(value.activity, error);
                }
            }

            @Override
            public void onFinish() {}
        });
    }

    /**
     * prepare() blocks until the source is loaded. The result is the player's duration, which
     * stays 0 when setting the source or preparing throws IOException. The method is synchronized,
     * so only one call per presenter prepares a player at a time.
     */
    public synchronized int getAudioDuration(final String audioUrl) {
        int duration = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            // release runs here on success; if loading throws, the catch block releases the player.
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
        return duration;
    }
}
