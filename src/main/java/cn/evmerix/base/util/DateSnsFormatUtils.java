/*
 * Formats a message time relative to the current day, choosing the pattern by comparing calendar
 * year and day of year.
 */
package cn.evmerix.base.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间：今天 HH:mm / 昨天 HH:mm / 今年 MM-dd HH:mm / 更早 yyyy-MM-dd
 */
public class DateSnsFormatUtils {

    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else {
            // This is the day-of-year difference within the same year. Viewed on March 2, a time
            // on March 1 gives 1 and shows as yesterday. A later time in the same year gives a
            // negative value and falls through to the month-day pattern.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "今天 HH:mm";
            } else if (days == 1) {
                pattern = "昨天 HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        }
        // A new SimpleDateFormat is built for each call, which keeps the method usable from
        // several threads, since that class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
