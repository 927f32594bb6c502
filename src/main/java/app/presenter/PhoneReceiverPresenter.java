/*
 * Creates a MediaPlayer from raw resource R.raw.d in the incoming call fragment's context and sets
 * it to loop. The player is kept in the public player field and is not started here.
 */
package app.presenter;

import android.media.MediaPlayer;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.ui.homepage.PhoneReceiverFragment;

import app.rx.ApiRequester;

/**
 * 来电
 */
public class PhoneReceiverPresenter extends ApiRequester<PhoneReceiverFragment> {
    public PhoneReceiverPresenter(PhoneReceiverFragment view) {
        super(view);
        MediaPlayer mediaPlayer = player = MediaPlayer.create(
                view.getContext(), R.raw.d
        );
        //设置循环播放
        mediaPlayer.setLooping(true);
    }

    public MediaPlayer player;
}
