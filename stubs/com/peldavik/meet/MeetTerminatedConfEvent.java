package com.peldavik.meet;

/**
 * Stand-in for the conference SDK's event that a conference ended (posted on EventBus).
 */
public class MeetTerminatedConfEvent {
    private final String roomId;

    public MeetTerminatedConfEvent(String roomId) { this.roomId = roomId; }

    public String getRoomId() { return roomId; }
}
