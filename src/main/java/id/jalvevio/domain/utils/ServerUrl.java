/*
 * Rewrites a URL's origin from a system property that is read on every call, so a change to it
 * applies to the next URL.
 */
package id.jalvevio.domain.utils;

/**
 * The one setting that points the URLs the code names at another server: when the system
 * property {@code jalvevio.server} (for example {@code http://127.0.0.1:8080}) is set, the
 * scheme, host and port of a URL are replaced by it and its path is kept. Unset, URLs stay as
 * the code names them.
 */
public final class ServerUrl {
    private ServerUrl() {}

    public static String of(String url) {
        String server = System.getProperty("jalvevio.server");
        if (server == null || server.isEmpty() || url == null) return url;
        // Only a letters-only scheme followed by "://" matches, so any other URL comes back
        // unchanged; trailing slashes are trimmed from the setting so the path's leading '/' isn't
        // doubled.
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", server.replaceAll("/+$", ""));
    }
}
