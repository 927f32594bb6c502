/*
 * A class timetable screen: a collapsible calendar on top and a list of lessons below. Every date
 * change goes through showDate, whether it comes from initData with today's date or from the
 * calendar's change listener; showDate sets the title and calls the presenter's month and day
 * loaders. showSchedule swaps between the list and an empty image and reuses a single adapter. The
 * buttons turn months, fold and unfold the calendar or close the screen, and a state listener
 * keeps the fold icon in step.
 */
package com.cybetra.vipsing.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarBackground;
import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.RecyclerAdapter;
import com.cybetra.vipsing.adapter.SchoolTableAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.ClassSchedule;

import app.rx.ApiRequester;
import app.presenter.SchoolTablePresenter;

import java.util.List;

import java.time.LocalDate;

public class SchoolTableActivity extends BaseActivity {

    @BindView(R.id.tv_calendar_title)
    public TextView tv_calendar_title;
    @BindView(R.id.iv_calendar_stretch)
    public ImageView iv_calendar_stretch;
    @BindView(R.id.miui9Calendar)
    public Miui9Calendar miui9Calendar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_calendar_nodata)
    public ImageView iv_calendar_nodata;

    public int selectedIndex;

    public SchoolTableAdapter adapter;
    public RecyclerAdapter.OnItemClickListener itemClickListener = new RecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, Object item, int position) {
        }
    };

    @Override
    public ApiRequester createPresenter() {
        return new SchoolTablePresenter(this);
    }

    /**
     * Opens the screen with no extras; initData starts from today's date.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SchoolTableActivity.class));
    }

    @Override
    public void initData() {
        showDate(LocalDate.now());
    }

    /** The checked date: the month title, the month's lesson days and the day's timeline. */
    public void showDate(LocalDate date) {
        // The year and month are joined with the year and month characters, and the month is not
        // zero-padded, so month value 3 shows as 3月.
        tv_calendar_title.setText(date.getYear() + "年" + date.getMonthValue() + "月");
        ((SchoolTablePresenter) presenter).loadMonthDates(date);
        ((SchoolTablePresenter) presenter).loadDaySchedule(date);
    }

    public void showSchedule(List<ClassSchedule> scheduleList) {
        // An empty list hides the list view and shows the no-data image; a non-empty list does the
        // reverse.
        if (scheduleList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            iv_calendar_nodata.setVisibility(View.VISIBLE);
        } else {
            iv_calendar_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter is created once. Later lists are copied into its data so the same
            // adapter and click listener stay attached.
            if (adapter == null) {
                adapter = new SchoolTableAdapter(recyclerView, scheduleList);
                adapter.itemClickListener = itemClickListener;
                recyclerView.setAdapter(adapter);
            } else {
                adapter.data.clear();
                adapter.data.addAll(scheduleList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_last_month, R.id.iv_next_month, R.id.iv_calendar_stretch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_last_month:
                // Only the calendar is moved here; if that changes the checked date, the change
                // listener set in initView refreshes the title and lessons.
                miui9Calendar.toLastPager(); //切换上个月
                break;
            case R.id.iv_next_month:
                miui9Calendar.toNextPager(); //切换下个月
                break;
            case R.id.iv_calendar_stretch:
                // Toggles between week and month view; the fold icon is set by the state listener
                // in initView, not here.
                if (miui9Calendar.getCalendarState() == CalendarState.WEEK) {
                    miui9Calendar.toMonth();
                } else {
                    miui9Calendar.toWeek();
                }
                break;
        }
    }

    @Override
    public void initView() {
        miui9Calendar.setCalendarState(CalendarState.MONTH);
        // The calendar opens in month view and allows one checked date at a time.
        miui9Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        // One transparent drawable is fetched once and returned for every date of the week view.
        Drawable background = ContextCompat.getDrawable(this, R.color.transparent);
        miui9Calendar.setWeekCalendarBackground(new CalendarBackground() {
            @Override
            public Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance) {
                return background;
            }
        });
        // A tapped date or a turned page loads that date's lessons.
        miui9Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Only the checked date is used; the year, month and change behaviour arguments
                // are ignored.
                showDate(localDate);
            }
        });

        miui9Calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState calendarState) {
                // States are compared by value: month view shows the push icon, and any other
                // state shows the pull icon.
                if (calendarState.getValue() == CalendarState.MONTH.getValue()) {
                    iv_calendar_stretch.setImageDrawable(ContextCompat.getDrawable(SchoolTableActivity.this, R.mipmap.ic_calendar_push));
                } else {
                    iv_calendar_stretch.setImageDrawable(ContextCompat.getDrawable(SchoolTableActivity.this, R.mipmap.ic_calendar_pull));
                }
            }
        });
        // A vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_timetable;
    }
}
