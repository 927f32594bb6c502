/*
 * Receives a homework commit id and a file path. When the start button is tapped, it asks the
 * server for an upload token through its presenter. The token response goes to
 * DoctorWorkOssCallback, which is built around the same presenter. The two extras are read into
 * public fields in initView.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseActivity;

import app.rx.ApiRequester;
import app.presenter.DoctorWorkOssCallback;
import app.presenter.DoctorWorkSubmitPresenter;

public class DoctorWorkSubmitActivity extends BaseActivity {
    public String filePath;
    public String homeworkCommitId;

    /**
     * The extra keys "homeworkcommitid" and "filepath" must match the ones read in initView.
     */
    public static void start(Context context, String id, String filepath) {
        Intent starter = new Intent(context, DoctorWorkSubmitActivity.class);
        starter.putExtra("homeworkcommitid", id);
        starter.putExtra("filepath", filepath);
        context.startActivity(starter);
    }

    @OnClick(R.id.tv_task_start)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_task_start:
                // The cast relies on createPresenter returning a DoctorWorkSubmitPresenter, which
                // it does below.
                DoctorWorkSubmitPresenter p=((DoctorWorkSubmitPresenter)presenter);
                p.subscribe(p.api.getOssToken(),new DoctorWorkOssCallback(p));
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_submit;
    }

    @Override
    public void initView() {
        filePath = getIntent().getStringExtra("filepath");
        homeworkCommitId = getIntent().getStringExtra("homeworkcommitid");
    }

    @Override
    public void initData() {

    }

    @Override
    public ApiRequester createPresenter(){
        return new DoctorWorkSubmitPresenter(this);
    }
}
