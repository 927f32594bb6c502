/*
 * Shows finished courses in a paged, pull-to-refresh list, with a toggle between OMO classes and
 * system classes. requestData picks the API from isOmo, records the matching requestType (1 or 2)
 * and sets loading. Callbacks tagged with the same number deliver the first page to initAdapter,
 * which drops results whose tag no longer matches requestType, so a late reply from the other list
 * cannot replace the shown one. Further pages go through onLoadMore, which bumps the presenter's
 * pageIndex, and appendData. lazyLoad is empty, so requests start from onClick, onLoadMore or
 * onRefresh.
 */
package com.cybetra.vipsing.ui.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.adapter.TaskCourseAdapter;
import com.cybetra.vipsing.base.NewLazyFragment;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.ui.homepage.ClassCourseDetailsActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoUpActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.ui.common.LoadMoreView;
import app.media.AppLog;
import app.presenter.TaskListCallback;
import app.presenter.TaskListFinishCallback;
import app.presenter.TaskListPresenter;
import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;

import java.util.List;

public class TaskListFinishFragment extends NewLazyFragment implements SwipeRecyclerView.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until the first non-empty page reaches initAdapter, so onResume and the empty branch of
     * initAdapter check it first.
     */
    public TaskCourseAdapter adapter;
    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;

    /** True while a list request is running; item clicks are ignored meanwhile. */
    public boolean loading;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rl_nodata;
    @BindView(R.id.swipe_view)
    public SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout srlayout;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;

    /** List of the latest request: 1 for OMO classes, 2 for system classes. */
    public int requestType = 0;

    /**
     * Chooses both the API requestData calls and the detail screen an item opens; it starts false,
     * which means the system list.
     */
    public boolean isOmo = false;
    @BindView(R.id.ll_classtype)
    public LinearLayout ll_classtype;
    @BindView(R.id.tv_classtype_omo)
    public TextView tv_classtype_omo;
    @BindView(R.id.tv_classtype_system)
    public TextView tv_classtype_system;

    public LoadMoreView loadMoreView;

    public RecyclerAdapter.OnItemClickListener itemClickListener = new CourseItemClickListener();

    /**
     * Posted by onRefresh to hide the spinner after a fixed delay; the null check covers views
     * that were unbound in the meantime.
     */
    public class StopRefreshRunnable implements Runnable {
        public StopRefreshRunnable() {
        }

        @Override
        public void run() {
            SwipeRefreshLayout swipeRefreshLayout = TaskListFinishFragment.this.srlayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public class CourseItemClickListener implements RecyclerAdapter.OnItemClickListener {
        public CourseItemClickListener() {
        }

        @Override
        public void onItemClick(View view, Object data, int position) {
            if (TaskListFinishFragment.this.loading) {
                return;
            }
            HomeCourse.HomeCourseDetailed homeCourseDetailed = (HomeCourse.HomeCourseDetailed) data;
            if (TaskListFinishFragment.this.isOmo) {
                // For OMO items, classroomType 1 opens the down activity and any other value opens
                // the up activity.
                int classroomType = homeCourseDetailed.classroomType;
                Context context = TaskListFinishFragment.this.getContext();
                if (classroomType == 1) {
                    ClassCourseOmoDownActivity.start(context, homeCourseDetailed);
                } else {
                    ClassCourseOmoUpActivity.start(context, homeCourseDetailed);
                }
            } else {
                ClassCourseDetailsActivity.start(TaskListFinishFragment.this.getContext(), homeCourseDetailed);
            }
        }
    }

    /**
     * Adds a further page; a 7-item page, for example, calls loadMoreFinish(false, false), which
     * ends paging.
     */
    public void appendData(List<HomeCourse.HomeCourseDetailed> list) {
        this.loading = false;
        this.adapter.appendData(list);
        // A full page of 10 means more may follow
        this.swipeRecyclerView.loadMoreFinish(false, list.size() == 10);
        this.loadMoreView.updateState(list.size() != 10, false);
    }

    @Override
    public ApiRequester createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_swipe_recyclerview;
    }

    @Override
    public void initView() {
        // ARGB ints for red, blue and green spinner colors.
        this.srlayout.setColorSchemeColors(-65536, -16776961, -16711936);
        this.srlayout.setOnRefreshListener(this);
        // Orientation 1 is vertical and the list is not reversed.
        this.swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.swipeRecyclerView.setLoadMoreListener(this);
        this.loadMoreView = new LoadMoreView(getContext());
        // The same view serves as the list footer and as the load-more indicator, so its state
        // updates show at the bottom of the list.
        this.swipeRecyclerView.addFooterView(this.loadMoreView);
        this.swipeRecyclerView.setLoadMoreView(this.loadMoreView);
        // Mode 2 is OVER_SCROLL_NEVER.
        this.swipeRecyclerView.setOverScrollMode(2);
        // The OMO/system toggle is shown on this list.
        this.ll_classtype.setVisibility(View.VISIBLE);
        this.loading = false;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before requestData, because the request reads it from the presenter.
        this.loadMoreView.showLoading();
        ((TaskListPresenter) this.presenter).pageIndex++;
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerAdapter recyclerAdapter = this.adapter;
        if (recyclerAdapter != null) {
            // Re-applies the empty state from the adapter's current data when the fragment comes
            // back.
            showNoData(recyclerAdapter.data.size() == 0);
        }
    }

    public void initAdapter(List<HomeCourse.HomeCourseDetailed> list, int type) {
        AppLog.logDebug("initAdapter", new StringBuilder("a====").append(this.requestType).append("====b====").append(type).toString());
        // Ignore results of a list that is no longer selected
        if (this.requestType != type) {
            return;
        }
        // A null or empty list counts as no data.
        showNoData(list == null || list.size() == 0);
        if (list != null && list.size() > 0) {
            // Each first page builds a new adapter and replaces the old one, so old rows of the
            // other list are dropped.
            TaskCourseAdapter taskCourseAdapter = new TaskCourseAdapter(this.swipeRecyclerView, list, 2, this.isOmo);
            this.adapter = taskCourseAdapter;
            taskCourseAdapter.itemClickListener = this.itemClickListener;
            this.swipeRecyclerView.setAdapter(taskCourseAdapter);
            // A 10-item first page leaves load-more open; fewer items mark the end.
            this.swipeRecyclerView.loadMoreFinish(false, list.size() == 10);
            this.loadMoreView.updateState(false, list.size() != 10);
        } else {
            // For an empty result, paging is closed and any previous adapter is emptied so stale
            // rows of the other list do not stay on screen.
            this.swipeRecyclerView.loadMoreFinish(true, false);
            this.loadMoreView.updateState(false, true);
            RecyclerAdapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.setData(null);
            }
        }
        // Both the spinner and the loading flag are cleared only for the result of the list that
        // is currently selected.
        this.srlayout.setRefreshing(false);
        this.loading = false;
    }

    @OnClick({R.id.tv_classtype_omo, R.id.tv_classtype_system})
    public void onClick(View view) {
        // isOmo is set before requestData runs, because requestData reads it to choose the list;
        // pageIndex is reset to 1 so the new list starts at its first page.
        switch (view.getId()) {
            case R.id.tv_classtype_omo:
                updateClassType(true);
                ((TaskListPresenter) this.presenter).pageIndex = 1;
                this.isOmo = true;
                break;
            case R.id.tv_classtype_system:
                updateClassType(false);
                ((TaskListPresenter) this.presenter).pageIndex = 1;
                this.isOmo = false;
                break;
            default:
                return;
        }
        requestData();
    }

    public void showNoData(boolean isEmpty) {
        // Skipped once the fragment is detached or its activity is finishing, since getResources
        // needs an attached fragment.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // 0 is VISIBLE and 4 is INVISIBLE, so the empty panel keeps its layout space when hidden.
        this.rl_nodata.setVisibility(isEmpty ? 0 : 4);
        this.tv_nodata.setText(isEmpty ? getResources().getString(R.string.nodata_finishtask) : "");
    }

    /**
     * The selected option gets white text (-1) and the pressed background; the other gets grey
     * text and the normal background.
     */
    public void updateClassType(boolean omo) {
        TextView textView = this.tv_classtype_omo;
        Context context = getContext();
        if (omo) {
            textView.setTextColor(-1);
            this.tv_classtype_omo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_classtype_press));
            this.tv_classtype_system.setTextColor(ContextCompat.getColor(getContext(), R.color.color_777777));
            this.tv_classtype_system.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_nomal));
            return;
        }
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
        this.tv_classtype_omo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_classtype_nomal));
        this.tv_classtype_system.setTextColor(-1);
        this.tv_classtype_system.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_press));
    }

    /**
     * Both branches set requestType and loading before sending. If no loginid is stored, nothing
     * is sent and loading stays true, so item clicks are ignored until a later request completes.
     */
    public void requestData() {
        if (this.isOmo) {
            this.requestType = 1;
            this.loading = true;
            TaskListPresenter taskListPresenter = (TaskListPresenter) this.presenter;
            if (taskListPresenter == null) {
                throw null;
            }
            if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
                // The OMO list takes the page arguments before the fixed "2"; its callback is
                // tagged 1 to match requestType.
                taskListPresenter.subscribe(taskListPresenter.api.getOmoList(PreferenceStore.getInstance().preferences.getString("loginid", ""), String.valueOf(taskListPresenter.pageIndex), String.valueOf(taskListPresenter.pageSize), "2"), new TaskListFinishCallback(taskListPresenter, 1));
            }
        } else {
            this.requestType = 2;
            this.loading = true;
            TaskListPresenter taskListPresenter = (TaskListPresenter) this.presenter;
            if (taskListPresenter == null) {
                throw null;
            }
            if (!TextUtils.isEmpty(PreferenceStore.getInstance().preferences.getString("loginid", null))) {
                // The course list takes the fixed "2" before the page arguments, unlike the OMO
                // call; its callback is tagged 2.
                taskListPresenter.subscribe(taskListPresenter.api.getCourseList(PreferenceStore.getInstance().preferences.getString("loginid", ""), "2", String.valueOf(taskListPresenter.pageIndex), String.valueOf(taskListPresenter.pageSize)), new TaskListCallback(taskListPresenter, 2));
            }
        }
    }

    @Override
    public void onRefresh() {
        ApiRequester apiRequester = this.presenter;
        if (apiRequester != null) {
            ((TaskListPresenter) apiRequester).pageIndex = 1;
            requestData();
        }
        this.srlayout.postDelayed(new StopRefreshRunnable(), 1000L);
    }
}
