/*
 * Lists one group of homework for the logged-in user in a vertical RecyclerView, either ongoing or
 * finished depending on the "isfinish" argument. loadData sends the homework query through the
 * presenter and hands the reply to DoctorWorkingCallback. It runs on the first data load and again
 * whenever the host activity asks for a refresh. Each of the two item listeners opens a different
 * screen, one for doing the homework and one for checking it, and passes along the clicked item's
 * link, id, name and content.
 */
package com.cybetra.vipsing.ui.doctor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.DoctorWorkAdapter;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.base.BaseFragment;
import com.cybetra.vipsing.modle.DoctorHomeWork;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.DoctorWorkingCallback;
import app.presenter.DoctorWorkingPresenter;

/**
 * 作业fragment
 */
public class DoctorWorkingFragment extends BaseFragment {
    @BindView(R.id.rl_nodata)
    public RelativeLayout rl_nodata;
    @BindView(R.id.tv_remind)
    public TextView tv_remind;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    public boolean isFinished;
    public DoctorWorkAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_doctor_recyclerview;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // getArguments must be non-null, so the fragment has to be created with a Bundle, as the
        // host activity does. A missing key reads as false, which means ongoing.
        isFinished = getArguments().getBoolean("isfinish");

    }

    @Override
    public void initData() {
        loadData();
    }

    public void loadData() {
        // Does nothing if no presenter exists yet, for example when the host calls this before
        // setup has created one.
        if (this.presenter != null) {
            // The login id comes from the "loginid" preference and is null if it was never stored.
            // It is passed to the query as is.
            DoctorWorkingPresenter p = (DoctorWorkingPresenter) this.presenter;
            // finished tab queries states "1,2", ongoing tab state "0"
            p.subscribe(p.api.getHomeWorkByStudent(isFinished ? "1,2" : "0",
                    PreferenceStore.getInstance().preferences.getString("loginid", null)), new DoctorWorkingCallback(p));
        }
    }

    @Override
    public ApiRequester createPresenter() {
        return new DoctorWorkingPresenter(this);
    }


    public RecyclerAdapter.OnItemClickListener doWorkListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object o, int position) {
            // The clicked item must be a DoctorHomeWork, or this cast throws.
            DoctorHomeWork checkwork = (DoctorHomeWork) o;
            DoctorDoWorkActivity.start(getContext(), checkwork.subjectLink, checkwork.id, checkwork.homeworkName, checkwork.homeworkContent);
        }
    };

    public RecyclerAdapter.OnItemClickListener checkWorkListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object o, int position) {
            DoctorHomeWork checkwork = (DoctorHomeWork) o;
            DoctorCheckWorkActivity.start(getContext(), checkwork.subjectLink, checkwork.id,checkwork.homeworkName,checkwork.homeworkContent);
        }
    };



}
