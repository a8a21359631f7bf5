/*
 * Immutable triple of display name, code and phone prefix, set in the constructor and read only
 * through getters.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

/**
 * A country with its ISO code and phone prefix.
 */
public class CountryCode {
    private String name;
    private String code;
    private String prefixPhoneNumber;

    public CountryCode(String name, String code, String prefixPhoneNumber) {
        this.name = name;
        this.code = code;
        this.prefixPhoneNumber = prefixPhoneNumber;
    }

    public String getName() { return name; }
    public String getCode() { return code; }
    public String getPrefixPhoneNumber() { return prefixPhoneNumber; }
}
