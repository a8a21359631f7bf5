/*
 * Contract for fetching stickers and tags; every fetch reports back asynchronously through one of
 * two callback interfaces instead of returning a value. Success delivers a list, a server error
 * delivers a message with a code, and a local problem delivers the exception. The density
 * constants are scale factors for the standard Android screen buckets, passed to initialize along
 * with the config.
 */
package id.co.cyrezo.jalvevio.sticker;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.List;

/**
 * initialize must be called before any fetch. The Zenrovio implementation reads its config in every
 * request.
 */
public interface StickerService {
    /**
     * Baseline scale; the other constants are multiples of it, so XXHDPI is three times MDPI.
     */
    float DENSITY_MDPI = 1f;
    float DENSITY_HDPI = 1.5f;
    float DENSITY_XHDPI = 2f;
    float DENSITY_XXHDPI = 3f;
    float DENSITY_XXXHDPI = 4f;

    void initialize(float density, EmojiStickerConfig emojiStickerConfig);

    /**
     * Sticker results arrive in exactly one of these methods per request in the Zenrovio
     * implementation: a parsed list, a server error, or a client-side exception.
     */
    public interface StickerFetchCallback{
        void onGetListStickers(List<Sticker> stickers);
        void onFailureGetSticker(String message, int code);
        void onFailureClient(Exception e);
    }

    /**
     * Same three outcomes as StickerFetchCallback, but the success case carries tag titles as
     * plain strings.
     */
    public interface StickerTagFetchCallback {
        void onTagGetListStickers(List<String> tags);

        void onTagFailureGetSticker(String message, int code);

        void onTagFailureClient(Exception e);
    }


    /**
     * page is zero-based. The Zenrovio implementation skips page * limit items.
     */
    void getStickersPagination(String query,String lang, int page, int limit, StickerFetchCallback fetchCallback);

    void getStickersTrending(StickerFetchCallback fetchCallback);

    void getStickersTags(StickerTagFetchCallback zenrovioTagCallback);

    /**
     * The Zenrovio implementation fetches 24 stickers per page here and treats a reply without
     * stickers as an empty list.
     */
    void getStickersByTags(String query, int page, StickerFetchCallback fetchCallback);

    void getStickersCollections(String query, int page, StickerFetchCallback fetchCallback);

    void getStickersCollectionsById(String query, StickerFetchCallback fetchCallback);

    /**
     * The Zenrovio implementation uses a fixed page size of 20 and reports a reply without
     * stickers as a client failure.
     */
    void getStickersByTagPagination(int page, String tag, StickerFetchCallback fetchCallback);

    /**
     * The Zenrovio implementation names the last two strings query and id, filtering the returned
     * page of collections by id.
     */
    void getStickersByCollectionsPagination(int page, String tag, String collections_id, StickerFetchCallback fetchCallback);
}
