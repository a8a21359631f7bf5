// Stands in for the Jitsi Meet SDK's JitsiMeetConferenceOptions (org.jitsi.meet.sdk): the server, room and flags of a conference.
package org.jitsi.meet.sdk;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class JitsiMeetConferenceOptions {
    private URL serverURL;
    private String room;
    private String subject;
    private boolean audioMuted;
    private boolean videoMuted;
    private boolean audioOnly;
    private boolean welcomePageEnabled;
    private JitsiMeetUserInfo userInfo;
    private final Map<String, Object> featureFlags = new HashMap<>();

    public URL getServerURL() { return serverURL; }
    public String getRoom() { return room; }
    public String getSubject() { return subject; }
    public boolean getAudioMuted() { return audioMuted; }
    public boolean getVideoMuted() { return videoMuted; }
    public boolean getAudioOnly() { return audioOnly; }
    public boolean getWelcomePageEnabled() { return welcomePageEnabled; }
    public JitsiMeetUserInfo getUserInfo() { return userInfo; }
    public Map<String, Object> getFeatureFlags() { return featureFlags; }

    public static class Builder {
        private final JitsiMeetConferenceOptions options = new JitsiMeetConferenceOptions();

        public Builder setServerURL(URL serverURL) { options.serverURL = serverURL; return this; }
        public Builder setRoom(String room) { options.room = room; return this; }
        public Builder setSubject(String subject) { options.subject = subject; return this; }
        public Builder setAudioMuted(boolean muted) { options.audioMuted = muted; return this; }
        public Builder setVideoMuted(boolean muted) { options.videoMuted = muted; return this; }
        public Builder setAudioOnly(boolean audioOnly) { options.audioOnly = audioOnly; return this; }
        public Builder setWelcomePageEnabled(boolean enabled) { options.welcomePageEnabled = enabled; return this; }
        public Builder setUserInfo(JitsiMeetUserInfo userInfo) { options.userInfo = userInfo; return this; }
        public Builder setFeatureFlag(String flag, boolean value) { options.featureFlags.put(flag, value); return this; }

        /**
         * Returns the builder's single options object, so setters called after build() also change
         * options already built, while the SDK's build() creates a new options object each time.
         */
        public JitsiMeetConferenceOptions build() { return options; }
    }
}
