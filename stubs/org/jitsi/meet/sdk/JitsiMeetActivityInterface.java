// Stands in for the Jitsi Meet SDK's JitsiMeetActivityInterface (org.jitsi.meet.sdk): the permission hook a conference host provides.
package org.jitsi.meet.sdk;

import com.facebook.react.modules.core.PermissionListener;

public interface JitsiMeetActivityInterface {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
