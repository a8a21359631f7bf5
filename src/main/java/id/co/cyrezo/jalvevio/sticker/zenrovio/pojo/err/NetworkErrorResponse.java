/*
 * Holds an error reply read by Jackson: an info object and its message, each null when its key is
 * absent; unknown keys are ignored at both levels.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.pojo.err;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A Zenrovio error reply; callers read getInfo().getMessage() (written from the callers). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NetworkErrorResponse {
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Info {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
