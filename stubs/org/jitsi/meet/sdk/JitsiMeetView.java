// Stands in for the Jitsi Meet SDK's JitsiMeetView (org.jitsi.meet.sdk): joining a room reports will-join and joined, leaving reports terminated (no media here).
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class JitsiMeetView extends FrameLayout {
    private JitsiMeetViewListener listener;
    private JitsiMeetConferenceOptions joined;

    public JitsiMeetView(Context context) {
        super(context);
    }

    public void setListener(JitsiMeetViewListener listener) {
        this.listener = listener;
    }

    public JitsiMeetConferenceOptions getConference() {
        return joined;
    }

    /**
     * Here both events fire before join returns, while in the SDK they arrive later, once the
     * conference actually starts.
     */
    public void join(JitsiMeetConferenceOptions options) {
        if (joined != null) leave();
        Map<String, Object> data = data(options);
        if (listener != null) listener.onConferenceWillJoin(data);
        joined = options;
        if (listener != null) listener.onConferenceJoined(data);
    }

    public void leave() {
        JitsiMeetConferenceOptions left = joined;
        if (left == null) return;
        joined = null;
        if (listener != null) listener.onConferenceTerminated(data(left));
    }

    public void dispose() {
        joined = null;
        listener = null;
    }

    private static Map<String, Object> data(JitsiMeetConferenceOptions options) {
        Map<String, Object> data = new HashMap<>();
        String server = options.getServerURL() == null ? "" : options.getServerURL().toString();
        data.put("url", server + "/" + options.getRoom());
        return data;
    }
}
