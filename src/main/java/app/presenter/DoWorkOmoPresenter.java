/*
 * Drives an OMO homework screen: it fetches the homework items, builds the activity's list and
 * starts a background timing stream, then commits answers. The constructor starts an OSS token
 * request handled by DoWorkStsCallback. loadWorkDetails stores the returned list on the activity,
 * attaches a fresh adapter with the activity as its action listener, and only then subscribes
 * DoWorkOmoObserver to DoWorkOmoTimeSource. omoWorkCommit posts all answers as one JSON body and
 * leaves the reply, with the class id, to DoWorkRoomEnterCallback.
 */
package app.presenter;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetra.vipsing.adapter.DoWorkOmoAdapter;
import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.OmoWorkCommitModle;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.google.gson.Gson;
import com.cybetra.vipsing.ui.task.DoWorkOmoActivity;

import app.network.ApiSubscriber;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.task.listener.DoWorkOmoObserver;
import app.task.listener.DoWorkOmoTimeSource;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.util.List;

public class DoWorkOmoPresenter extends ApiRequester<DoWorkOmoActivity> {
    public DoWorkOmoPresenter(DoWorkOmoActivity value) {
        super(value);
        subscribe(api.getOssToken(),new DoWorkStsCallback(this));
    }

    public void loadWorkDetails(String workId){

        // A missing loginid is not checked here; null is passed to the request as is.
        String loginid = PreferenceStore.getInstance().preferences.getString("loginid", null);

        subscribe(api.getOmoHomework(workId,loginid), new ApiSubscriber<BaseMoudle<List<OmoWorkDetailsModel>>>() {
            @Override
            public void onFailure(String msg) {
                value.showToast(msg);

            }

            @Override
            public void onSuccess(BaseMoudle<List<OmoWorkDetailsModel>> moudle) {
                value.omoWorkDetails = moudle.data;
                //声明一个线性布局管理器
                value.recyclerview.setLayoutManager(new LinearLayoutManager(value,LinearLayoutManager.VERTICAL,false));
                value.adapter = new DoWorkOmoAdapter(value.recyclerview,value.omoWorkDetails);
                value.adapter.actionListener = value;
                value.recyclerview.setAdapter(value.adapter);
                value.recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // A null item animator turns off item change animations for this list.
                value.recyclerview.setItemAnimator(null);
                // The source runs on the io scheduler and the observer runs on the main thread, so
                // it can update views; it starts only after value.adapter is set.
                Observable.create(new DoWorkOmoTimeSource(value)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DoWorkOmoObserver(value));
            }

            @Override
            public void onFinish() {

            }
        });
    }
    // Commits every answer as one JSON list; once stored, the share link is fetched
    public void omoWorkCommit(List<OmoWorkCommitModle> modles, String classId) {
        value.showLoadingDialog();
        // Gson writes the whole list as one JSON array, so every answer goes in a single request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(modles));
        subscribe(api.getOmoWorkList(body), new DoWorkRoomEnterCallback(this, classId));
    }

    //根据音频路径获取音频时长
    public  synchronized int getAudioDuration(String audioFilePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioFilePath);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            // release is reached on success. When prepare throws, the player is released in the
            // catch block before 0 is returned.
            mediaPlayer.release();
            return duration;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
        return 0;
    }
}
