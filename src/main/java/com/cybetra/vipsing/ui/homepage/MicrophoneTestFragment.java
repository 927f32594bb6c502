package com.cybetra.vipsing.ui.homepage;

import android.view.View;
import android.widget.ProgressBar;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;

import app.presenter.MicrophonePresenter;
import app.rx.ApiRequester;

/**
 * Microphone step of the device test: the presenter's recorder measures the input volume and the
 * bar shows it; the user says whether the bar moves, then the result step follows.
 */
public class MicrophoneTestFragment extends BaseFragment {

    public ProgressBar pb_volume;

    @Override
    public ApiRequester createPresenter() {
        return new MicrophonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_microphonetest;
    }

    @Override
    public void initView() {
        pb_volume = rootView.findViewById(R.id.pb_volume);
        rootView.findViewById(R.id.bt_micro_sure).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.bt_micro_nosure).setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        // Both answers move on to the result step; only the confirm button records the microphone.
        ((DeviceTestActivity) getActivity()).navigate(R.id.resultFragment);
        if (view.getId() == R.id.bt_micro_sure) {
            ((DeviceTestActivity) getActivity()).resultMap.put("microdevice", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MicrophonePresenter.VolumeRecordThread recorder = ((MicrophonePresenter) presenter).recorder;
        // The recording thread runs once per view; it is stopped when the view goes away.
        if (recorder.getState() == Thread.State.NEW) {
            recorder.start();
        }
    }

    @Override
    public void onDestroyView() {
        // The recorder is stopped before the presenter drops this fragment.
        MicrophonePresenter.VolumeRecordThread recorder = ((MicrophonePresenter) presenter).recorder;
        recorder.recording = false;
        try {
            recorder.join(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /** Shows the measured volume (mean square of the samples) on the bar. */
    public void showVolume(int volume) {
        if (pb_volume != null) {
            pb_volume.setProgress(Math.min(volume, pb_volume.getMax()));
        }
    }
}
