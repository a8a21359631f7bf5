/*
 * Immutable pair of a Status and an optional message. LOADING and LOADED are shared constants
 * whose message is null; error builds a new FAILED state that carries the text a view should show.
 */
package com.jalvodex.id.jalvevio.mvvm.data;

/** The paging load state the file-manager lists show (written from its callers). */
public class NetworkState {
    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, null);
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, null);

    private final Status status;
    private final String message;

    public NetworkState(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public static NetworkState error(String message) {
        return new NetworkState(Status.FAILED, message);
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
