/*
 * Shows a full-screen dialog that previews a local video file. It loads a center-cropped cover
 * image through Glide and offers play, pause and replay controls, a seek bar with start and end
 * time labels, and an upload button that calls UploadListener. createDialog builds everything
 * once, guarded by the inherited dialog field. During playback the VideoController pushes progress
 * into updateProgress, the player reports state to onPlayStateChanged, and a finished seek-bar
 * drag becomes a seekTo call. Dismissing the dialog releases the VideoView, while loadVideo swaps
 * the file and cover on the views that already exist.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;
import com.cybetra.vipsing.R;

import app.util.StringUtils;
import com.bumptech.glide.Glide;
import app.ui.video.ListenVideoVodView;
import app.ui.video.VideoController;

import java.io.File;

public class VideoDialog extends BaseDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ListenVideoVodView.ProgressTimeListener, VideoView.OnStateChangeListener {
    public View dialogView;
    public ImageView finishButton;
    public ImageView  playButton;
    public SeekBar  seekBar;
    public TextView startTimeText,overTimeText;
    public Context context4;
    public VideoView videoView;
    public ImageView coverImage;
    public String videoPath;
    public RelativeLayout videoLayout;
    public ImageView startPlayButton;
    /**
     * This callback is optional. When it is null, a tap on the upload text only dismisses the
     * dialog.
     */
    public UploadListener callback;
    public TextView uploadText;
    /**
     * createDialog reads this flag while building the views, so it must be set before that call.
     * It defaults to false, which leaves the upload text visible.
     */
    public boolean hideUpload;

    public interface UploadListener {
        void onUpload();
    }

    //不显示上传
    public VideoDialog(Context context, String videofilePath) {
        this.context4 = context;
        this.videoPath = videofilePath;
        // On this path hideUpload keeps its default of false, so the upload text stays visible.
        createDialog();
    }

    //hideUpload 为 true 时不显示上传
    public VideoDialog(Context context, String videofilePath, boolean hideUpload) {
        this.context4 = context;
        this.videoPath = videofilePath;
        // The flag is assigned before createDialog runs so that the GONE visibility is applied
        // while the views are built.
        this.hideUpload = hideUpload;
        createDialog();
    }

    /**
     * The method is final because the constructors call it, which keeps a subclass from overriding
     * a method that runs during construction.
     */
    public final void createDialog() {
        // If the inherited dialog already exists, the method returns without inflating anything,
        // and the view fields stay as they were.
        if(dialog!=null) return;
        dialogView = LayoutInflater.from(context4).inflate(R.layout.dialog_selectfile_video, null);
        videoLayout = dialogView.findViewById(R.id.rl_video);
        finishButton = dialogView.findViewById(R.id.iv_finish);
        playButton = dialogView.findViewById(R.id.iv_play);
        startTimeText = dialogView.findViewById(R.id.iv_start_time);
        overTimeText= dialogView.findViewById(R.id.iv_over_time);
        seekBar= dialogView.findViewById(R.id.audio_seekbar);
        uploadText = dialogView.findViewById(R.id.tv_upload);
        if(hideUpload){
            uploadText.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(this);
        videoView =dialogView.findViewById(R.id.video_view);
        videoView.setUrl(videoPath);
        VideoController controller = new VideoController(context4);
        controller.init();
        // The controller reports playback progress back to this dialog, which arrives in
        // updateProgress.
        controller.getListenVideoVodView().setProgressTimeListen(this);
        videoView.setVideoController(controller);
        videoView.setOnStateChangeListener(this);
        coverImage = dialogView.findViewById(R.id.iv_video_pic);
        startPlayButton = dialogView.findViewById(R.id.start_play);
        // The video path is also read as a file to produce the cover image. The cover sits in
        // videoLayout, which hides once playback starts.
        File file = new File(videoPath);
        Glide.with(context4)
                .load(Uri.fromFile(file))//uri
                .centerCrop()
                .into(coverImage);
        startPlayButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        dialog = new Dialog(context4, R.style.dialog_normal_style);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams parOnWindowDisplayExist = StringUtils.getLayoutParams(window,  Gravity.CENTER, 0, 0);
        parOnWindowDisplayExist.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parOnWindowDisplayExist.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(parOnWindowDisplayExist);
        window.setAttributes(parOnWindowDisplayExist);
        dialog.setContentView(dialogView);
        // Every dismissal releases the player, including the finish and upload taps. The same
        // VideoView is reused if the dialog is shown again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                videoView.release();
            }
        });
    }
    /**
     * Depends on createDialog having built videoView and coverImage. It replaces only the URL and
     * the cover; the seek bar, the time labels and the overlay visibility are left unchanged.
     */
    public void loadVideo(String videoPath){
        this.videoPath = videoPath;
        videoView.setUrl(videoPath);
        File file = new File(videoPath);
        Glide.with(context4)
                .load(Uri.fromFile(file))//uri
                .centerCrop()
                .into(coverImage);
    }

    @Override
    public void showDialog() {
        // The isShowing check makes repeated calls while the dialog is visible do nothing.
        if(dialog!=null&&!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // The play icon is reset before dismissing, because the dismiss listener releases
                // the player and no later state callback is relied on to update the icon.
                playButton.setImageDrawable(ContextCompat.getDrawable(context4,R.mipmap.ic_audio_play_omo));
                dismissDialog();
                break;
            case R.id.iv_play:
                // One button cycles through three cases. Playing pauses, completed replays from
                // the start with replay(true), and any other state calls start.
                if(videoView.getCurrentPlayState() == VideoView.STATE_PLAYING){
                    videoView.pause();
                    return;
                }
                if(videoView.getCurrentPlayState()==VideoView.STATE_PLAYBACK_COMPLETED){
                    videoView.replay(true);
                    return;
                }
                videoView.start();
                break;
            case R.id.start_play:
                // The cover overlay is hidden and the pause icon set right away, without waiting
                // for the STATE_PLAYING callback, which sets the same values again.
                videoLayout.setVisibility(View.GONE);
                videoView.start();
                playButton.setImageDrawable(ContextCompat.getDrawable(context4,R.mipmap.ic_audio_puase_omo));
                return;
            case R.id.tv_upload:
                // The callback runs first and then the dialog is dismissed, which also releases
                // the player.
                if (callback != null) {
                    callback.onUpload();
                }
                dismissDialog();
                break;
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, as in updateProgress, is ignored, so only a user drag rewrites
        // the time label.
        if (!fromUser) {
            return;
        }
        long duration = videoView.getDuration();
        // Converts the seek-bar position to milliseconds. Multiplying before dividing in long
        // arithmetic keeps precision and avoids overflow. For example, duration 60000, max 100 and
        // progress 25 give 60000 × 25 / 100 = 15000, which is shown as the start time.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (startTimeText != null) {
            startTimeText.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = videoView.getDuration();
        // The seek is applied only when the drag ends, so intermediate positions just move the
        // label. With the same numbers as above, progress 25 seeks to 15000.
        int updateTime = (int) ((seekBar.getProgress() * duration) / this.seekBar.getMax());
        videoView.seekTo(updateTime);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void updateProgress(int duration, String updateTime, String position) {
        // The value named duration is used as the seek bar progress. The updateTime string goes to
        // the end label and position goes to the start label. Because this setProgress call comes
        // from code, onProgressChanged ignores it.
        seekBar.setProgress(duration);
        startTimeText.setText(position);
        overTimeText.setText(updateTime);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                break;
            case VideoView.STATE_PREPARING:
                break;
            case VideoView.STATE_PREPARED:
                break;
            case VideoView.STATE_PLAYING:
                // Reaching playing by any route hides the cover overlay and shows the pause icon.
                videoLayout.setVisibility(View.GONE);
                playButton.setImageDrawable(ContextCompat.getDrawable(context4,R.mipmap.ic_audio_puase_omo));
                break;
            case VideoView.STATE_PAUSED:
                playButton.setImageDrawable(ContextCompat.getDrawable(context4,R.mipmap.ic_audio_play_omo));
            case VideoView.STATE_BUFFERING:
                break;
            case VideoView.STATE_BUFFERED:
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // After completion the play icon returns. The next tap on iv_play then takes the
                // replay branch in onClick.
                playButton.setImageDrawable(ContextCompat.getDrawable(context4,R.mipmap.ic_audio_play_omo));
                break;
            case VideoView.STATE_ERROR:
                break;
        }

    }
}
