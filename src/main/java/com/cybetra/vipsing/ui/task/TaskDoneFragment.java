/*
 * Fragment that inflates fragment_task_done, binds the tv_explain text view and pairs itself with
 * a TaskDonePresenter. initView leaves the views as they were inflated.
 */
package com.cybetra.vipsing.ui.task;

import android.widget.TextView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.base.BaseFragment;

import app.rx.ApiRequester;
import app.presenter.TaskDonePresenter;

public class TaskDoneFragment extends BaseFragment {
    @BindView(R.id.tv_explain)
    public TextView tvExplain;

    @Override
    public ApiRequester createPresenter() {
        return new TaskDonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_done;
    }

    @Override
    public void initView() {
    }
}
