/*
 * Abstract source of a host and request headers; buildUrl joins https, the subclass host and a
 * path through ServerUrl.of.
 */
package id.co.cyrezo.jalvevio.sticker;

import id.jalvevio.domain.utils.ServerUrl;

import java.util.Map;

public abstract class EmojiStickerConfig {
    private static final  String HTTP_SCHEMA = "https";

    public String buildUrl(String path){
        return ServerUrl.of(HTTP_SCHEMA + "://" + getHost() + path);
    }

    public abstract String getHost();

    public abstract Map<String,String> getHeaders();
}
