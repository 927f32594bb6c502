/*
 * Hosts the pending and finished task lists as two pages of a ViewPager2 driven by a segment tab
 * layout, keeping the tab, the page and currentTab in step in both directions. initView only
 * labels the tabs; the child fragments, adapter and both sync listeners are created in lazyLoad.
 * onResume reloads the pending list from page one each time this fragment resumes, once that child
 * exists and its views are bound.
 */
package com.cybetra.vipsing.ui.task;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainPagerAdapter;
import com.cybetra.vipsing.base.NewLazyFragment;
import com.cybetra.vipsing.widget.SegmentTabLayoutAfterClass;

import app.presenter.TaskListTobePresenter;
import app.rx.ApiRequester;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends NewLazyFragment {
    /**
     * Page order matters: index 0 is the pending list and index 1 the finished list, matching the
     * tab labels.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public TaskListTobeFragment tobeFragment;

    public TaskListFinishFragment finishFragment;

    public int currentTab = 0;

    public MainPagerAdapter pagerAdapter;
    @BindView(R.id.tl_3)
    public SegmentTabLayoutAfterClass tl_3;
    @BindView(R.id.viewpager)
    public ViewPager2 viewpager2;

    @Override
    public void onResume() {
        super.onResume();
        TaskListTobeFragment taskListTobeFragment = this.tobeFragment;
        // tobeFragment stays null until lazyLoad runs, and srlayout stays null until the child's
        // views are bound, so early resumes do nothing.
        if (taskListTobeFragment != null && taskListTobeFragment.srlayout != null) {
            // Reload the pending list from its first page
            ApiRequester presenter = taskListTobeFragment.presenter;
            if (presenter != null) {
                ((TaskListTobePresenter) presenter).pageIndex = 1;
                taskListTobeFragment.loadCourses();
            }
        }
    }

    @Override
    public ApiRequester createPresenter() {
        // No presenter here; each child list creates its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initView() {
        // The two labels must stay in the same order as the pages added in lazyLoad.
        this.tl_3.setTabData(new String[]{"待练习", "已结束"});
        this.tl_3.setCurrentTab(this.currentTab);
    }

    @Override
    public void lazyLoad() {
        this.tobeFragment = new TaskListTobeFragment();
        this.finishFragment = new TaskListFinishFragment();
        this.fragments.add(this.tobeFragment);
        this.fragments.add(this.finishFragment);
        this.pagerAdapter = new MainPagerAdapter(getActivity(), this.fragments);
        this.viewpager2.setAdapter(this.pagerAdapter);
        this.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TaskFragment taskFragment = TaskFragment.this;
                // Page changes update the tab, so tab and pager never disagree.
                taskFragment.currentTab = position;
                taskFragment.tl_3.setCurrentTab(position);
            }
        });
        this.tl_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                TaskFragment taskFragment = TaskFragment.this;
                taskFragment.currentTab = position;
                // Tab selection moves the pager; the page callback then sets the same tab again,
                // which is harmless.
                taskFragment.viewpager2.setCurrentItem(position);
                if (position == 0) {
                    if (taskFragment.tobeFragment == null) {
                        throw null;
                    }
                } else if (position == 1 && taskFragment.finishFragment == null) {
                    throw null;
                }
            }
        });
        // With a limit of 2, both pages stay alive, so switching tabs does not recreate a list or
        // lose its loaded data.
        this.viewpager2.setOffscreenPageLimit(this.fragments.size());
        // Swiping is turned off; only the tabs change pages.
        this.viewpager2.setUserInputEnabled(false);
    }
}
