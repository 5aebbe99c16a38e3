package com.zalrito.mz_seller.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date texts relative to now. Days are "yyyy-MM-dd", as in the server's "date time" values.
 */
public class TimeUtils {
    public static String getCurrentData() {
        return getSpecifyData(0);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; it uses the
        // default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /**
     * The day offset days from today (negative for the past), e.g. -6 for the start of the last
     * seven days.
     */
    public static String getSpecifyData(int offset) {
        Calendar calendar = Calendar.getInstance();
        // Rolls over months and years: an offset of -6 on the 3rd gives a day in the previous
        // month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * The month monthsAgo months before this one as "yyyyMM", the month part of the "yyyyMMdd"
     * settle dates.
     */
    public static String getMonthData(int monthsAgo) {
        Calendar calendar = Calendar.getInstance();
        // Pinning day 1 keeps the result in the target month whatever today's day is: from 31
        // March, one month back is February.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -monthsAgo);
        return new SimpleDateFormat("yyyyMM").format(calendar.getTime());
    }
}
