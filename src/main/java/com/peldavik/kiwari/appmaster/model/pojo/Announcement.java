package com.peldavik.kiwari.appmaster.model.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * A message from the server shown to every user.
 */
public class Announcement {
    @SerializedName("message")
    private String message;

    public String getMessage() { return message; }
}
