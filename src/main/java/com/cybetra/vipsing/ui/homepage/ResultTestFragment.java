/*
 * The last device-test step, showing one mark per check. A ping on a worker thread decides the
 * network mark. The camera, microphone and sound marks switch to the error image when the matching
 * key is missing from the host activity's resultMap, which earlier steps fill. This code only ever
 * switches marks to the error image; otherwise they keep whatever image the layout sets.
 */
package com.cybetra.vipsing.ui.homepage;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ShellUtils;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;

import app.rx.ApiRequester;
import app.presenter.ResultTestPresenter;

import java.util.Map;

public class ResultTestFragment extends BaseFragment {

    @BindView(R.id.iv_result_network)
    public ImageView iv_result_network;
    @BindView(R.id.iv_result_micro)
    public ImageView iv_result_micro;
    @BindView(R.id.iv_result_camera)
    public ImageView iv_result_camera;
    @BindView(R.id.iv_result_sound)
    public ImageView iv_result_sound;

    @Override
    public void initData() {
        // The address to ping is a setting; without it the default address is the one pinged.
        String ip = System.getProperty("vipsing.ping.host", "");
        String defaultIp = "223.5.5.5";
        // Stays false, so any non-zero exit code counts as unreachable.
        boolean result = false;
        if (TextUtils.isEmpty(ip)) {
            ip = defaultIp;
        }

        String command = String.format("ping -c 1 %s", ip);
        // Runs a single-packet ping without root on its own thread, as it blocks until the
        // command exits; the mark is posted back to the view. Exit code 0 means a reply came back.
        new Thread(() -> {
            ShellUtils.CommandResult commandResult = ShellUtils.execCmd(command, false);
            boolean available;
            if (commandResult.result == 0) {
                available = true;
            } else {
                available = result;
            }
            if (!available) {
                // The image change is posted to the view because this runs on the worker thread; a
                // reply leaves the mark unchanged.
                iv_result_network.post(() -> iv_result_network.setImageDrawable(
                        ContextCompat.getDrawable(iv_result_network.getContext(), R.mipmap.ic_resulttest_error)));
            }
        }).start();

        // Only the presence of a key counts; for example, the sound step stores an empty string
        // under "sounddevice" on a yes.
        Map<String, String> resultMap = ((DeviceTestActivity) getActivity()).resultMap;
        if (!resultMap.containsKey("cameradevice")) {
            iv_result_camera.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_resulttest_error));
        }

        if (!resultMap.containsKey("microdevice")) {
            iv_result_micro.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_resulttest_error));
        }

        if (!resultMap.containsKey("sounddevice")) {
            iv_result_sound.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_resulttest_error));
        }

        ((DeviceTestActivity) getActivity()).updateStepState(0);
    }

    @Override
    public ApiRequester createPresenter() {
        return new ResultTestPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resulttest;
    }
}
