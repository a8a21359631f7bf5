/* Stand-in for the chat SDK's online-presence event on EventBus (com.peldavik.sdk, missing): written from its subscribers. */
package com.peldavik.sdk.chat.core.event;

import java.util.Date;

public class PeldavikUserStatusEvent {
    private final String user;
    private final boolean online;
    private final Date lastActive;

    public PeldavikUserStatusEvent(String user, boolean online, Date lastActive) {
        this.user = user; this.online = online; this.lastActive = lastActive;
    }

    public String getUser() { return user; }
    public boolean isOnline() { return online; }
    public Date getLastActive() { return lastActive; }
}
