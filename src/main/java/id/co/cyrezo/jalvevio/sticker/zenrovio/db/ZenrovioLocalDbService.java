/*
 * Declares storage for recently used stickers: saving one sticker or many, and reading them all
 * back.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.db;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.List;

public interface ZenrovioLocalDbService {

    void saveRecentEmoji(Sticker sticker);

    void saveRecentEmoji(List<Sticker> stickerList);

    List<Sticker> getRecentStickers();
}
