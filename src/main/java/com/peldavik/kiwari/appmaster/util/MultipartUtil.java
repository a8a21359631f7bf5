/*
 * Wraps an OkHttp request body so that the bytes going to the network are counted. writeTo places
 * a counting sink between the wrapped body and the real sink. The listener gets the running
 * percentage after each chunk.
 */
package com.peldavik.kiwari.appmaster.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Multipart helpers: a request body that reports upload progress in percent.
 */
public class MultipartUtil {
    public interface ProgressListener {
        void onProgress(long percentage);
    }

    public static class ProgressRequestBody extends RequestBody {
        private final RequestBody body;
        private final ProgressListener listener;

        public ProgressRequestBody(RequestBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() { return body.contentType(); }

        @Override
        public long contentLength() throws IOException { return body.contentLength(); }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A length of -1 means the size is unknown, and then no progress is reported.
            long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // For example, 30000 of 120000 bytes written gives 25. The same percentage may
                    // be reported more than once.
                    if (total > 0) listener.onProgress(written * 100 / total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            body.writeTo(buffered);
            // Flushing pushes the last buffered bytes through the counting sink, so the final 100
            // is reported before writeTo returns.
            buffered.flush();
        }
    }
}
