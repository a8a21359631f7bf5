/*
 * Calendar-based helpers that turn dates into the strings and numbers that chat lists and profiles
 * show, all in the device's default time zone. Parsing and age work with "yyyy-MM-dd" dates. The
 * split helpers return year, month and day as separate ints.
 */
package com.peldavik.kiwari.appmaster.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the chat lists and profiles.
 */
public class DateUtil {

    /** The timestamp as the chat server keeps it; null stays null. */
    public static Date reformatPeldavikDate(Date date) {
        return date;
    }

    /** Time of day for today's messages, "Kemarin" for yesterday's, else the date. */
    public static String getLastMessageTimestamp(Date date) {
        if (date == null) return "";
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // The same calendar day means matching year and day of year. A time later today also lands
        // here.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        // Stepping now back one day also handles the year change: on 1 January, 31 December of the
        // year before compares equal.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "Kemarin";
        }
        // Older dates and dates after today fall through to the short date, so 5 March 2024
        // becomes 05/03/24.
        return new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date);
    }

    /** Parses "yyyy-MM-dd"; null when empty or malformed. */
    public static Date dateOnlyStringToDate(String date) {
        if (date == null || date.isEmpty()) return null;
        try {
            // Locale.US keeps the digits independent of the device language. Text that does not
            // start in this pattern throws ParseException, which becomes null.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole years from the date to today; 0 for null. */
    public static int getAge(Date date) {
        if (date == null) return 0;
        Calendar dob = Calendar.getInstance();
        dob.setTime(date);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // One is subtracted while this year's birthday is still ahead. For example, a birth on day
        // 200 checked on day 150 gives the year difference minus one.
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) age--;
        return age;
    }

    /** Year, zero-based month and day of today. */
    public static int[] getDateSplitNow() {
        return getDateSplit(new Date());
    }

    /** Year, zero-based month and day of the date. */
    public static int[] getDateSplit(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, so March comes out as 2.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }
}
