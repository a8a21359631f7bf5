// Stands in for the Jitsi Meet SDK's JitsiMeetUserInfo (org.jitsi.meet.sdk): who joins a conference.
package org.jitsi.meet.sdk;

import java.net.URL;

public class JitsiMeetUserInfo {
    private String displayName;
    private String email;
    private URL avatar;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public URL getAvatar() { return avatar; }
    public void setAvatar(URL avatar) { this.avatar = avatar; }
}
