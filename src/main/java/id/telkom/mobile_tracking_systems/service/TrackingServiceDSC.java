/*
 * Contract for a tracking client in which each method sends one kind of event, built from plain
 * string values, while the resume state is passed as an enum. sendUserActivity has overloads for
 * one, two or three activity strings, so a caller passes only as many levels as it has.
 */
package id.telkom.mobile_tracking_systems.service;

/**
 * The DSC tracking calls (written from its implementation TrackingServiceDSCKOkHttpImpl; members
 * it overrides only).
 */
public interface TrackingServiceDSC {
    /** How the app came to the foreground; its name is sent as launch_type. No caller names a constant. */
    enum RESUME_STATE {
    }

    void sendTrackingApp(String platform, String version);

    void sendTrackingResumeState(RESUME_STATE state);

    void sendTrackingNetwork(String ipAddress, String networkType, String carrier);

    void sendDeviceProperties(String deviceName, String ram, String storage, String cpu, String fw);

    void sendLocation(String country, String city, String latitude, String longitude);

    void sendUserActivity(String activity1);

    void sendUserActivity(String activity1, String activity2);

    void sendUserActivity(String activity1, String activity2, String activity3);

    void sendUserDetail(String userid, String email, String name, String phone, String gender, String avaUrl);
}
