/*
 * Settings holder for tracking, made only through its Builder, which collects the application and
 * the track-all flag. build touches the tracking client's singleton and then copies both values
 * into final fields, so a built DSC never changes. An app that was never set stays null, and a
 * flag that was never set is false.
 */
package id.telkom.mobile_tracking_systems.service;

import android.app.Application;

import id.telkom.mobile_tracking_systems.service.impl.client.TrackingServiceDSCKOkHttpImpl;

/**
 * Sets up DSC tracking for an application (written from its caller: new DSC.Builder()
 * .setTrackAll(true).app(this).build()).
 */
public class DSC {
    private final Application app;
    private final boolean trackAll;

    private DSC(Builder builder) {
        this.app = builder.app;
        this.trackAll = builder.trackAll;
    }

    public static class Builder {
        private Application app;
        private boolean trackAll;

        public Builder setTrackAll(boolean trackAll) {
            this.trackAll = trackAll;
            return this;
        }

        public Builder app(Application app) {
            this.app = app;
            return this;
        }

        /** Builds the settings and readies the tracking client that sends the events. */
        public DSC build() {
            // Only the side effect of getInstance is wanted here; its return value is dropped.
            TrackingServiceDSCKOkHttpImpl.getInstance();
            return new DSC(this);
        }
    }
}
