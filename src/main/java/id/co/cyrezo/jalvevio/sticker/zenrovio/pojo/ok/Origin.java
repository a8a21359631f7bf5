/*
 * Jackson fills url through the empty constructor and setUrl; other keys are ignored, and a
 * missing url stays null.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One image size of a sticker: its URL (written from the callers: new Origin(url), getUrl, setUrl). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Origin {
    private String url;

    public Origin() {
    }

    public Origin(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
