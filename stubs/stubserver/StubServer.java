/*
 * Stand-in for the app's backend servers (REST API, file manager, storage, Asterisk, chat
 * server): one small local HTTP server keeping its state in memory. Routes are registered by
 * AppRoutes (the Retrofit services) and ChatRoutes (the chat SDK stand-in). Start it with
 * StubServer.main (README) or StubServer.start(0) in tests; point the app at it with the
 * system property jalvevio.server (see id.jalvevio.domain.utils.ServerUrl).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every request on the loopback address through one path: parse reads the method, raw path
 * and headers (keys lower-cased, first value only), URL-decodes the query, and fills form fields
 * or uploaded files from a form-encoded or multipart body. A field that repeats keeps only its
 * last value in query or form, while lists keeps every value in order. dispatch copies the route
 * list under the lock, then runs the first route whose method matches (or is "*") and whose regex
 * matches the whole raw path. A request that no route matches gets a 404 JSON message, and any
 * exception becomes a 500 JSON message. start calls listen before registering routes, so
 * state.baseUrl already carries the real port when seeded URLs are built.
 */
public final class StubServer {
    public static final Gson GSON = new Gson();

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** One parsed request: path groups, query and form fields, headers, JSON body, uploaded files. */
    public static final class Request {
        public String method;
        public String path;
        public Matcher match;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();
        /** Every value of each query and form field, in order (for repeated keys such as ids[]). */
        public final Map<String, List<String>> lists = new LinkedHashMap<>();
        public byte[] body = new byte[0];

        /** All values of a repeated field from the query and form, e.g. user_id[]=3&user_id[]=7. */
        public List<String> params(String name) { return lists.getOrDefault(name, new ArrayList<>()); }

        public String group(int i) { return match.group(i); }

        public String header(String name) { return headers.get(name.toLowerCase()); }

        /** A value from the form, the query, or a top-level field of a JSON body, in that order. */
        public String param(String name) {
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonObject json = json();
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public JsonObject json() {
            if (body.length == 0) return null;
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public record Upload(String fileName, String contentType, byte[] data) {}

    public record Response(int status, String contentType, byte[] body) {
        public static Response json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Response(status, "application/json", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response ok(Object body) { return json(200, body); }
    }

    private record Route(String method, Pattern pattern, Handler handler) {}

    public final State state = new State();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /** Registers a handler for a method ("*" for any) and a path regular expression. */
    public synchronized void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    /** Starts a server with every route on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.listen(port); // first, so that the seeded accounts' URLs name this server
        AppRoutes.register(server);
        ChatRoutes.register(server);
        return server;
    }

    /** Listens on a port (again after stop(), keeping the state: a server that comes back). */
    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        state.baseUrl = baseUrl();
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = parse(exchange);
            response = dispatch(request);
        } catch (Exception e) {
            System.err.println("stub-server: " + e);
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            response = Response.json(500, error);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private Response dispatch(Request request) throws Exception {
        List<Route> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(routes);
        }
        for (Route route : snapshot) {
            if (!route.method.equals("*") && !route.method.equalsIgnoreCase(request.method)) continue;
            Matcher m = route.pattern.matcher(request.path);
            if (m.matches()) {
                request.match = m;
                return route.handler.handle(request);
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", "no route for " + request.method + " " + request.path);
        return Response.json(404, error);
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        r.path = exchange.getRequestURI().getRawPath();
        exchange.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        decodeForm(exchange.getRequestURI().getRawQuery(), r.query, r.lists);
        try (InputStream in = exchange.getRequestBody()) {
            r.body = readAll(in);
        }
        String type = r.header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(r.body, StandardCharsets.UTF_8), r.form, r.lists);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(r, type);
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into, Map<String, List<String>> lists) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            String k = URLDecoder.decode(key, StandardCharsets.UTF_8), v = URLDecoder.decode(value, StandardCharsets.UTF_8);
            into.put(k, v);
            lists.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void parseMultipart(Request r, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // CRLF after the delimiter
            int next = indexOf(r.body, delimiter, start);
            if (next < 0 || start >= r.body.length) break;
            int headerEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(r.body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(r.body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    r.files.put(name.group(1), new Upload(file.group(1), ct.find() ? ct.group(1).trim() : "application/octet-stream", data));
                } else {
                    r.form.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    r.lists.computeIfAbsent(name.group(1), x -> new ArrayList<>()).add(r.form.get(name.group(1)));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("stub server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
