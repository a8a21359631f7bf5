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
}
