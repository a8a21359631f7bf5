package com.portsip;

import java.util.Set;

/**
 * Stand-in for the PortSIP SDK's audio-device listener (the SDK is not served by any registry).
 * Only the callback the app implements.
 */
public interface OnAudioManagerEvents {
    void onAudioDeviceChanged(PortSipEnumDefine.AudioDevice audioDevice, Set<PortSipEnumDefine.AudioDevice> audioDeviceSet);
}
