/* Stand-in for the chat SDK's date helpers (com.peldavik.sdk, missing): written from its callers. */
package com.peldavik.sdk.chat.core.util;

import java.util.Calendar;
import java.util.Date;

public final class PeldavikDateUtil {
    private PeldavikDateUtil() {}

    /** True when both dates fall on the same calendar day in the default time zone. */
    public static boolean isDateEqualIgnoreTime(Date a, Date b) {
        if (a == null || b == null) return a == b;
        Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
        x.setTime(a);
        y.setTime(b);
        return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
    }

    /** How long ago a date was: "just now", "5 minutes ago", "3 hours ago", "yesterday" or the date. */
    public static String getRelativeTimeDiff(Date date) {
        if (date == null) return "";
        long diff = System.currentTimeMillis() - date.getTime();
        long minutes = diff / 60000, hours = minutes / 60, days = hours / 24;
        if (minutes < 1) return "just now";
        if (hours < 1) return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        if (days < 1) return hours + (hours == 1 ? " hour ago" : " hours ago");
        if (days == 1) return "yesterday";
        return new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.getDefault()).format(date);
    }
}
