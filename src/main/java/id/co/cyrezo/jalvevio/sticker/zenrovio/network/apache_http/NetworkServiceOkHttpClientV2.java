/*
 * Performs HTTP GET requests through one Apache DefaultHttpClient that every instance shares. A
 * static initializer creates the client when the class loads, and rebuildClient swaps it for a new
 * one. httpGet(url, headers) returns the body as a string and makes several attempts. The callback
 * form of httpGet prints the status and body to standard output. httpGetWithParams builds a query
 * string, decompresses gzip, and reports through the callback's success, failure-status or
 * client-failure method. The static toString helper drains a stream into a string for the non-gzip
 * paths.
 */
package id.co.cyrezo.jalvevio.sticker.zenrovio.network.apache_http;

import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class NetworkServiceOkHttpClientV2 implements NetworkService {
    /**
     * A single client is shared by all instances and all callers. rebuildClient replaces it for
     * everyone at once.
     */
    private static DefaultHttpClient httpClient;

    /**
     * Shuts down the old connection manager before replacing the client, so its connections are
     * released. If either step throws, the exception is printed and httpClient keeps its previous
     * value.
     */
    private static void rebuildClient() {
        try {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            httpClient = new DefaultHttpClient();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    static {
        rebuildClient();
    }

    public NetworkServiceOkHttpClientV2() {
    }

    /**
     * Reads 1024-byte chunks until read returns -1. For example, a 2500-byte body is read as 1024,
     * 1024 and 452 bytes. An IOException is treated as end of stream, so a partial body is
     * returned. The stream is closed in every case, and the bytes are decoded with the platform
     * default charset.
     */
    protected static String toString(
            InputStream in) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int bytes = 0; bytes != -1; ) {
            try {
                bytes = in.read(buffer);
                if (bytes != -1) {
                    out.write(buffer, 0, bytes);
                }
            } catch (IOException ex) {
                bytes = -1;
                Logger.getLogger(NetworkServiceOkHttpClientV2.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        try {
            in.close();
        } catch (IOException ex) {
            Logger.getLogger(NetworkServiceOkHttpClientV2.class.getName()).log(Level.SEVERE, null, ex);
        }
        return out.toString();
    }

    // Tries up to five times, rebuilding the client after an I/O error.
    public String httpGet(
            String url,
            Map<String, String> headers) {

        // Each attempt builds a fresh request with every header. An attempt returns only when the
        // response has an entity. A response with no entity and no exception starts the next
        // attempt without rebuilding the client. After five attempts the method returns null.
        for (int i = 0; i < 5; i++) {
            HttpGet get = new HttpGet(url);
            for (Map.Entry<String, String> entrySet : headers.entrySet()) {
                String key = entrySet.getKey();
                String value = entrySet.getValue();
                get.addHeader(key, value);
            }


            try {
                HttpResponse response = httpClient.execute(get);
                System.out.println(response.getStatusLine().toString());
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    System.out.println(" >>> " + entity.getContentEncoding());
                    String result;
                    if (entity.getContentEncoding() != null) {
                        // The test is made against the header's string form, name and value
                        // together, so only a header rendered exactly this way is gunzipped. Any
                        // other encoding is read raw.
                        if (entity.getContentEncoding().toString().contains("Content-Encoding: gzip")) {
                            GZIPInputStream gis = new GZIPInputStream(entity.getContent());
                            result = IOUtils.toString(gis);                        } else {
                            result = toString(entity.getContent());
                        }
                    } else {
                        result = toString(entity.getContent());
                    }

                    // Once the body has been read, a still-streaming entity's content stream is
                    // closed so the connection can be reused.
                    if (entity != null && entity.isStreaming()) {
                        InputStream stream = entity.getContent();
                        if (stream != null) {
                            stream.close();
                        }
                    }
                    return result;
                }
            } catch (IOException ex) {
                // The shared client is rebuilt before the next attempt, which also affects any
                // other caller using it at that moment.
                rebuildClient();
                Logger.getLogger(NetworkServiceOkHttpClientV2.class.getName()).log(Level.SEVERE, null, ex);
            }


        }
        return null;
    }

    @Override
    public void httpGet(
            String url,
            Map<String, String> headers,
            NetworkCallback callback) {

        try {


            HttpGet get = new HttpGet(url);
            // A null headers map throws here. The outer catch prints the exception and nothing
            // else is reported.
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                get.addHeader(key, value);
            }


            try {
                // The status line and body go only to standard output; nothing is passed to the
                // callback on this path.
                HttpResponse response = httpClient.execute(get);
                System.out.println(response.getProtocolVersion());
                System.out.println(response.getStatusLine().getStatusCode());
                System.out.println(response.getStatusLine().getReasonPhrase());
                System.out.println(response.getStatusLine().toString());
                if (response.getEntity() != null) {
                    String result = toString(response.getEntity().getContent());
                    System.out.println(result);
                }
            } catch (ClientProtocolException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void httpGetWithParams(
            String url,
            Map<String, String> headers,
            final NetworkCallback callback,
            String... params) {

        Exception excp = null;
        try {

            List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
            System.out.println();
            // Parameters are read as name/value pairs. For example, ("q", "cat", "page", "2")
            // becomes q=cat&page=2 after UTF-8 URL encoding. An odd count overruns the array; the
            // outer catch records that, and it reaches onFailureClient.
            for (int i = 0; i < params.length; i += 2) {
                nameValuePairs.add(new BasicNameValuePair(params[i], params[i + 1]));
                System.out.println(params[i] + " " + params[i + 1]);
            }

            // With no parameters the URL is used unchanged; otherwise '?' and the encoded pairs
            // are appended to it.
            String paramString = params.length == 0 ? "" : ('?' + URLEncodedUtils.format(nameValuePairs, "UTF-8"));
            HttpGet get = new HttpGet(url + paramString);
            for (String key : headers.keySet()) {
                String value = headers.get(key);
                get.addHeader(key, value);
            }


            try {
                HttpResponse response = httpClient.execute(get);
                System.out.println(response.getProtocolVersion());
                System.out.println(response.getStatusLine().getStatusCode());
                System.out.println(response.getStatusLine().getReasonPhrase());
                System.out.println(response.getStatusLine().toString());
                final String defaultEncoding = "UTF-8";
                String charset = defaultEncoding;
                // A response without an entity throws NullPointerException here. The inner catches
                // do not match it, so it falls to the outer catch and is reported through
                // onFailureClient.
                InputStream content = response.getEntity().getContent();
                // A gzip Content-Encoding is decompressed before reading. The body is read as UTF-8.
                if (response.getEntity().getContentEncoding() != null
                        && "gzip".equalsIgnoreCase(response.getEntity().getContentEncoding().getValue())) {
                    content = new GZIPInputStream(content);
                }

                // Only status 200 counts as success. Every other code, including other 2xx codes,
                // goes to onGetFailureResponse together with the body.
                if (response.getStatusLine().getStatusCode() == 200) {

                    String result = IOUtils.toString(content, charset);
                    if (callback != null) {
                        callback.onGetResponse(result);
                    }
                } else {

                    String result = IOUtils.toString(content, charset);
                    if (callback != null) {
                        callback.onGetFailureResponse(result, response.getStatusLine().getStatusCode());
                    }
                }
            } catch (ClientProtocolException ex) {
                ex.printStackTrace();
                excp = ex;
            } catch (IOException ex) {
                ex.printStackTrace();
                excp = ex;
            }

        } catch (Exception ex) {
            excp = ex;
            excp.printStackTrace();
        }
        // Called only after an exception and only when a callback exists. If onGetResponse or
        // onGetFailureResponse itself throws, the outer catch records that exception, so the
        // callback also receives onFailureClient.
        if (excp != null && callback != null) {
            callback.onFailureClient(excp);
        }

    }
}
