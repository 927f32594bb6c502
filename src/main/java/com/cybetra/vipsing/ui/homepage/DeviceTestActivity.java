/*
 * Runs the device check screen. It shows a start step first and swaps in a camera, receiver,
 * microphone or result step when navigate gets the matching destination id, and it updates a
 * three-stage progress indicator through updateStepState. During data setup it requests the
 * storage, camera and microphone permissions that are still missing. The system's answer comes
 * back through onRequestPermissionsResult, which counts the grants and shows a toast for the first
 * refused permission. All steps replace each other in one container, so only one step is on screen
 * at a time.
 */
package com.cybetra.vipsing.ui.homepage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.presenter.DeviceTestPresenter;
import app.rx.ApiRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备检测
 */
public class DeviceTestActivity extends BaseActivity {
    /**
     * These fields are not private because the ViewBinding class assigns them directly. Its unbind
     * sets them back to null, so they are valid only while bound.
     */
    @BindView(R.id.iv_start)
    public ImageView iv_start;
    @BindView(R.id.iv_testing)
    public ImageView iv_testing;
    @BindView(R.id.iv_done)
    public ImageView iv_done;
    @BindView(R.id.tv_start)
    public TextView tv_start;
    @BindView(R.id.tv_testing)
    public TextView tv_testing;
    @BindView(R.id.tv_done)
    public TextView tv_done;
    @BindView(R.id.view_line1)
    public View view_line1;
    @BindView(R.id.view_line2)
    public View view_line2;

    /**
     * Sum of granted results over every permission callback with this screen's request code.
     * Nothing here resets it, so repeated requests keep adding to it.
     */
    public int grantedCount = 0;
    public Map<String, String> resultMap = new HashMap<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, DeviceTestActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devicetest;
    }

    @Override
    public ApiRequester createPresenter() {
        return new DeviceTestPresenter(this);
    }

    @Override
    public void initView() {
        showStep(new StartTestFragment());
    }

    /**
     * Shows the test step of a destination id (cameraFragment, phoneFragment, microFragment,
     * resultFragment) in the content area.
     */
    public void navigate(int destinationId) {
        // An id that matches none of the four destinations does nothing, and the current step
        // stays on screen.
        if (destinationId == R.id.cameraFragment) {
            showStep(new CameraTestFragment());
        } else if (destinationId == R.id.phoneFragment) {
            showStep(new PhoneReceiverFragment());
        } else if (destinationId == R.id.microFragment) {
            showStep(new MicrophoneTestFragment());
        } else if (destinationId == R.id.resultFragment) {
            showStep(new ResultTestFragment());
        }
    }

    public void showStep(Fragment fragment) {
        // replace removes the current step fragment without adding a back stack entry, so an
        // earlier step cannot be restored by popping. commit schedules the change rather than
        // applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_devicetest_content, fragment).commit();
    }

    @Override
    public void initData() {
        checkPermissions();
    }

    /**
     * Collects only the permissions not yet granted, in the order storage write, camera,
     * microphone, storage read, and asks for them in one request. Returns true when nothing is
     * missing. Returns false once a request is sent; the answer then arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissions.size() != 0){
            String[] permissionsArray = permissions.toArray(new String[0]);
            // The request code 0x00001000 must match the check in onRequestPermissionsResult,
            // which ignores results with any other code.
            ActivityCompat.requestPermissions(
                    this,
                    permissionsArray,
                    0x00001000);
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x00001000) {
            // Grants are counted before any refusal is looked for, so grantedCount rises even when
            // a toast follows.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }

            // Walks the permissions in request order, toasts only the first refused one and
            // returns. For example, if storage write and camera are both refused, only the storage
            // toast appears, because WRITE_EXTERNAL_STORAGE was added first.
            for (int index = 0; index < permissions.length; index++) {
                // If grantResults is shorter than permissions, the missing entries count as
                // refused instead of causing an ArrayIndexOutOfBoundsException.
                if (index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                String permission = permissions[index];
                if (permission.equals(Manifest.permission.CAMERA)) {
                    //相机权限
                    showToastById(R.string.ERR_CAMERA_NOT_AUTHORIZED);
                    return;
                } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    //录音权限
                    showToastById(R.string.ERR_MIC_NOT_AUTHORIZED);
                    return;
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    //写入，读取存储卡权限
                    showToastById(R.string.ERR_EXTERNAL_STORAGE_NOT_AUTHORIZED);
                    return;
                }
            }
        }
    }

    /**
     * Step 1 marks the start stage complete and shows the middle stage as waiting. Any other
     * value, including 0 or 2, marks the middle and final stages complete and highlights their
     * labels.
     */
    public void updateStepState(int step) {
        if (step == 1) {
            tv_start.setTextColor(ContextCompat.getColor(this, R.color.color_ff8500));
            tv_start.getPaint().setFakeBoldText(true);
            view_line1.setBackground(ContextCompat.getDrawable(this,R.drawable.line_stroke));
            iv_start.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_devicestate_succes));
            iv_testing.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_devicestate_wait));
            tv_testing.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        } else {
            iv_testing.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_devicestate_succes));
            iv_done.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.ic_devicestate_succes));
            view_line2.setBackground(ContextCompat.getDrawable(this,R.drawable.line_stroke));
            tv_testing.setTextColor(ContextCompat.getColor(this, R.color.color_ff8500));
            tv_testing.getPaint().setFakeBoldText(true);
            tv_done.setTextColor(ContextCompat.getColor(this, R.color.color_ff8500));
            tv_done.getPaint().setFakeBoldText(true);
        }
    }

}
