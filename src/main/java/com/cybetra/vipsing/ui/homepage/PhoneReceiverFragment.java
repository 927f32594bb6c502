/*
 * One step of the device test, where the user says whether the played sound was heard. Either
 * answer moves the host DeviceTestActivity to the microphone step, and only a yes records the
 * "sounddevice" key in its resultMap, which the result step checks for. The lifecycle methods
 * pause, restart and finally stop and release the presenter's MediaPlayer.
 */
package com.cybetra.vipsing.ui.homepage;

import android.media.MediaPlayer;
import android.view.View;


import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;

import app.rx.ApiRequester;
import app.presenter.PhoneReceiverPresenter;

public class PhoneReceiverFragment extends BaseFragment {

    @Override
    public ApiRequester createPresenter() {
        return new PhoneReceiverPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.bt_sound_sure, R.id.bt_sound_nosure})
    public void onClick(View view) {
        ((DeviceTestActivity) getActivity()).navigate(R.id.microFragment);
        // Navigation already happened above, so both buttons advance even when the answer is no.
        switch (view.getId()) {
            // A yes stores the key with an empty value; only the key's presence counts.
            case R.id.bt_sound_sure:
                //听同学声音成功
                ((DeviceTestActivity) getActivity()).resultMap.put("sounddevice", "");
                break;
            case R.id.bt_sound_nosure:
                //听同学声音不成功
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_receivertest;
    }

    @Override
    public void onDestroy() {
        // The player is stopped if it is playing and released before super.onDestroy; a null
        // player is skipped.
        PhoneReceiverPresenter phoneReceiverPresenter = (PhoneReceiverPresenter) presenter;
        MediaPlayer mediaPlayer = phoneReceiverPresenter.player;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                phoneReceiverPresenter.player.stop();
            }
            phoneReceiverPresenter.player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PhoneReceiverPresenter phoneReceiverPresenter = (PhoneReceiverPresenter) presenter;
        MediaPlayer mediaPlayer = phoneReceiverPresenter.player;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            phoneReceiverPresenter.player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PhoneReceiverPresenter phoneReceiverPresenter = (PhoneReceiverPresenter) presenter;
        MediaPlayer mediaPlayer = phoneReceiverPresenter.player;
        // Starts the player on any resume where it exists and is not playing, including the first
        // one.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            phoneReceiverPresenter.player.start();
        }
    }
}
