/*
 * Shows a paged, pull-to-refresh list of pending course tasks split into two tabs, chosen by
 * isOmo. Tab clicks, pull-to-refresh and scroll-to-end all go through loadCourses, which asks the
 * TaskListTobePresenter for data and tags the request with tabType. Results come back in through
 * onCourseListLoaded, appendCourses and openHomework. The presenter's pageIndex is shared state:
 * it is reset to 1 before a tab switch or refresh and incremented before a load-more. Item clicks
 * store selectedCourse for openHomework to read later, and clicks are ignored while isLoading is
 * true.
 */
package com.cybetra.vipsing.ui.task;

import android.graphics.Color;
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
import com.cybetra.vipsing.modle.TabDot;
import com.cybetra.vipsing.ui.homepage.ClassCourseOmoDownActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.rx.ApiRequester;
import app.common.core.prefs.PreferenceStore;
import app.presenter.TaskListTobePresenter;
import app.media.AppLog;
import app.media.RxBus;
import app.ui.common.LoadMoreView;
import app.ui.dialog.ToastDialog;

import java.util.List;

/**
 * Registers itself as both the refresh and the load-more listener in initView.
 */
public class TaskListTobeFragment extends NewLazyFragment implements SwipeRecyclerView.LoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_view)
    public SwipeRecyclerView swipeRecyclerView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout srlayout;
    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    @BindView(R.id.rl_nodata)
    public RelativeLayout rl_nodata;

    @BindView(R.id.ll_classtype)
    public LinearLayout ll_classtype;
    @BindView(R.id.tv_classtype_system)
    public TextView tv_classtype_system;
    @BindView(R.id.tv_classtype_omo)
    public TextView tv_classtype_omo;

    public TaskCourseAdapter courseAdapter;
    /**
     * Set by loadCourses and cleared once a first page is applied or a page is appended; item
     * clicks are dropped while it is true.
     */
    public boolean isLoading;
    public LoadMoreView loadMoreView;
    /**
     * Course from the last item click that asked for task data; openHomework reads its classId and
     * lessonName.
     */
    public HomeCourse.HomeCourseDetailed selectedCourse;
    /**
     * Created on the first click that can need it and reused after that.
     */
    public ToastDialog tipDialog;

    /**
     * True selects the OMO list and false the system list; only onClick changes it.
     */
    public boolean isOmo =false;
    /**
     * 1 for an OMO request, 2 for a system request, 0 before any load; checked against the type
     * handed to onCourseListLoaded.
     */
    public int tabType = 0;

    public TaskListTobeFragment(){

    }

    @Override
    public int getLayoutId() {

        return R.layout.layout_swipe_recyclerview;
    }

    @Override
    public ApiRequester createPresenter() {
        return new TaskListTobePresenter(this);
    }

    @Override
    public void initView() {

        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        srlayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);

        // One view serves as both the footer and the load-more indicator, so its state is set by
        // hand after each page.
        loadMoreView = new LoadMoreView(getContext());
        swipeRecyclerView.addFooterView(loadMoreView);
        swipeRecyclerView.setLoadMoreView(loadMoreView);
        srlayout.setOnRefreshListener(this);
        swipeRecyclerView.setLoadMoreListener(this);
        swipeRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        isLoading = false;
        ll_classtype.setVisibility(View.VISIBLE);

    }

    @Override
    public void lazyLoad(){
    }

    @Override
    public void onResume() {
        super.onResume();

        // There is no adapter until a non-empty first page arrives, so the empty view is left as
        // it is until then.
        if (courseAdapter != null) {
            updateEmptyView(courseAdapter.data.size() == 0);
        }
    }

    // Requests the first page of the selected tab; tabType tags the request so stale responses are ignored
    public void loadCourses() {
        if(isOmo){
            tabType = 1;
            isLoading = true;
            ((TaskListTobePresenter) presenter).loadDatas();
        }else{
            tabType = 2;
            isLoading = true;
            ((TaskListTobePresenter) presenter).loadSystemCoursesWork();
        }
    }

    public void onCourseListLoaded(List<HomeCourse.HomeCourseDetailed> courses,int type) {
        AppLog.logInfo("initAdapter","a===="+tabType+"====b===="+type);
        // A reply for a tab that is no longer selected is dropped; for example, OMO data (type 1)
        // that arrives after a switch to system (tabType 2) is ignored.
        if (tabType != type){
            return;
        }
        // A null list is treated the same as an empty one.
        updateEmptyView(courses == null || courses.size() == 0);
        boolean hasCourses = courses != null && courses.size() > 0;

        // Yields 1 when this page has courses or a value above 0 is already stored, else 0; the
        // result is posted on RxBus as a TabDot and saved under unread.
        int unread = (hasCourses || PreferenceStore.getInstance().preferences.getInt("unread", 0) > 0) ? 1 : 0;
        TabDot dot = new TabDot();
        dot.setNum(unread);
        RxBus.getInstance().subject.onNext(dot);
        PreferenceStore.getInstance().putInt("unread", unread);

        if (hasCourses) {
            // A new adapter replaces any earlier one, so the list restarts from this page.
            courseAdapter = new TaskCourseAdapter(swipeRecyclerView, courses, 1,isOmo);
            courseAdapter.itemClickListener = itemClickListener;
            swipeRecyclerView.setAdapter(courseAdapter);

            // Exactly 10 items passes true for the second argument, and 7 items passes false; the
            // footer gets the opposite flag.
            swipeRecyclerView.loadMoreFinish(false, courses.size() == 10);
            loadMoreView.updateState(false, courses.size() != 10);
        } else {

            swipeRecyclerView.loadMoreFinish(true, false);
            loadMoreView.updateState(false, true);

            if (courseAdapter != null) {
                // Clears rows left over from an earlier result.
                courseAdapter.setData(null);
            }
        }

        srlayout.setRefreshing(false);
        isLoading = false;

    }

    public void appendCourses(List<HomeCourse.HomeCourseDetailed> courses) {
        isLoading = false;
        // Needs courseAdapter to exist, so a non-empty first page must have been applied before
        // this call.
        courseAdapter.appendData(courses);

        swipeRecyclerView.loadMoreFinish(false, courses.size() == 10);
        // Same 10-item test as for the first page, but here the shortfall goes to updateState's
        // first argument instead of its second.
        loadMoreView.updateState(courses.size() != 10, false);
    }

    @Override
    public void onRefresh() {
        // With no presenter yet no request is sent, but the spinner is still stopped below.
        if (presenter != null) {
            ((TaskListTobePresenter) presenter).pageIndex = 1;
            loadCourses();
        }
        // Hides the spinner after 1000 ms whatever the request does; srlayout is checked for null
        // because unbind can clear it before this runs.
        srlayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (srlayout != null) srlayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // The page is increased before loadCourses, so the request asks for the next page.
        loadMoreView.showLoading();
        ((TaskListTobePresenter) presenter).pageIndex++;
        loadCourses();
    }

    public RecyclerAdapter.OnItemClickListener itemClickListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object data, int position) {

            AppLog.logInfo("initAdapter","isclick===="+isLoading+"===isOMO=="+isOmo);

            // Taps that arrive while a list request is pending do nothing.
            if(isLoading){
                return;
            }

            HomeCourse.HomeCourseDetailed course = (HomeCourse.HomeCourseDetailed) data;
            if(isOmo){//点击OMO课
                // isOpen 0 only shows a toast; classroomType 1 opens the OMO detail screen at
                // once; any other open OMO course requests task data unless courseType is 1.
                if(course.isOpen == 0){
                    showToast(getResources().getString(R.string.no_class3));
                }else{
                    if(course.classroomType==1){
                        ClassCourseOmoDownActivity.start(getContext(),(HomeCourse.HomeCourseDetailed)data);
                    }else {
                        selectedCourse = course;
                        if(tipDialog==null){
                            tipDialog = new ToastDialog(getActivity());
                        }
                        if(course.courseType != 1){
                            ((TaskListTobePresenter) presenter).loadCoursesWork(course.classId);
                        }else{
                            tipDialog.setContent(getResources().getString(R.string.no_class3));
                        }
                    }
                }
            }else{//点击系统课
                selectedCourse = course;
                if(tipDialog==null){
                    tipDialog = new ToastDialog(getActivity());
                }
                // System courses with courseType 1 or lessonType 2 only get the tip text; all
                // others request task data by classId.
                if(course.courseType == 1 || course.lessonType == 2)
                    tipDialog.setContent(getResources().getString(R.string.no_class3));
                else
                    ((TaskListTobePresenter) presenter).loadTobeWorkData(course.classId);
            }
        }
    };

    /**
     * Relies on an earlier item click having set selectedCourse and tipDialog. A hasResource of 0
     * shows the tip text; any other value opens DoHomeWorkActivity for that course.
     */
    public void openHomework(int hasResource) {
        //打开任务
        if (hasResource == 0) {
            tipDialog.setContent(getResources().getString(R.string.no_class3));
        } else {
            DoHomeWorkActivity.start(getActivity(), selectedCourse.classId, selectedCourse.lessonName);
        }
    }

    @OnClick({R.id.tv_classtype_system,R.id.tv_classtype_omo})
    public void onClick(View v) {
        // Both tabs reset the page to 1 and set isOmo before loadCourses, which reads isOmo to
        // pick the request.
        switch (v.getId()) {
            case R.id.tv_classtype_system:
                updateTabStyle(false);
                ((TaskListTobePresenter) presenter).pageIndex = 1;
                isOmo =false;
                break;
            case R.id.tv_classtype_omo:
                updateTabStyle(true);
                ((TaskListTobePresenter) presenter).pageIndex = 1;
                isOmo =true;
                break;
            default:
                // Any other id leaves the state unchanged and sends no request.
                return;
        }
        loadCourses();
    }

    /**
     * The parameter shadows the field, so the styling follows the argument; onClick calls this
     * before it updates isOmo.
     */
    public void updateTabStyle(boolean isOmo) {
        tv_classtype_omo.setTextColor(isOmo ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.color_777777));
        tv_classtype_omo.setBackground(isOmo ? ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_press) : ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_nomal));

        tv_classtype_system.setTextColor(isOmo ? ContextCompat.getColor(getContext(), R.color.color_777777) : Color.WHITE);
        tv_classtype_system.setBackground(isOmo ? ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_nomal) : ContextCompat.getDrawable(getContext(), R.drawable.bg_classtype_press));

    }

    public void updateEmptyView(boolean isEmpty) {
        // A result can arrive after the activity has gone away, and in that case the views are not
        // touched.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        rl_nodata.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
        tv_nodata.setText(getResources().getString(R.string.nodata_tobepracticed));
    }

}
