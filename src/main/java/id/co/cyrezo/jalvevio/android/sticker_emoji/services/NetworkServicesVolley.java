/*
 * Sends HTTP GET requests through one shared Volley request queue and reports the results to a
 * NetworkCallback. httpGet sends the URL as given, with the caller's headers, and passes back the
 * raw body text. httpGetWithParams appends name/value pairs as query parameters, expects a JSON
 * object body and takes its headers from the EmojiStickerConfig. In both methods an HTTP error
 * reaches onGetFailureResponse with a body and status, an exception thrown while building the
 * request reaches onFailureClient, and every callback use is skipped when the callback is null.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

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
    Context mContext;
    EmojiStickerConfig config;
    /**
     * The queue is static, so every instance of this class adds to the same queue; getRequestQueue
     * creates it on first use.
     */
    private static RequestQueue sRequestQueue;

    public NetworkServicesVolley(Context mContext, EmojiStickerConfig config) {
        this.mContext = mContext;
        this.config = config;
    }

    /**
     * Creates the queue lazily while holding a lock on the class, so two threads calling at once
     * cannot create two queues. The application context is passed so the static queue does not
     * keep the constructor's Context alive when that Context is an activity.
     */
    private RequestQueue getRequestQueue() {
        synchronized (NetworkServicesVolley.class) {
            if (sRequestQueue == null) {
                sRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
            }
            return sRequestQueue;
        }
    }

    @Override
    public void httpGet(String url, Map<String, String> headers, final NetworkCallback stickerServiceCallback) {
        Log.e("XLOG", " " + url);
        // RequestQueue initialized
        RequestQueue mRequestQueue = getRequestQueue();
        // String Request initialized
        try {
            HttpGetRequest mStringRequest = new HttpGetRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (stickerServiceCallback != null)
                        stickerServiceCallback.onGetResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (stickerServiceCallback != null) {
                        // When Volley has no network response, as on a timeout or a lost
                        // connection, the fallback body is used and the status code becomes 0.
                        String data = error.networkResponse != null && error.networkResponse.data != null
                                ? new String(error.networkResponse.data) : "{};";
                        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
                        stickerServiceCallback.onGetFailureResponse(data, statusCode);
                    }
                }
            });
            mStringRequest.setHeaders(headers);
            mRequestQueue.add(mStringRequest);
        } catch (Exception e) {
            //if some exception occurred
            if (stickerServiceCallback != null)
                stickerServiceCallback.onFailureClient(e);
        }
    }


    @Override
    public void httpGetWithParams(String url, final Map<String, String> headers, final NetworkCallback stickerServiceCallback,
                                  String... params) {
        RequestQueue mRequestQueue = getRequestQueue();
        Log.e("XLOG", " >>" + url);
        okhttp3.HttpUrl.Builder urlBuilder = new okhttp3.HttpUrl.Builder();
        // A builder from the parsed URL keeps any query the URL already has and appends the new
        // pairs after it.
        urlBuilder = HttpUrl.parse(url).newBuilder();
        try {
            Map<String, String> mParams = new HashMap<>();
            // params is read as alternating names and values, and the extra ++i moves i onto the
            // value so that each pass consumes one pair. For ("page", "2", "tag", "cat") the
            // passes add page=2 and then tag=cat. With an odd count, params[i + 1] goes out of
            // bounds, and the catch reports that through onFailureClient.
            for (int i = 0; i < params.length; i++) {
                mParams.put(params[i], params[i + 1]);
                ++i;
                Log.e("XLOGAPARAMS", " " + params[i - 1] + " " + params[i]);
                urlBuilder.addQueryParameter(params[i - 1], params[i]);
            }
            Log.e("XLOGAPARAMS", " " + urlBuilder.build().toString());
            String fullUrl = urlBuilder.build().toString();
            Log.e("XLOG", " >>" + fullUrl);

            // The body must parse as a JSON object. A success body that does not parse reaches the
            // error listener with no network response, so data is the fallback and statusCode is
            // 0.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, fullUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    System.out.println(response);
                    // The callback gets the object serialized again by toString, so spacing can
                    // differ from the bytes the server sent.
                    if (stickerServiceCallback != null)
                        stickerServiceCallback.onGetResponse(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (stickerServiceCallback != null) {
                        String data = "{};";
                        int statusCode = 0;
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            data = new String(error.networkResponse.data);
                        }
                        if (error.networkResponse != null) {
                            statusCode = error.networkResponse.statusCode;
                        }

                        stickerServiceCallback.onGetFailureResponse(data, statusCode);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Volley asks for headers when it sends, and they come from config, not from
                    // this method's headers argument.
                    return config.getHeaders();
                }
            };
            // Each attempt times out after 10000 ms and one retry is allowed. DefaultRetryPolicy
            // adds timeout × backoff multiplier to the timeout, so with the default multiplier of
            // 1 the retry waits 20000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            //if some exception occurred
            if (stickerServiceCallback != null)
                stickerServiceCallback.onFailureClient(e);
        }
    }

    /**
     * A StringRequest whose headers and params are plain maps set after construction, so callers
     * can supply them without a new subclass per request.
     */
    class HttpGetRequest extends StringRequest {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();

        public HttpGetRequest(int method, String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
        }

        public HttpGetRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
            super(url, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        /**
         * Volley reads getParams only when it builds a request body, so for a GET these entries
         * are not sent.
         */
        @Override
        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }
    }
}
