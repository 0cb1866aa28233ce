package com.solreren.familyservice.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The hour of the day now, 0 to 23. After 17 the order forms drop today from the dates.
     */
    public static int getDate() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The time the given number of hours from now.
     */
    public static Date getDateAfterHour(int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /**
     * Parses the text with the pattern; null when it does not match.
     */
    public static Date parseToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * from minus to, in minutes (unit 0, the only unit asked for); positive when to is earlier.
     * 0 when either date is missing.
     */
    public static long getTimeDifference(Date from, Date to, int unit) {
        if (from == null || to == null) {
            return 0;
        }
        return (from.getTime() - to.getTime()) / (60 * 1000L);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm", the form the order time is sent in.
     */
    public static String getCurrentDateyyyyMMddHHmm() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
