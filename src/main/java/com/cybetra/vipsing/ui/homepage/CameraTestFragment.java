/*
 * Shows a live front-camera preview as one step of a device test and records whether the user
 * confirms the camera works. Each onResume replaces the preview view in glview_layout and builds a
 * new CameraRecorder on it, and onStop pauses that view, stops and releases the recorder and
 * detaches the view, so the two methods must stay paired. Either button moves the host activity on
 * to the phone step.
 */
package com.cybetra.vipsing.ui.homepage;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;


import app.util.FileUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.daasuu.camerarecorder.LensFacing;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;
import com.cybetra.vipsing.utils.ScreenUtils;
import com.cybetra.vipsing.widget.CornersFrameLayout;
import com.cybetra.vipsing.widget.recordvideo.SampleGLView;

import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import app.rx.ApiRequester;
import app.presenter.CameraTestPresenter;
import app.homepage.callback.CameraTestCallback;

public class CameraTestFragment extends BaseFragment {

    @BindView(R.id.glview_layout)
    public FrameLayout glview_layout;
    @BindView(R.id.cf_layout)
    public CornersFrameLayout cf_layout;
    @BindView(R.id.view_finder)
    public TextureView viewFinder;
    public SampleGLView glView;
    public CameraRecorder cameraRecorder;
    public LensFacing lensFacing = LensFacing.FRONT;
    /**
     * Preview size in pixels; initView replaces the 1280x720 default with sizes converted from
     * 188x106 dp.
     */
    public int previewWidth = 1280;
    public int previewHeight = 720;
    /**
     * Recorded video size, passed to videoSize; it stays square and is never changed here.
     */
    public int recordWidth = 720;
    public int recordHeight = 720;

    @Override
    public ApiRequester createPresenter() {
        return new CameraTestPresenter(this);
    }

    /**
     * Both buttons navigate first. Only the confirm button then stores an empty string under
     * "cameradevice" in the activity's resultMap, and the other adds nothing, so only the key's
     * presence tells the two answers apart.
     */
    @OnClick({R.id.bt_camera_nosure, R.id.bt_camera_sure})
    public void onClick(View view) {
        ((DeviceTestActivity) getActivity()).navigate(R.id.phoneFragment);
        switch (view.getId()) {
            case R.id.bt_camera_sure:

                ((DeviceTestActivity) getActivity()).resultMap.put("cameradevice", "");
                break;
            case R.id.bt_camera_nosure:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the UI thread, so this block executes immediately and glView is already
        // set when the builder below receives it.
        getActivity().runOnUiThread(() -> {
            glview_layout.removeAllViews();
            glView = null;
            glView = new SampleGLView(getActivity().getApplicationContext());
            if (glView != null) {
                // Touches become manual focus points; the null check covers touches arriving after
                // onStop released the recorder.
                glView.setTouchListener((event, width, height) -> {
                    if (cameraRecorder == null) return;
                    cameraRecorder.changeManualFocusPoint(event.getX(), event.getY(), width, height);
                });
            }
            glview_layout.addView(glView);
        });
        // the result of this check is ignored
        FileUtils.getChannel(getContext()).equals("hht");
        CameraRecorderBuilder cameraRecorderBuilder = new CameraRecorderBuilder(getActivity(), glView)
                .cameraRecorderListener(new CameraTestCallback(this))
                .videoSize(recordWidth, recordHeight)
                .cameraSize(previewWidth, previewHeight)
                .lensFacing(lensFacing);

        // A fresh recorder is needed on every resume because onStop releases it and sets the field
        // to null.
        cameraRecorder = cameraRecorderBuilder.build();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Rendering is paused before the recorder built on this view is stopped and released.
        if (glView != null) {
            glView.onPause();
        }
        if (cameraRecorder != null) {
            cameraRecorder.stop();
            cameraRecorder.release();
            cameraRecorder = null;
        }
        if (glView != null) {
            // glView was added to glview_layout; the next onResume clears
            // glview_layout.
            glview_layout.removeView(glView);
            glView = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cameratest;
    }

    @Override
    public void initView() {
        ((DeviceTestActivity) getActivity()).updateStepState(1);
        previewWidth = ScreenUtils.dp2px(188);
        previewHeight = ScreenUtils.dp2px(106);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
