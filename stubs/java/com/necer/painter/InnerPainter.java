// Stand-in for the NCalendar library (yannecer), not served by any registry.
package com.necer.painter;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The default painter: marks the dates of the point list with a dot. */
public class InnerPainter implements CalendarPainter {

    private final BaseCalendar calendar;
    private final List<LocalDate> pointList = new ArrayList<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** Dates as yyyy-MM-dd; replaces the marked dates and redraws the calendar. */
    public void setPointList(List<String> list) {
        pointList.clear();
        for (String date : list) {
            try {
                pointList.add(LocalDate.parse(date));
            } catch (Exception e) {
                throw new RuntimeException("setPointList的参数需要 yyyy-MM-dd 格式的日期");
            }
        }
        calendar.notifyCalendar();
    }

    @Override
    public String getMark(LocalDate date) {
        return pointList.contains(date) ? "•" : "";
    }
}
