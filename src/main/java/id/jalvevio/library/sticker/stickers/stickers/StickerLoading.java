/*
 * A Sticker subclass used as a marker item at the end of a list, carrying paging state as two
 * values fixed in the constructor.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

/**
 * The trailing loading item of a sticker list, holding whether more pages may follow and the last
 * page loaded.
 */
public class StickerLoading extends Sticker {
    private final boolean hasMore;
    /**
     * Stored exactly as given, with no range check, so zero or negative values pass through.
     */
    private final int lastPage;

    public StickerLoading(boolean hasMore, int lastPage) {
        this.hasMore = hasMore;
        this.lastPage = lastPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getLastPage() {
        return lastPage;
    }
}
