package cn.evmerix.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    public static String formatDataTime(long millis) {
        // Uses the device time zone; millis are milliseconds, so a seconds value must be
        // multiplied by 1000 first.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The part before the "T" of a timestamp such as "2019-03-01T00:00:00"; null, or a value with
     * no "T", is returned as it is.
     */
    public static String datePart(String value) {
        if (value == null) {
            return null;
        }
        int t = value.indexOf("T");
        return t < 0 ? value : value.substring(0, t);
    }
}
