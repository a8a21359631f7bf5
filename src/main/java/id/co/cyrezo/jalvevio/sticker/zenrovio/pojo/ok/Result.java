/*
 * Jackson-read item with an id and an Images object; keys other than these two are skipped, and
 * either field is null when its key is absent.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One sticker of a Zenrovio "result" list (written from the callers: id and images). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Result {
    private String id;
    private Images images;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }
}
