package org.matomo.sdk;

/**
 * Stand-in for Matomo's tracking request.
 */
public class TrackMe {
}
