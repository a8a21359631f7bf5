/*
 * Fixed table of countries behind the country picker. getAll builds the picker's labels in table
 * order, so a picker index is also an index into the table. The lookups map an ISO code back to
 * that index or to its phone prefix.
 */
package com.peldavik.kiwari.appmaster.util;

import com.peldavik.kiwari.appmaster.model.pojo.CountryCode;

import java.util.Locale;

/**
 * Countries with their ISO codes and phone prefixes, for the country picker.
 */
public class CountryCodeUtil {
    /**
     * Order matters: index 0 is the fallback for unknown codes, and picker positions point into
     * this array.
     */
    private static final CountryCode[] CODES = {
            new CountryCode("Indonesia", "ID", "+62"),
            new CountryCode("Malaysia", "MY", "+60"),
            new CountryCode("Singapore", "SG", "+65"),
            new CountryCode("Brunei", "BN", "+673"),
            new CountryCode("Thailand", "TH", "+66"),
            new CountryCode("Philippines", "PH", "+63"),
            new CountryCode("Vietnam", "VN", "+84"),
            new CountryCode("Timor-Leste", "TL", "+670"),
            new CountryCode("Australia", "AU", "+61"),
            new CountryCode("Japan", "JP", "+81"),
            new CountryCode("United States", "US", "+1"),
    };

    public static CharSequence[] getAll() {
        CharSequence[] names = new CharSequence[CODES.length];
        // For example, the Brunei entry gives "Brunei (+673)".
        for (int i = 0; i < CODES.length; i++) names[i] = CODES[i].getName() + " (" + CODES[i].getPrefixPhoneNumber() + ")";
        return names;
    }

    /** Index of the ISO code, 0 (Indonesia) when unknown. */
    public static int findPosition(String code) {
        for (int i = 0; i < CODES.length; i++) if (CODES[i].getCode().equalsIgnoreCase(code)) return i;
        return 0;
    }

    public static String findPrefixPhoneNumber(String code) {
        // Null becomes an empty code, which matches no entry and so yields Indonesia's +62.
        return CODES[findPosition(code == null ? "" : code.toUpperCase(Locale.US))].getPrefixPhoneNumber();
    }

    public static CountryCode getCountryCode(int position) {
        // There is no bounds check, so a position outside 0 to 10 throws.
        return CODES[position];
    }
}
