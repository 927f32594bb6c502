/*
 * Static helpers that turn epoch timestamps into age, weekday, date and clock text. Most timestamp
 * inputs accept seconds or milliseconds, treating a value of at most ten digits as seconds and
 * multiplying it by 1000. calcAge writes its results into the shared static fields as well as
 * returning the text. getWeekday reads its formatter from the per-thread dateFormat, while the
 * other methods build a new formatter per call with the default locale and time zone unless a
 * locale is passed.
 */
package app.media;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * Results of the latest calcAge call, shared by every caller; ageText stays null until calcAge
     * first runs.
     */
    public static String ageText = null;
    public static int age;
    /**
     * 出生时间 - 年
     */
    public static int birthYear;

    /**
     * 出生时间 - 月
     */
    public static int birthMonth;

    /**
     * 出生时间 - 日
     */
    public static int birthDay;

    /**
     * Gives each thread its own SimpleDateFormat instance, since one SimpleDateFormat is not safe
     * to share across threads.
     */
    public static ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * 根据出生时间计算年龄
     *
     * @param birthday 出生日期
     * @return 年龄文本
     */
    public static String calcAge(long birthday) {

        // If anything in this block throws, the birth fields keep the values from an earlier call,
        // or 0 before any call.
        try {
            Calendar calendar = Calendar.getInstance();
            String birthTime = String.valueOf(birthday);

            long timestamp = 0;
            // A ten-digit value such as 946684800 is read as seconds and becomes 946684800000
            // milliseconds; a 13-digit value is used as is.
            if (birthTime.length() <= 10) {//秒转化为毫秒
                timestamp = Long.valueOf(birthday) * 1000;
            } else {
                timestamp = Long.valueOf(birthday);
            }
            calendar.setTime(new Date(timestamp));

            birthYear = calendar.get(Calendar.YEAR);
            birthMonth = calendar.get(Calendar.MONTH) + 1;
            birthDay = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Lowers the plain year difference by one when this year's birthday has not yet come; e.g.
        // a difference of 24 with current month 3 and birth month 5 gives monthLeft -2, so age
        // becomes 23.
        age = year - birthYear;
        int monthLeft = month - birthMonth;
        int dayLeft = day - birthDay;
        // A birth year equal to or after the current year yields 0 and skips the birthday
        // adjustment.
        if (age <= 0) {
            age = 0;
        } else if (monthLeft < 0 || (monthLeft == 0 && dayLeft < 0)) {
            age--;
        }
        ageText = String.valueOf(age) + "岁";

        return ageText;
    }


    /**
     * 获取时间点对应的星期
     *
     * @param time 时间戳
     * @return
     */
    public static String getWeekday(String time) {
        // Appending three zeros turns a seconds string into milliseconds before it is parsed as a
        // number.
        if(time.length() <= 10){
            time = time + "000";
        }
        SimpleDateFormat sdf = (SimpleDateFormat) dateFormat.get();
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        try {
            //当时时间戳转化成字符串
            String currrentTime = formatTime(Long.valueOf(time), "yyyy.MM.dd");
            //当前时间
            String sysTime = new SimpleDateFormat("yyyy.MM.dd").format(Calendar.getInstance().getTime());
            // A timestamp on the same calendar day as now returns the today label instead of a
            // weekday name.
            if (sysTime.equals(currrentTime)) {
                return "今日";
            } else {
                Pattern pattern = Pattern.compile("[0-9]*");
                if (pattern.matcher(time).matches()) {
                    calendar.setTime(new Date(Long.valueOf(time)));
                } else {
                    calendar.setTime(sdf.parse(sdf.format(new Date(Long.valueOf(time)))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays,
        // which starts with Sunday.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }

        return weekDays[w];
    }

    /*
     * 获取时区
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        return id;
    }

    /**
     * 格式化视频播放进度
     *
     * @param duration
     * @return
     */

    public static String formatDuration(int duration) {
        //1. 不到一分钟
        String playTime = "";
        // Seconds become mm:ss below one hour and hh:mm:ss from one hour up; e.g. 5 gives 00:05,
        // 125 gives 02:05, and 3725 is 1 hour with 125 left, giving 01:02:05.
        if (duration < 60) {
            if (duration < 10) {
                playTime = "00:0" + duration;
            } else {
                playTime = "00:" + duration;
            }
        } else if (duration >= 60 && duration < 3600) {
            //2. 大于一分钟，小于1小时
            int minute = duration / 60;
            int seconds = duration % 60;

            String minuteStr = "";
            String secondsStr = "";
            if (minute >= 10) {
                minuteStr = String.valueOf(minute);
            } else {
                minuteStr = "0" + minute;
            }

            if (seconds >= 10) {
                secondsStr = String.valueOf(seconds);
            } else {
                secondsStr = "0" + seconds;
            }

            playTime = minuteStr + ":" + secondsStr;
        } else {//大于一个小时
            int hour = duration / 3600;
            int last = duration % 3600;
            int minute = last / 60;

            int seconds = last % 60;
            String hourStr;
            String minuteStr;
            String secondsStr;

            if (hour >= 10) {
                hourStr = String.valueOf(hour);
            } else {
                hourStr = "0" + hour;
            }

            if (minute >= 10) {
                minuteStr = String.valueOf(minute);
            } else {
                minuteStr = "0" + minute;
            }

            if (seconds >= 10) {
                secondsStr = String.valueOf(seconds);
            } else {
                secondsStr = "0" + seconds;
            }

            playTime = new StringBuilder().append(hourStr).append(":").append(minuteStr).append(":").append(secondsStr).toString();
        }
        return playTime;
    }

    /**
     * 时间戳转化为字符串
     *
     * @param timeStamp 时间戳 10 或者 13 位
     * @param pattern   时间格式化
     * @return
     */
    public static String formatTime(long timeStamp, String pattern) {
        //不超过10位视为秒，乘以1000
        String timeStr = String.valueOf(timeStamp);
        // Seconds get scaled to milliseconds; a 13-digit millisecond value passes through
        // unchanged.
        if (timeStr.length() <= 10) {
            timeStamp = timeStamp * 1000;
        }
        Date date = new Date(timeStamp);
        Format format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 时间戳转化为字符串
     *
     * @param timeStamp 时间戳
     * @param pattern   时间格式化
     * @return
     */
    public static String formatTimeLocale(long timeStamp, String pattern, Locale locale) {
        //不超过10位视为秒，乘以1000
        String timeStr = String.valueOf(timeStamp);
        if (timeStr.length() <= 10) {
            timeStamp = timeStamp * 1000;
        }
        Date date = new Date(timeStamp);
        // The locale decides language-dependent output such as month and weekday names; the time
        // zone is still the default.
        Format format = new SimpleDateFormat(pattern, locale);
        return format.format(date);
    }

    /**
     * 按指定格式格式化时间戳
     */
    public static String formatTimestamp(String timeFormat, String timestamp) {
        // Same seconds-or-milliseconds rule as formatTime, but applied to the string by appending
        // zeros.
        if (timestamp.length() <= 10) {
            timestamp = timestamp + "000";
        }
        Date date;
        try {
            date = new Date(Long.valueOf(timestamp));
            SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
            TimeZone timeZone = TimeZone.getDefault();
            formatter.setTimeZone(timeZone);

            return formatter.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the timestamp is not a number or the pattern is rejected, so callers get an
        // empty string instead of an exception.
        return "";
    }

    /**
     * 日期通过字符串转化为字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format);
        return f.format(date);
    }

    /**
     * 获取当前系统时间
     *
     * @return 系统时间
     */
    public static String getCurrentTime() {
        // Calendar.getInstance with a locale still uses the device's default time zone, so this is
        // the local wall-clock time as HH:mm:ss.
        CharSequence stringBuilderca = android.text.format.DateFormat.format("HH:mm:ss",
                Calendar.getInstance(Locale.CHINA));
        String str = new StringBuilder().append(stringBuilderca).toString();
        return str;
    }

    /**
     * Formats only the minutes and seconds below one hour as two-digit mm:ss; e.g. 125 gives
     * 02:05, and 3725 also gives 02:05.
     */
    public static String formatMinutesSeconds(int value) {

        int hour = value / 3600; //小时
        int last = value % 3600;// 剩余时间
        int minute = last / 60; //分钟
        int seconds = last % 60;//秒

        String minuteStr = String.format("%02d", minute);
        String secondStr = String.format("%02d", seconds);
        return new StringBuilder().append(minuteStr).append(":").append(secondStr).toString();

    }


    public static String toUnixSeconds(String time) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(time)) return null;

        // Parses a yyyy-MM-dd date as midnight in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        // A parse failure returns null above, so date is set here.
        long l = date.getTime();
        // Milliseconds divided by 1000 give whole Unix seconds, returned as text.
        return String.valueOf(l / 1000L);
    }
}
