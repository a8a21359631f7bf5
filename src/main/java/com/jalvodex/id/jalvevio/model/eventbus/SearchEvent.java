/*
 * Immutable carrier for one search string: it is set in the constructor and read back through
 * getQuery.
 */
package com.jalvodex.id.jalvevio.model.eventbus;

/** The search text MediaActivity posts on EventBus to its fragments (written from its callers). */
public class SearchEvent {
    private final String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
