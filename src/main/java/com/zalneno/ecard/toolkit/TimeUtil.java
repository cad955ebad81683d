/*
 * Gives the current time as text and shortens server timestamps to minute precision, using
 * China-locale patterns.
 */
package com.zalneno.ecard.toolkit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss（与服务器的 createTime 相同）
     */
    public static String getCurrentTime() {
        // Each call builds its own SimpleDateFormat, so no formatter state is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为精确到分钟的 yyyy-MM-dd HH:mm；无法解析时原样返回
     */
    public static String dateToStrWithHour(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            // Seconds are dropped, not rounded: 12:34:59 becomes 12:34.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
