/*
 * Gson-mapped server message with an active flag; a missing key leaves message null and isActive
 * false.
 */
package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A message from the server shown to every user.
 */
public class Announcement {
    @SerializedName("message")
    private String message;

    @SerializedName("is_active")
    private boolean isActive;

    public String getMessage() { return message; }

    public boolean getIsActive() { return isActive; }
}
