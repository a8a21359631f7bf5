package com.portsip;

/**
 * Stand-in for the PortSIP SDK's constants (the SDK is not served by any registry): the audio
 * devices the app is told about, and the transport the app's PortsipContext initialises with.
 */
public class PortSipEnumDefine {
    public static final int ENUM_TRANSPORT_UDP = 0;

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }
}
