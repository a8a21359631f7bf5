package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

/**
 * Stand-in for Matomo's queue of custom dimensions, called members only.
 */
public class DimensionQueue {
    public DimensionQueue(Tracker tracker) {
    }

    /**
     * This stub does nothing here, while Matomo applies the value to the next tracked request.
     */
    public void add(int id, String value) {
    }
}
