package id.co.cyrezo.jalvevio.sticker.zenrovio;

import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig;

import java.util.HashMap;
import java.util.Map;

public class ZenrovioConfig extends EmojiStickerConfig {
    private static final String apiKey="YOUR_RAPIDAPI_KEY";
    private static final String zenroVioKey="YOUR_ZENROVIO_TOKEN";
    private static final String zenrovioVersion="2.0";
    private static final String zenrovioBaseUrl="mapi.zenrovio.com";
    private static final String headerHost="zenrovio-zenrovio-emoticons-v1.p.rapidapi.com";
    /**
     * Static and mutable, filled once by the static block; getHeaders hands out this same map, so
     * a change made by any caller is seen by every request.
     */
    private final static Map<String,String> headers=new HashMap<>();
    static {
        headers.put("X-RapidAPI-Key",apiKey);
        headers.put("zenrovio-token",zenroVioKey);
        headers.put("X-RapidAPI-Host",headerHost);
    }
    @Override
    public String getHost() {
        // The version becomes the first path segment, so every endpoint path passed to buildUrl is
        // appended after /2.0.
        return "capi.zenrovio-api.com/"+zenrovioVersion;
    }
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
