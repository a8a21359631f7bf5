/*
 * Performs HTTP GET calls through Volley and reports each outcome to a
 * NetworkService.NetworkCallback. Both entry points take one process-wide RequestQueue from
 * getRequestQueue, build a request with a 30-second timeout, enqueue it and return at once, so
 * results arrive later through the listener or the error listener. httpGet hands back the raw body
 * as a string and sends the caller's headers. httpGetWithParams appends name/value pairs as query
 * parameters, expects a JSON object body and sends the headers from the stored config. Exceptions
 * thrown while building a request go to onFailureClient, and HTTP or network errors go to
 * onGetFailureResponse.
 */
package id.jalvevio.library.sticker.stickers.services;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import id.co.cyrezo.jalvevio.sticker.EmojiStickerConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class NetworkServicesVolley implements NetworkService {
    /**
     * Read only when the shared queue is first created, and then only to reach the application
     * context.
     */
    Context mContext;
    /**
     * Supplies the headers for httpGetWithParams; httpGet does not read it.
     */
    EmojiStickerConfig config;

    /**
     * Initial socket timeout in milliseconds, handed to DefaultRetryPolicy for both request kinds.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 30000;
    /**
     * Static, so every instance shares one queue. It is created by whichever instance first calls
     * getRequestQueue, from that instance's application context.
     */
    private static RequestQueue sRequestQueue;

    public NetworkServicesVolley(Context context, EmojiStickerConfig emojiStickerConfig) {
        mContext = context;
        config = emojiStickerConfig;
    }

    private RequestQueue getRequestQueue() {
        // Locking on the class object makes the null check and the creation one step, so two
        // threads cannot each build a queue.
        synchronized (NetworkServicesVolley.class) {
            if (sRequestQueue == null) {
                sRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
            }
            return sRequestQueue;
        }
    }

    @Override
    public void httpGet(String url, Map<String, String> headers, final NetworkCallback networkCallback) {
        // One RequestQueue serves every call.
        RequestQueue queue = getRequestQueue();
        try {
            // HttpGetRequest is used so that the caller's header map can be attached after
            // construction through setHeaders.
            HttpGetRequest stringRequest = new HttpGetRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Result handling
                            if (networkCallback != null) {
                                networkCallback.onGetResponse(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Error handling
                    if (networkCallback != null) {
                        // Fallback body for errors that carry no response, such as a timeout or no
                        // connection; in that case the status code stays 0.
                        String errorMessage = "{};";
                        int httpErrorCode = 0;
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            // Decodes the raw body bytes with the platform default charset.
                            errorMessage = new String(error.networkResponse.data);
                        }
                        if (error.networkResponse != null) {
                            httpErrorCode = error.networkResponse.statusCode;
                        }
                        networkCallback.onGetFailureResponse(errorMessage, httpErrorCode);
                    }
                }
            });

            // Uses a 30000 ms timeout together with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));
            // Volley reads this map back through getHeaders when it sends the request.
            stringRequest.setHeaders(headers);

            // Add the request to the RequestQueue.
            queue.add(stringRequest);
        } catch (Exception ex) {
            // Reached only when building or enqueuing the request throws; no HTTP result follows
            // for this call.
            if (networkCallback != null) {
                networkCallback.onFailureClient(ex);
            }
        }
    }


    @Override
    public void httpGetWithParams(String url, final Map<String, String> headers, final NetworkCallback networkCallback, String... extraParams) {
        RequestQueue queue = getRequestQueue();

        HttpUrl.Builder httpBuider = new HttpUrl.Builder();
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl.Builder httpUrlBuilder = parsed.newBuilder();
        try {
            Map<String, String> params = new HashMap<String, String>();
            // extraParams is read as alternating name and value: ("q", "cat", "limit", "9") adds
            // q=cat and limit=9. An odd count makes extraParams[i + 1] throw, and the catch below
            // reports that through onFailureClient.
            for (int i = 0; i < extraParams.length; i += 2) {
                params.put(extraParams[i], extraParams[i + 1]);
                httpUrlBuilder.addQueryParameter(extraParams[i], extraParams[i + 1]);
            }

            // HttpUrl percent-encodes the added names and values when it builds the final URL.
            String url_ = httpUrlBuilder.build().toString();

            // Sends a GET with a null body. Volley parses the reply as a JSONObject, so a body
            // that is not an object reaches the error listener as a parse error, with status 0.
            JsonObjectRequest oreq = new JsonObjectRequest(Request.Method.GET, url_, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Result handling
                            System.out.println(response);
                            if (networkCallback != null) {
                                // Turns the parsed object back into a string, so both request
                                // kinds report the same type to the callback.
                                networkCallback.onGetResponse(response.toString());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (networkCallback != null) {
                        // Uses the same fallback body and status 0 as httpGet when no response was
                        // received.
                        String errorMessage = "{};";
                        int httpErrorCode = 0;
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            errorMessage = new String(error.networkResponse.data);
                        }
                        if (error.networkResponse != null) {
                            httpErrorCode = error.networkResponse.statusCode;
                        }
                        networkCallback.onGetFailureResponse(errorMessage, httpErrorCode);

                    }
                }
            }) {
                // Headers come from config.getHeaders() at send time; the headers argument of this
                // method is not read.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return config.getHeaders();
                }
            };
            oreq.setRetryPolicy(new DefaultRetryPolicy(
                    MY_SOCKET_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            ));

            // Add the request to the RequestQueue.
            queue.add(oreq);
        } catch (Exception ex) {
            if (networkCallback != null) {
                networkCallback.onFailureClient(ex);
            }
        }
    }

    /**
     * StringRequest whose header and parameter maps can be replaced after construction; Volley
     * reads them through the overridden getters.
     */
    class HttpGetRequest extends StringRequest {

        /**
         * Volley uses getParams only to build a request body, so a GET sends nothing from this
         * map.
         */
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();

        public HttpGetRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        /**
         * Without a method argument, StringRequest defaults to GET.
         */
        public HttpGetRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}
