/*
 * Previews an audio file in a full-screen dialog with play/pause, a display-only seek bar and
 * elapsed/total time, and can offer an upload button. Both constructors store the path and call
 * setupDialog, which builds the views and starts playback on the shared AudioPlayer instance with
 * this dialog as its listener. Player callbacks then update the time text, seek bar and play icon.
 * Every dismissal stops and releases that shared player.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cybetra.vipsing.R;

import app.media.AudioPlayer;
import app.media.DateUtils;
import app.util.StringUtils;

public class SelectMusicDialog extends BaseDialog implements View.OnClickListener, AudioPlayer.PlayerListener {

    public Context context;
    public View contentView;
    public ImageView finishIcon;
    public TextView uploadText;
    public TextView timeText;
    public SeekBar audioSeekBar;
    public ImageView playIcon;
    /**
     * Total length reported by onPrepared2; it stays 0 until the player reports it, so onProgress
     * shows a zero total before then.
     */
    public int duration;
    public String filePath;
    public MusicUploadListener uploadListener;
    public boolean hideUpload;

    /**
     * Switches to another file on the same shared player and takes back its listener, replacing
     * whichever object was receiving callbacks.
     */
    public void playMusic(String filePath){
        this.filePath = filePath;
        AudioPlayer audioPlayer =  AudioPlayer.InstanceHolder.instance;
        audioPlayer.listener = this;
        audioPlayer.playUrl(filePath, true);
    }

    /**
     * Returns at once if a Dialog already exists, so calling it again neither rebuilds the views
     * nor restarts playback.
     */
    public final void setupDialog(){
        if(dialog != null)
            return;

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selectfile_music, null);
        audioSeekBar = contentView.findViewById(R.id.audio_seekbar);
        // Disabled so the bar only reflects progress; the user cannot drag it to seek.
        audioSeekBar.setEnabled(false);
        finishIcon = contentView.findViewById(R.id.iv_finish);
        uploadText = contentView.findViewById(R.id.tv_upload);
        // hideUpload is read here, so it must be assigned before setupDialog runs, as the
        // three-argument constructor does.
        if(hideUpload){
            uploadText.setVisibility(View.GONE);
        }
        timeText = contentView.findViewById(R.id.tv_music_time);
        playIcon = contentView.findViewById(R.id.iv_play);
        playIcon.setOnClickListener(this);
        finishIcon.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        dialog = new Dialog(context, R.style.dialog_normal_style);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp =  StringUtils.getLayoutParams(window, Gravity.CENTER, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setAttributes(lp);
        dialog.setContentView(contentView);
        // Runs on every dismissal, including the finish and upload taps, so the shared player is
        // stopped and released however the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AudioPlayer.InstanceHolder.instance.stop();
                AudioPlayer.InstanceHolder.instance.release();
            }
        });
        // Playback starts as soon as the dialog is built, before it is shown.
        AudioPlayer audioPlayer =  AudioPlayer.InstanceHolder.instance;
        audioPlayer.listener = this;
        audioPlayer.playUrl(filePath, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_play:
                AudioPlayer.InstanceHolder.instance.togglePlayPause();
                break;
            case R.id.iv_finish:
                playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_audio_play_omo));
                AudioPlayer.InstanceHolder.instance.stop();
                AudioPlayer.InstanceHolder.instance.release();
                dismissDialog();
                break;
            case R.id.tv_upload:
                if(uploadListener != null)
                    uploadListener.onUpload();
                // The player is released right after the upload callback returns; the dismiss
                // listener then stops and releases it again.
                AudioPlayer.InstanceHolder.instance.release();
                dismissDialog();
                break;

        }

    }

    public interface MusicUploadListener{
        void onUpload();
    }

    public SelectMusicDialog(Context context, String filePath){
        this.context = context;
        this.filePath = filePath;
        setupDialog();
    }

    public SelectMusicDialog(Context context, String filePath, boolean hideUpload){
        this.context = context;
        this.filePath = filePath;
        this.hideUpload = hideUpload;
        setupDialog();
    }

    @Override
    public void onProgress(int currrrentPosition, int total) {
        timeText.setText( DateUtils.formatDuration(currrrentPosition)+ "/"+ DateUtils.formatDuration(duration));
        audioSeekBar.setProgress(currrrentPosition);
    }

    @Override
    public void onFinish() {
        playIcon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_audio_play_omo));
    }

    @Override
    public void onCompletion2(int id) {

    }

    @Override
    public void onStateChanged(int state) {
        // State 2 shows the play icon; every other state shows the pause icon.
        playIcon.setImageDrawable(ContextCompat.getDrawable(context, state == 2 ?
                R.mipmap.ic_audio_play_omo :
                R.mipmap.ic_audio_puase_omo));
    }

    @Override
    public void onPrepared2(int duration) {
        this.duration =  duration;
        audioSeekBar.setMax(duration);
        timeText.setText("00:00/"+ DateUtils.formatDuration(duration));
    }
}
