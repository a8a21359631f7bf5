/*
 * Holds the constants shared by the call screens: the incoming-call vibration pattern, the
 * preference file name and keys used by LocalStorage, and the base URL given to the meeting
 * library.
 */
package com.peldavik.kiwari.appmaster.ui.main.call;

public class Constant {

    /**
     * Android reads this as wait, on, off, on and so on. After 0 ms it gives 34 pulses of 500 ms
     * with 33 gaps of 300 ms, 17000 + 9900 = 26900 ms in all.
     */
    public static final long[] mVibratePattern = new long[]{0, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500, 300,
            500, 300, 500, 300, 500, 300, 500, 300, 500};

    public static final String SESSION_USER_CALL = "session-user-call";

    public static final String SESSION_USER_CALLER = "session-user-caller";

    public static final String SESSION_CALLING = "session-calling";

    public static final String SESSION_GROUP_CALLING = "session-group-calling";

    public static final String SESSION_GROUP_CALL = "session-group-call";

    public static final String PREF_KEY = "session";

    public static final String SESSION_CALL_STAGE = "session-call-stage";

    public static final String BASE_URL_MEET = "https://meet.example";
}
