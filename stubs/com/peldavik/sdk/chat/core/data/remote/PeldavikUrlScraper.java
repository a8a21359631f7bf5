/* Stand-in for the chat SDK's link-preview scraper (com.peldavik.sdk, missing): written from HolderLink. Reads title, description and image from a page's <title> and og: tags. */
package com.peldavik.sdk.chat.core.data.remote;

import id.jalvevio.domain.utils.ServerUrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

public class PeldavikUrlScraper {
    public static class Image {
        private final String source;
        public Image(String source) { this.source = source; }
        public String getSource() { return source; }
    }

    public static class PreviewData {
        private String url, title, description;
        private final List<Image> images = new ArrayList<>();
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public List<Image> getImages() { return images; }
    }

    private static final PeldavikUrlScraper INSTANCE = new PeldavikUrlScraper();

    public static PeldavikUrlScraper getInstance() { return INSTANCE; }

    public Observable<PreviewData> generatePreviewData(String url) {
        return Observable.fromCallable(() -> {
            String full = url.startsWith("http") ? url : "http://" + url;
            try (Response r = PeldavikApi.getInstance().client.newCall(new Request.Builder().url(ServerUrl.of(full)).build()).execute()) {
                if (!r.isSuccessful() || r.body() == null) throw new IOException(r.code() + ": " + url);
                String html = r.body().string();
                PreviewData d = new PreviewData();
                d.url = url;
                d.title = meta(html, "og:title");
                if (d.title == null) d.title = find(html, "(?is)<title[^>]*>(.*?)</title>");
                d.description = meta(html, "og:description");
                if (d.description == null) d.description = meta(html, "description");
                String image = meta(html, "og:image");
                if (image != null) d.images.add(new Image(image));
                return d;
            }
        });
    }

    private static String meta(String html, String name) {
        String q = Pattern.quote(name);
        String v = find(html, "(?is)<meta[^>]+(?:property|name)=[\"']" + q + "[\"'][^>]*content=[\"']([^\"']*)[\"']");
        return v != null ? v : find(html, "(?is)<meta[^>]+content=[\"']([^\"']*)[\"'][^>]*(?:property|name)=[\"']" + q + "[\"']");
    }

    private static String find(String html, String regex) {
        Matcher m = Pattern.compile(regex).matcher(html);
        return m.find() ? m.group(1).trim() : null;
    }
}
