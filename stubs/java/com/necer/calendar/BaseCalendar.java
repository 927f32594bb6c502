// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import java.time.LocalDate;

/**
 * A plain calendar: rows of seven day cells (Monday first) for the checked date's month or week.
 * A tap checks a date; the painter adds a mark under marked dates.
 */
public class BaseCalendar extends LinearLayout {

    private CalendarState calendarState = CalendarState.MONTH;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarPainter calendarPainter = new InnerPainter(this);
    private CalendarBackground weekCalendarBackground;
    private OnCalendarChangedListener onCalendarChangedListener;
    private OnCalendarStateChangedListener onCalendarStateChangedListener;
    private LocalDate checkedDate = LocalDate.now();

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        notifyCalendar();
    }

    public void toLastPager() {
        moveTo(calendarState == CalendarState.MONTH ? checkedDate.minusMonths(1).withDayOfMonth(1) : checkedDate.minusWeeks(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        moveTo(calendarState == CalendarState.MONTH ? checkedDate.plusMonths(1).withDayOfMonth(1) : checkedDate.plusWeeks(1), DateChangeBehavior.PAGE);
    }

    public void toMonth() {
        setCalendarState(CalendarState.MONTH);
    }

    public void toWeek() {
        setCalendarState(CalendarState.WEEK);
    }

    public CalendarState getCalendarState() {
        return calendarState;
    }

    public void setCalendarState(CalendarState state) {
        boolean changed = state != calendarState;
        calendarState = state;
        notifyCalendar();
        if (changed && onCalendarStateChangedListener != null) {
            onCalendarStateChangedListener.onCalendarStateChange(state);
        }
    }

    public void setCheckMode(CheckModel checkModel) {
        // The mode is only stored, so dates are checked the same way in either mode; in the
        // library SINGLE_DEFAULT_UNCHECKED leaves a newly shown page with no checked date.
        this.checkModel = checkModel;
    }

    public void setWeekCalendarBackground(CalendarBackground background) {
        this.weekCalendarBackground = background;
        notifyCalendar();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        this.onCalendarStateChangedListener = listener;
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    private void moveTo(LocalDate date, DateChangeBehavior behavior) {
        checkedDate = date;
        notifyCalendar();
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, date.getYear(), date.getMonthValue(), date, behavior);
        }
    }

    /** Rebuilds the day cells. */
    public void notifyCalendar() {
        removeAllViews();
        LocalDate first;
        int rows;
        if (calendarState == CalendarState.MONTH) {
            LocalDate monthStart = checkedDate.withDayOfMonth(1);
            // Weeks always start on Monday here, while NCalendar lets an attribute choose the
            // first day of the week.
            first = monthStart.minusDays(monthStart.getDayOfWeek().getValue() - 1);
            rows = (int) Math.ceil((monthStart.getDayOfWeek().getValue() - 1 + monthStart.lengthOfMonth()) / 7.0);
        } else {
            first = checkedDate.minusDays(checkedDate.getDayOfWeek().getValue() - 1);
            rows = 1;
        }
        if (calendarState == CalendarState.WEEK && weekCalendarBackground != null) {
            // Both distances are passed as 0 because nothing folds here; in the library they tell
            // how far the calendar has moved between month and week while it folds.
            Drawable background = weekCalendarBackground.getBackgroundDrawable(checkedDate, 0, 0);
            setBackground(background);
        }
        for (int row = 0; row < rows; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 7; column++) {
                final LocalDate date = first.plusDays(row * 7L + column);
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                cell.setText(date.getDayOfMonth() + "\n" + calendarPainter.getMark(date));
                boolean inMonth = calendarState == CalendarState.WEEK || date.getMonth() == checkedDate.getMonth();
                cell.setTextColor(date.equals(checkedDate) ? Color.RED : inMonth ? Color.BLACK : Color.LTGRAY);
                cell.setOnClickListener(v -> moveTo(date, DateChangeBehavior.CLICK));
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
