/*
 * Turns a millisecond timestamp into a relative Chinese label, or into a yyyy-MM-dd date once the
 * gap reaches 30 days.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {
    public static final long MINUTE = 60 * 1000L;
    public static final long HOUR = 60 * MINUTE;
    public static final long DAY = 24 * HOUR;

    //距今多久，如“3分钟前”
    public static String formatTime(long time) {
        long gap = System.currentTimeMillis() - time;
        // Future timestamps give a negative gap, so they also fall into this first branch.
        if (gap < MINUTE) {
            return "刚刚";
        } else if (gap < HOUR) {
            // Integer division rounds down: a gap of 150000 ms gives 2 minutes.
            return gap / MINUTE + "分钟前";
        } else if (gap < DAY) {
            return gap / HOUR + "小时前";
        } else if (gap < 30 * DAY) {
            return gap / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
