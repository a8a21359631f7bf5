/*
 * Wraps an existing Sticker and adds a metaId to it, delegating every overridden getter and setter
 * to the wrapped instance, so reads and writes through the wrapper act on the original object.
 */
package id.jalvevio.library.sticker.stickers;

import id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok.Images;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class ExtendedSticker extends Sticker {
    /**
     * Held by reference and shared with the caller, so changes made through either reference are
     * visible through the other.
     */
    Sticker sticker;
    /**
     * Extra identifier carried alongside the sticker; it is assigned only in the constructor and
     * has no setter.
     */
    String metaId;

    /**
     * There is no null check, so a null sticker makes every delegated accessor throw
     * NullPointerException when it is called.
     */
    public ExtendedSticker(Sticker sticker, String metaId) {
        this.sticker = sticker;
        this.metaId = metaId;
    }

    public String getMetaId() {
        return metaId;
    }

    @Override
    public Images getImages() {
        return sticker.getImages();
    }

    @Override
    public void setImages(Images images) {
        sticker.setImages(images);
    }

    @Override
    public String getUrl() {
        return sticker.getUrl();
    }

    @Override
    public void setUrl(String url) {
        sticker.setUrl(url);
    }

    @Override
    public String getId() {
        return sticker.getId();
    }

    @Override
    public void setId(String id) {
        sticker.setId(id);
    }

    @Override
    public String getName() {
        return sticker.getName();
    }

    @Override
    public void setName(String name) {
        sticker.setName(name);
    }

    @Override
    public String getDescription() {
        return sticker.getDescription();
    }

    @Override
    public void setDescription(String description) {
        sticker.setDescription(description);
    }

    @Override
    public String getThumbnail() {
        return sticker.getThumbnail();
    }

    @Override
    public void setThumbnail(String thumbnail) {
        sticker.setThumbnail(thumbnail);
    }

    @Override
    public String getCreator() {
        return sticker.getCreator();
    }

    @Override
    public void setCreator(String creator) {
        sticker.setCreator(creator);
    }
}
