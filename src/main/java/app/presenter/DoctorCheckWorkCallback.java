/*
 * Fills the doctor-review screen from a reviewed homework record. It stores the cover link and
 * shows one star for each point of the score. It then wires the screen's VideoView to the shared
 * PlaybackController singleton for error, completion and prepared events. The activity itself
 * becomes the controller's listener, and the review time is shown last. Failures show a toast
 * unless the screen is closing.
 */
package app.presenter;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.DoctorHomeWork;

import app.network.ApiSubscriber;
import app.media.ControllerCompletionListener;
import app.media.ControllerPreparedListener;
import app.media.PlaybackController;
import app.media.VideoErrorListener;

import java.util.ArrayList;
import java.util.List;

public class DoctorCheckWorkCallback extends ApiSubscriber<BaseMoudle<DoctorHomeWork>> {
    public final DoctorCheckWorkPresenter owner;

    @Override
    public void onFinish() {
    }

    public DoctorCheckWorkCallback(DoctorCheckWorkPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseMoudle<DoctorHomeWork> data) {
        String pdfUrl = data.data.subjectLink;
        owner.value.coverUrl = data.data.videoLink;
        List<ImageView> ivStars = new ArrayList<>();
        ivStars.add(owner.value.iv_star1);
        ivStars.add(owner.value.iv_star2);
        ivStars.add(owner.value.iv_star3);
        ivStars.add(owner.value.iv_star4);
        ivStars.add(owner.value.iv_star5);
        // A fraction of 0 keeps the rating row hidden. Otherwise the first fraction stars are
        // shown: 3 makes iv_star1 to iv_star3 visible. With five star views, the score is taken to
        // be 0 to 5.
        if(data.data.fraction!=0){
            owner.value.rl_evaluate.setVisibility(View.VISIBLE);//批阅显示评级
            for (int i = 0; i < data.data.fraction; i++) {
                ivStars.get(i).setVisibility(View.VISIBLE);//设置星级
            }
        }
        PlaybackController controller = PlaybackController.InstanceHolder.INSTANCE;
        VideoView videoView = owner.value.my_video_view;
        if (videoView != null) {
            // A new Handler is given to the controller; built with no arguments here, it uses this
            // thread's Looper.
            controller.handler = new Handler();
            videoView.setVideoURI(Uri.parse(data.data.videoLink));
            videoView.setOnErrorListener(new VideoErrorListener(controller, videoView));
        }
        controller = PlaybackController.InstanceHolder.INSTANCE;
        videoView = owner.value.my_video_view;
        videoView.setOnCompletionListener(new ControllerCompletionListener(controller));
        videoView.setOnPreparedListener(new ControllerPreparedListener(controller));
        PlaybackController.InstanceHolder.INSTANCE.listener = owner.value;
        owner.value.tv_review_time.setText("批阅于：" + data.data.reviewTime);//显示时间
    }


    @Override
    public void onFailure(String errorMsg) {
        if (!owner.value.isFinishing()) {
            owner.value.toaster.show(owner.value.activity, errorMsg);
        }
    }

}
