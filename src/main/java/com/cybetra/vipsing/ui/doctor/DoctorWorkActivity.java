/*
 * Shows two list fragments of the same class, one for ongoing homework and one for finished
 * homework, in a swipeable pager that stays in step with two radio tabs. Checking a tab moves the
 * pager, swiping the pager checks the matching tab, and each check change swaps the two tab text
 * sizes. Pull-to-refresh reloads the fragment that belongs to the checked tab. A string event on
 * the shared bus reloads the ongoing list.
 */
package com.cybetra.vipsing.ui.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.MainPagerAdapter;
import com.cybetra.vipsing.base.BaseActivity;

import app.rx.ApiRequester;
import app.presenter.DoctorWorkBase;
import app.media.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生作业  "我的作业"
 */
public class DoctorWorkActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.viewpager)
    public ViewPager2 viewpager;
    @BindView(R.id.rb_course_ing)
    public RadioButton rb_course_ing;
    @BindView(R.id.rb_course_over)
    public RadioButton rb_course_over;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mRefreshLayout;

    /**
     * Fragment order matters: index 0 is the ongoing list and index 1 the finished list, matching
     * setCurrentItem(0) and setCurrentItem(1) in onCheckedChanged and the position test in the
     * page callback.
     */
    public MainPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts with no extras, so the "selectposition" read in initView falls back to page 0.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DoctorWorkActivity.class);
        context.startActivity(starter);
    }
    /**
     * Kept as fields so onRefresh and the bus subscriber can call loadData on a specific page
     * without going through the adapter.
     */
    public DoctorWorkingFragment workingFragment;
    public DoctorWorkingFragment finishedFragment;

    @Override
    public ApiRequester createPresenter() {
        return new DoctorWorkBase(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_work;
    }

    @Override
    public void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        rb_course_ing.setOnCheckedChangeListener(this);
        rb_course_over.setOnCheckedChangeListener(this);
        // The "isfinish" argument decides which state query each fragment sends, so it is set
        // before the fragments are handed to the adapter.
        workingFragment = new DoctorWorkingFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isfinish",false);
        workingFragment.setArguments(bundle);
        finishedFragment = new DoctorWorkingFragment();
        Bundle finishbundle = new Bundle();
        finishbundle.putBoolean("isfinish",true);
        finishedFragment.setArguments(finishbundle);
        fragments.add(workingFragment);
        fragments.add(finishedFragment);

        pagerAdapter = new MainPagerAdapter(this, fragments);
        viewpager.setAdapter(pagerAdapter);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 checks the finished tab. Checking a radio fires
                // onCheckedChanged, which calls setCurrentItem with the page already shown.
                if (position == 0) {
                    rb_course_ing.setChecked(true);
                } else {
                    rb_course_over.setChecked(true);
                }
            }
        });


        // A limit equal to the page count (2) keeps both pages attached, so switching tabs does
        // not recreate either list.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setUserInputEnabled(true);
        // Opens on the page passed in the "selectposition" extra, or 0 (ongoing) if it is absent.
        viewpager.setCurrentItem(getIntent().getIntExtra("selectposition",0));
    }

    @Override
    public void initData() {
        // The subscription handle is stored in disposable, and onError and onComplete do nothing.
        // Only the exact string "doctordoworkfinish" triggers a reload, and only of the ongoing
        // list.
        RxBus.getInstance().ofType(String.class).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                if(((String)o).equals("doctordoworkfinish")){
                    workingFragment.loadData();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_course_ing:
                // The checked tab gets size 13 and the other gets 11. For example, switching to
                // the finished tab fires this method for both radios, unchecking ongoing and
                // checking finished, and both calls leave finished at 13 and ongoing at 11.
                rb_course_ing.setTextSize(isChecked ? 13 : 11);
                rb_course_over.setTextSize(isChecked ? 11 : 13);
                if (isChecked) {
                    viewpager.setCurrentItem(0);
                }
                break;
            case R.id.rb_course_over:
                rb_course_over.setTextSize(isChecked ? 13 : 11);
                rb_course_ing.setTextSize(isChecked ? 11 : 13);
                if (isChecked) {
                    viewpager.setCurrentItem(1);
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // The checked tab, not the pager position, picks which list reloads.
        DoctorWorkingFragment fragment = rb_course_ing.isChecked() ? workingFragment : finishedFragment;
        fragment.loadData();

        // The spinner stops after a fixed 1200 ms, not when loading ends. The null check covers
        // the field being cleared by unbind during that delay.
        mRefreshLayout.postDelayed(() -> {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }, 1200);
    }

}
