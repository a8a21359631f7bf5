/*
 * A process-wide singleton holding four call lines, each a Session created once in the constructor
 * and reused through Reset, so no line is ever null. currentLine picks the line for new outgoing
 * calls, incoming calls take a line through findIdleSession, and onCallsClosed moves currentLine
 * to a line still in a call. Lookups scan the lines in index order and return the first match.
 */
package id.jalvevio.android.utils.portsip.util;

import com.portsip.PortSipEnumDefine;
import com.portsip.PortSipSdk;

import java.util.HashSet;
import java.util.Set;

/**
 * The app-wide call lines and SIP account flags: online (the account is meant to be registered),
 * regist (the server accepted the registration), the lines' sessions and the audio devices.
 */
public class CallManager {
    public static final int MAX_LINES = 4;
    private static CallManager instance;

    public boolean online;
    public boolean regist;
    private final Session[] sessions = new Session[MAX_LINES];
    private int currentLine = 0;
    private PortSipEnumDefine.AudioDevice currentAudioDevice = PortSipEnumDefine.AudioDevice.NONE;
    private final Set<PortSipEnumDefine.AudioDevice> audioDevices = new HashSet<>();

    private CallManager() {
        for (int i = 0; i < MAX_LINES; i++) sessions[i] = new Session("line " + (i + 1));
    }

    public static synchronized CallManager Instance() {
        if (instance == null) instance = new CallManager();
        return instance;
    }

    /** The line a new outgoing call is placed on. */
    public Session getCurrentSession() {
        return sessions[currentLine];
    }

    /** An idle line for an incoming call, the current line first; the current line when all are busy. */
    public Session findIdleSession() {
        if (sessions[currentLine].isIdle()) return sessions[currentLine];
        for (Session s : sessions) if (s.isIdle()) return s;
        // With all four lines busy this returns the busy current line, so callers must check
        // isIdle before using it.
        return sessions[currentLine];
    }

    public Session findSessionBySessionID(long sessionID) {
        // Every idle line holds -1, so looking up -1 returns the first line still at -1.
        for (Session s : sessions) if (s.sessionID == sessionID) return s;
        return null;
    }

    public Session findIncomingCall() {
        for (Session s : sessions) if (s.state == Session.CALL_STATE_FLAG.INCOMING) return s;
        return null;
    }

    public boolean hasActiveSession() {
        for (Session s : sessions) if (!s.isIdle()) return true;
        return false;
    }

    /** Moves the current line to a call still going on, so the minimized-call bar follows it. */
    public void onCallsClosed() {
        for (int i = 0; i < MAX_LINES; i++) {
            if (!sessions[i].isIdle()) {
                currentLine = i;
                // With no busy line, currentLine stays where it was.
                return;
            }
        }
    }

    public void hangupAllCalls(PortSipSdk engine) {
        for (Session s : sessions) {
            if (!s.isIdle()) engine.hangUp(s.sessionID);
            // Busy lines are hung up through the engine before every line is reset. currentLine is
            // kept here, unlike resetAll, which also resets the lines but hangs up nothing.
            s.Reset();
        }
    }

    public void resetAll() {
        for (Session s : sessions) s.Reset();
        currentLine = 0;
    }

    public void setSelectalbeAudioDevice(PortSipEnumDefine.AudioDevice current, Set<PortSipEnumDefine.AudioDevice> devices) {
        currentAudioDevice = current;
        audioDevices.clear();
        // A null set leaves no selectable devices.
        if (devices != null) audioDevices.addAll(devices);
    }

    /** "sip:0812@host" gives "0812". */
    public String getNumberFromSession(Session session) {
        String remote = session.remote == null ? "" : session.remote;
        int at = remote.indexOf('@');
        // Every "sip:" is removed. A remote with no '@', such as "sip:0812", gives "0812", and a
        // null remote gives an empty string.
        return (at >= 0 ? remote.substring(0, at) : remote).replace("sip:", "");
    }
}
