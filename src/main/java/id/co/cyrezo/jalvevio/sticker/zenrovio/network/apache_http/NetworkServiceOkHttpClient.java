/*
 * Performs HTTP GET requests with one shared Apache HttpClient, adding the caller's headers plus
 * fixed custom-key and User-Agent headers. httpGet only prints the status and body to standard
 * output and does not invoke the callback. httpGetWithParams appends params as query name/value
 * pairs and sends the body to onGetResponse for status 200 or to onGetFailureResponse otherwise.
 * When an exception occurs, it reports it through onFailureClient. Each response is closed in a
 * finally block once reading is done.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.network.apache_http;

import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class NetworkServiceOkHttpClient implements NetworkService {

    /**
     * Created once when the class loads and reused by every request from any instance.
     */
    private static final CloseableHttpClient mCloseableHttpClient = HttpClients.createDefault();

    @Override
    public void httpGet(String url, Map<String, String> headers, NetworkCallback networkCallback) {
        CloseableHttpResponse closeableHttpResponse = null;

        try {
            HttpGet request = new HttpGet(url);

            // Caller headers go first; addHeader appends rather than replaces, so a
            // caller-supplied User-Agent is sent alongside the fixed one.
            for (String headerKey : headers.keySet()) {
                String headerValue = headers.get(headerKey);
                request.addHeader(headerKey, headerValue);
            }

            // add request header
            request.addHeader("custom-key", "sample-user");
            request.addHeader("User-Agent", "Googlebot");

            try {
                closeableHttpResponse = mCloseableHttpClient.execute(request);

                // Get HttpResponse Status
                System.out.println(closeableHttpResponse.getProtocolVersion());
                System.out.println(closeableHttpResponse.getStatusLine().getStatusCode());
                System.out.println(closeableHttpResponse.getStatusLine().getReasonPhrase());
                System.out.println(closeableHttpResponse.getStatusLine().toString());

                HttpEntity entity = closeableHttpResponse.getEntity();
                // A response can arrive without an entity, so the body is read only when one is
                // present.
                if (entity != null) {
                    // return it as a String
                    String result = EntityUtils.toString(entity);
                    System.out.println(result);
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the response whether reading succeeded or threw.
                try {
                    if (closeableHttpResponse != null) {
                        closeableHttpResponse.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (
                Exception ex) {
            // Catches failures outside the inner try, such as the IllegalArgumentException HttpGet
            // throws for a malformed URL; in this method they are only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void httpGetWithParams(String url, Map<String, String> headers, NetworkCallback networkCallback, String... params) {
        CloseableHttpResponse closeableHttpResponse = null;

        // Holds the failure to report; the report is deferred until after the response is closed,
        // so onFailureClient fires at most once per call.
        Exception exclude = null;

        try {
            HttpGet request = new HttpGet(url);

            // params are read as alternating name/value pairs. For example, "q","cat","page","2"
            // appends ?q=cat&page=2, and each pass rebuilds the URI while keeping the query
            // parameters already added. An odd count makes params[i + 1] throw, and the outer
            // catch reports that through onFailureClient.
            for (int i = 0; i < params.length; i += 2) {
                String url_ = params[i];
                String urlParams = params[i + 1];
                request.setURI(
                        new URIBuilder(request.getURI())
                                .addParameter(url_, urlParams)
                                .build()
                );
            }

            for (String headerKey : headers.keySet()) {
                String headerValue = headers.get(headerKey);
                request.addHeader(headerKey, headerValue);
            }

            // add request header
            request.addHeader("custom-key", "sample-user");
            request.addHeader("User-Agent", "Googlebot");

            try {
                closeableHttpResponse = mCloseableHttpClient.execute(request);

                // Get HttpResponse Status
                System.out.println(closeableHttpResponse.getProtocolVersion());
                System.out.println(closeableHttpResponse.getStatusLine().getStatusCode());
                System.out.println(closeableHttpResponse.getStatusLine().getReasonPhrase());
                System.out.println(closeableHttpResponse.getStatusLine().toString());

                String charset;

                // The charset is taken from the entity's Content-Encoding header, or UTF-8 when
                // that header is absent. A response without an entity throws a
                // NullPointerException here, and the outer catch reports it.
                if (closeableHttpResponse.getEntity().getContentEncoding() == null) {
                    charset = "UTF-8";
                } else {
                    charset = closeableHttpResponse.getEntity().getContentEncoding().getValue();
                }

                // Get Body Response
                String bodyResponse;
                // Only exactly 200 counts as success; a 201, for instance, goes to
                // onGetFailureResponse with its body and code.
                if (closeableHttpResponse.getStatusLine().getStatusCode() == 200) {
                    bodyResponse = IOUtils.toString(closeableHttpResponse.getEntity().getContent(), charset);
                    // The callback is optional; with null, the body is still read and then
                    // discarded.
                    if (networkCallback != null) {
                        networkCallback.onGetResponse(bodyResponse);
                    }
                } else {
                    bodyResponse = IOUtils.toString(closeableHttpResponse.getEntity().getContent(), charset);
                    if (networkCallback != null) {
                        networkCallback.onGetFailureResponse(bodyResponse, closeableHttpResponse.getStatusLine().getStatusCode());
                    }
                }
            } catch (ClientProtocolException e) {
                // Recorded instead of reported so the callback runs only after the finally block
                // has closed the response.
                exclude = e;
                e.printStackTrace();
            } catch (IOException e) {
                exclude = e;
                e.printStackTrace();
            } finally {
                try {
                    if (closeableHttpResponse != null) {
                        closeableHttpResponse.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (
                Exception ex) {
            exclude = ex;
            ex.printStackTrace();
        }

        // Call Failure Client
        if (exclude != null && networkCallback != null) {
            networkCallback.onFailureClient(exclude);
        }
    }
}
