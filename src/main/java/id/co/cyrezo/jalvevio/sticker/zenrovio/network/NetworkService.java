/*
 * Defines GET requests whose outcome is reported through NetworkCallback: the body on success, the
 * body and status code on an HTTP error, or the exception when the request itself fails.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.network;

import java.util.Map;

public interface NetworkService {

    void httpGet(String url, Map<String, String> headers, NetworkCallback networkCallback);

    void httpGetWithParams(String url, Map<String, String> headers, NetworkCallback networkCallback, String... params);

    public interface NetworkCallback {
        void onGetResponse(String response);

        void onGetFailureResponse(String error, int statusCode);

        void onFailureClient(Exception exception);
    }
}
