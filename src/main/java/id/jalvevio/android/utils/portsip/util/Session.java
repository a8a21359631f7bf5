/*
 * A plain holder whose public fields are read and written directly. Reset returns every field
 * except lineName to its idle value, so the line can be reused for the next call.
 */
package id.jalvevio.android.utils.portsip.util;

/**
 * One call line: the PortSIP session id of its call, the remote party and the state that
 * PortsipService and the call screens set from the engine's events. An idle line is CLOSED with
 * session id -1.
 */
public class Session {
    public enum CALL_STATE_FLAG { INCOMING, TRYING, RINGING, CONNECTED, FAILED, CLOSED, OFFLINE, OUTDATED, OTHERCALL, END }

    public long sessionID = -1;
    public String lineName;
    public String remote;
    public String displayName;
    public String otherEmail;
    public boolean hasVideo;
    public boolean isCaller;
    public boolean bEarlyMedia;
    public boolean bMute;
    /**
     * A new line starts CLOSED, which isIdle counts as free.
     */
    public CALL_STATE_FLAG state = CALL_STATE_FLAG.CLOSED;

    public Session(String lineName) {
        this.lineName = lineName;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /** A line is free for a new call unless a call on it is ringing, being placed or connected. */
    public boolean isIdle() {
        // FAILED, CLOSED, OFFLINE, OUTDATED, OTHERCALL and END all count as idle, so a failed
        // call's line can be reused at once.
        return state != CALL_STATE_FLAG.INCOMING && state != CALL_STATE_FLAG.TRYING
                && state != CALL_STATE_FLAG.RINGING && state != CALL_STATE_FLAG.CONNECTED;
    }

    public void Reset() {
        sessionID = -1;
        remote = null;
        displayName = null;
        otherEmail = null;
        hasVideo = false;
        isCaller = false;
        bEarlyMedia = false;
        bMute = false;
        state = CALL_STATE_FLAG.CLOSED;
    }
}
