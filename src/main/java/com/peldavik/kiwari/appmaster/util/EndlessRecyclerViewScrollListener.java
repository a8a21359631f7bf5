/*
 * Scroll listener that pages a linear list. Each scroll compares the item count with the count
 * seen at the last load. Once new items have arrived and the last visible row comes within five of
 * the end, it asks for the next page. The loading flag keeps at most one request outstanding.
 */
package com.peldavik.kiwari.appmaster.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list is scrolled near its end.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true so that the first items to arrive count as a finished load before any paging
     * starts.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int last = layoutManager.findLastVisibleItemPosition();
        // A list that shrinks, as after a refresh, restarts at page 0. An empty list waits for
        // items.
        if (total < previousTotal) {
            currentPage = 0;
            previousTotal = total;
            loading = total == 0;
        }
        // Growth past the last total marks the pending load as done.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // For example, with 20 items and last visible position 15, 15 + 5 >= 20, so page 1 is
        // requested.
        if (!loading && last + VISIBLE_THRESHOLD >= total) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public void resetState() {
        currentPage = 0;
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page);
}
