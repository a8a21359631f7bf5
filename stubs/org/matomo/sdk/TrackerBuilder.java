package org.matomo.sdk;

/**
 * Stand-in for Matomo's tracker configuration, called members only.
 */
public class TrackerBuilder {
    private final String url;
    private final int siteId;

    private TrackerBuilder(String url, int siteId) {
        this.url = url;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) { return new TrackerBuilder(apiUrl, siteId); }

    /**
     * The url and site id go unused here, while Matomo's tracker sends its requests to them.
     */
    public Tracker build() { return new Tracker(); }
}
