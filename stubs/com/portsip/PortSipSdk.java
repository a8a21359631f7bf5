/*
 * Every method returns at once, and registration and call results arrive later through the
 * listener on the main thread. The real engine produces those events from SIP traffic and media
 * that it runs itself.
 */
package com.portsip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import id.jalvevio.domain.utils.ServerUrl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the PortSIP SDK's engine (the VoIP SDK is not served by any registry): the members
 * the app calls, with no SIP on the wire and no media. Registration asks the Asterisk server's REST
 * side whether the account is a known peer ({@code GET http://<sip server>:3000/isvalid/<user>},
 * the host and port of Constants.BASE_URL_SIP_ASTERISK, through ServerUrl so a run reaches the
 * stand-in server). Calls are connected between the engines registered in this process (a test
 * registers a second engine as the other party): call() rings the callee's engine, answerCall(),
 * rejectCall() and hangUp() tell the other side, each event on the main thread. A call to a known
 * peer that no engine here has registered fails with 503, to an unknown number with 404.
 */
public class PortSipSdk {
    private static final Map<String, PortSipSdk> REGISTERED = new ConcurrentHashMap<>();
    private static final Map<Long, Leg> LEGS = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static final ExecutorService NET = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "portsip-standin");
        t.setDaemon(true);
        return t;
    });

    /** One end of a call: its session id on its engine, and the other end once it rings. */
    private static final class Leg {
        final long id;
        final PortSipSdk engine;
        Leg other;

        Leg(PortSipSdk engine) {
            this.id = IDS.incrementAndGet();
            this.engine = engine;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile OnPortSIPEvent listener;
    private String userName, displayName, sipDomain, sipServer;
    private volatile boolean registered;

    public void CreateCallManager(Context context) {
    }

    public void DeleteCallManager() {
        unRegisterServer();
    }

    /**
     * Always returns 0 without opening any socket, and the transport, address and port are
     * ignored, where the real engine starts its SIP stack here.
     */
    public int initialize(int transport, String localIP, int localSIPPort) {
        return 0;
    }

    public void setOnPortSIPEvent(OnPortSIPEvent listener) {
        this.listener = listener;
    }

    public int setUser(String userName, String displayName, String authName, String password,
                       String sipDomain, String sipServer, int sipServerPort) {
        if (userName == null || userName.isEmpty() || sipServer == null || sipServer.isEmpty()) return -1;
        this.userName = number(userName);
        this.displayName = displayName;
        this.sipDomain = sipDomain == null || sipDomain.isEmpty() ? sipServer : sipDomain;
        this.sipServer = sipServer;
        return 0;
    }

    public void removeUser() {
        unRegisterServer();
        userName = null;
    }

    /**
     * expires and retryTimes are ignored: one HTTP lookup takes the place of the SIP REGISTER the
     * real engine sends, and no renewal is ever scheduled.
     */
    public int registerServer(int expires, int retryTimes) {
        final String user = userName;
        if (user == null) return -1;
        NET.execute(() -> {
            String answer = get("/isvalid/" + user);
            boolean ok = answer != null && answer.replace(" ", "").contains("\"isValid\":true");
            post(() -> {
                OnPortSIPEvent l = listener;
                if (ok) {
                    registered = true;
                    REGISTERED.put(user, this);
                    if (l != null) l.onRegisterSuccess("OK", 200, "SIP/2.0 200 OK\r\nContent-Length: 0");
                } else {
                    registered = false;
                    REGISTERED.remove(user, this);
                    int code = answer == null ? 408 : 403;
                    if (l != null) l.onRegisterFailure(answer == null ? "Request Timeout" : "Forbidden", code,
                            "SIP/2.0 " + code + "\r\nContent-Length: 0");
                }
            });
        });
        return 0;
    }

    public int refreshRegistration(int expires) {
        return registerServer(expires, 0);
    }

    public int unRegisterServer() {
        registered = false;
        if (userName != null) REGISTERED.remove(userName, this);
        return 0;
    }

    /**
     * sendSdp is ignored and nothing goes over the network to the callee: only an engine
     * registered in this process under the callee's number can ring.
     */
    public long call(String callee, boolean sendSdp, boolean videoCall) {
        if (!registered) return -1;
        final Leg leg = new Leg(this);
        LEGS.put(leg.id, leg);
        final String to = number(callee);
        NET.execute(() -> {
            String answer = get("/isvalid/" + to);
            boolean known = answer != null && answer.replace(" ", "").contains("\"isValid\":true");
            post(() -> {
                if (!LEGS.containsKey(leg.id)) return; // hung up meanwhile
                OnPortSIPEvent l = listener;
                if (l != null) l.onInviteTrying(leg.id);
                PortSipSdk target = REGISTERED.get(to);
                if (!known || target == null) {
                    LEGS.remove(leg.id);
                    int code = known ? 503 : 404;
                    if (l != null) l.onInviteFailure(leg.id, known ? "Service Unavailable" : "Not Found", code,
                            "SIP/2.0 " + code + "\r\nContent-Length: 0");
                    return;
                }
                Leg in = new Leg(target);
                in.other = leg;
                leg.other = in;
                LEGS.put(in.id, in);
                OnPortSIPEvent t = target.listener;
                if (t != null) t.onInviteIncoming(in.id, displayName, uri(userName), null, uri(to), "PCMU", "",
                        true, videoCall, "INVITE " + uri(to) + " SIP/2.0");
                if (l != null) l.onInviteRinging(leg.id, "Ringing", 180, "SIP/2.0 180 Ringing\r\nContent-Length: 0");
            });
        });
        return leg.id;
    }

    public int answerCall(long sessionId, boolean videoCall) {
        Leg leg = LEGS.get(sessionId);
        if (leg == null || leg.engine != this || leg.other == null) return -1;
        final Leg other = leg.other;
        post(() -> {
            OnPortSIPEvent l = listener;
            if (l != null) l.onInviteConnected(leg.id);
            OnPortSIPEvent o = other.engine.listener;
            if (o != null) {
                o.onInviteAnswered(other.id, other.engine.displayName, uri(other.engine.userName), displayName,
                        uri(userName), "PCMU", "", true, videoCall, "SIP/2.0 200 OK");
                o.onInviteConnected(other.id);
            }
        });
        return 0;
    }

    public int rejectCall(long sessionId, int code) {
        Leg leg = LEGS.remove(sessionId);
        if (leg == null) return -1;
        final Leg other = leg.other;
        if (other != null && LEGS.remove(other.id) != null) {
            post(() -> {
                OnPortSIPEvent o = other.engine.listener;
                // 17 is the Q.850 cause "user busy" that Asterisk adds for a rejected call.
                if (o != null) o.onInviteFailure(other.id, "Busy Here", code,
                        "SIP/2.0 " + code + " Busy Here\r\nX-Asterisk-HangupCauseCode: 17\r\nContent-Length: 0");
            });
        }
        return 0;
    }

    public int hangUp(long sessionId) {
        Leg leg = LEGS.remove(sessionId);
        if (leg == null) return -1;
        final Leg other = leg.other;
        if (other != null && LEGS.remove(other.id) != null) {
            post(() -> {
                OnPortSIPEvent o = other.engine.listener;
                if (o != null) o.onInviteClosed(other.id);
            });
        }
        return 0;
    }

    /**
     * Only checks that the session exists; there is no media here, so the mute flags change
     * nothing, unlike the real engine.
     */
    public int muteSession(long sessionId, boolean muteIncomingAudio, boolean muteOutgoingAudio,
                           boolean muteIncomingVideo, boolean muteOutgoingVideo) {
        return LEGS.containsKey(sessionId) ? 0 : -1;
    }

    public int sendVideo(long sessionId, boolean send) {
        return LEGS.containsKey(sessionId) ? 0 : -1;
    }

    /**
     * Always returns 0 and nothing is sent, where the real engine answers the subscriber over SIP.
     */
    public int presenceAcceptSubscribe(long subscribeId) {
        return 0;
    }

    public int presenceRejectSubscribe(long subscribeId) {
        return 0;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private String uri(String user) {
        return "sip:" + user + "@" + sipDomain;
    }

    /** "sip:0812@host" or "+62812" gives "0812", the form the accounts are registered under. */
    private static String number(String address) {
        String n = address.replace("sip:", "");
        int at = n.indexOf('@');
        if (at >= 0) n = n.substring(0, at);
        if (n.startsWith("+62")) n = "0" + n.substring(3);
        else if (n.startsWith("62")) n = "0" + n.substring(2);
        return n;
    }

    /** The body of a GET on the Asterisk REST side, or null when it can't be reached. */
    private String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ServerUrl.of("http://" + sipServer + ":3000") + path).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                in.close();
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
