package org.matomo.sdk.extra;

import android.app.Application;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/**
 * Stand-in for Matomo's Application base class, called members only: the tracker is built from
 * onCreateTrackerConfig on first use.
 */
public abstract class MatomoApplication extends Application {
    private Tracker tracker;

    public abstract TrackerBuilder onCreateTrackerConfig();

    public synchronized Tracker getTracker() {
        if (tracker == null) tracker = onCreateTrackerConfig().build();
        return tracker;
    }
}
