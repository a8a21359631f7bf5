/*
 * Jackson creates it with the empty constructor and sets url; unknown keys are dropped, and url
 * stays null when absent.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.ok;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** One image size of a sticker: its URL (written from the callers: new W300(url), getUrl, setUrl). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class W300 {
    private String url;

    public W300() {
    }

    public W300(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
