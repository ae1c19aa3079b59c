/*
 * Stand-in for the app's backend: the REST hosts (main API, auth, the Retrofit base URL) and the
 * astrology calculation host, served on localhost with in-memory state and seed data
 * (stubs/server/seed.json). The app is pointed here through the system property app.backend.url.
 * This file holds the HTTP server, the router, request parsing, the test hooks and main().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The most recently started server; the static hooks (otpFor ...) act on it. */
    private static volatile BackendServer current;

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final int literals;
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.parts = split(template);
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            this.literals = n;
            this.handler = handler;
        }
    }

    /** An HTTP error answer: {timestamp, status, error, message, path}, as the app parses it. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON answer (the PayPal page, images). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private BackendServer(int port) throws IOException {
        this.store = new Store(Store.loadSeed());
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        this.http.setExecutor(pool);
        this.http.createContext("/", this::serve);
        AuthRoutes.register(this);
        AstrologerRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
        ContentRoutes.register(this);
        AstrologyRoutes.register(this);
        // Literal segments win over {variables}: more literal segments are tried first.
        routes.sort((a, b) -> b.literals - a.literals);
    }

    /** Starts a server on the given port (0 picks a free one). */
    public static synchronized BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        current = s;
        return s;
    }

    public static BackendServer current() {
        return current;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to hand to the app as app.backend.url, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The OTP last sent to this phone (mobile number, with or without the country code). */
    public static String otpFor(String phone) {
        return current.store.otpFor(phone);
    }

    /** Makes every access token issued so far answer 401, so the app's refresh path runs. */
    public static void expireTokens() {
        current.store.expireTokens();
    }

    /** Drops all state and reloads the seed data. */
    public static void reset() {
        synchronized (current.store) {
            current.store.reset(Store.loadSeed());
        }
        current.requestLog.clear();
    }

    /** The state, for tests that play the astrologer (setOnline, acceptOrder, completeOrder ...). */
    public Store store() {
        return store;
    }

    /** "METHOD /path?query" of every request served so far, oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    // ---- routing ----------------------------------------------------------------------------

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    void patch(String path, Handler h) {
        routes.add(new Route("PATCH", path, h));
    }

    void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }

    private void serve(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        String method = ex.getRequestMethod().toUpperCase();
        requestLog.add(method + " " + rawPath + (query == null ? "" : "?" + query));
        if (Boolean.getBoolean("backend.log")) System.err.println("[backend] " + method + " " + rawPath);
        Object result;
        int status = 200;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req req = route(ex, method, rawPath, query, body);
            synchronized (store) {
                store.tick();
                result = req.handler.handle(req);
            }
        } catch (Fail f) {
            status = f.status;
            result = errorBody(f.status, f.getMessage(), rawPath);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = errorBody(500, String.valueOf(e), rawPath);
        }
        byte[] bytes;
        String type;
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            status = raw.status;
            type = raw.type;
            bytes = raw.body;
        } else {
            type = "application/json;charset=UTF-8";
            bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Req route(HttpExchange ex, String method, String rawPath, String query, byte[] body) {
        String[] segs = split(rawPath);
        for (int i = 0; i < segs.length; i++) segs[i] = decode(segs[i]);
        if (method.equals("GET") && segs.length > 1 && segs[0].equals("media")) {
            return new Req(this, ex, method, rawPath, query, body, r -> media(r), Map.of());
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != segs.length) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), segs[i]);
                else ok = p.equals(segs[i]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (route.method.equals(method)) return new Req(this, ex, method, rawPath, query, body, route.handler, vars);
        }
        if (pathKnown) throw new Fail(405, "Method " + method + " not allowed");
        throw new Fail(404, "No endpoint " + method + " " + rawPath);
    }

    static Map<String, Object> errorBody(int status, String message, String path) {
        String error = status == 401 ? "Unauthorized" : status == 404 ? "Not Found" : status == 400 ? "Bad Request"
                : status == 405 ? "Method Not Allowed" : "Internal Server Error";
        return m("timestamp", Store.iso(System.currentTimeMillis()), "status", status, "error", error,
                "message", message, "path", path, "success", false);
    }

    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * One page of a list plus the paging fields the app reads: data, itemCount (all items) and
     * pageCount. Pages start at 0.
     */
    static Map<String, Object> page(List<?> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, page) * size;
        List<?> slice = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
        return m("success", true, "message", "", "data", new ArrayList<>(slice), "itemCount", all.size(),
                "pageCount", (all.size() + size - 1) / size);
    }

    /** A one-second Lottie animation: a gold plate with a flame, turning once. */
    static final String LOTTIE = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"nm\":\"thali\",\"ddd\":0,"
            + "\"assets\":[],\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":4,\"nm\":\"plate\",\"sr\":1,\"ao\":0,\"ip\":0,\"op\":30,\"st\":0,\"bm\":0,"
            + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"i\":{\"x\":[0.5],\"y\":[0.5]},"
            + "\"o\":{\"x\":[0.5],\"y\":[0.5]}},{\"t\":30,\"s\":[360]}]},\"p\":{\"a\":0,\"k\":[50,50,0]},"
            + "\"a\":{\"a\":0,\"k\":[0,0,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"shapes\":["
            + shape(0, 20, 16, "1,0.35,0,1") + "," + shape(0, 0, 80, "0.85,0.65,0.1,1") + "]}]}";

    private static String shape(int x, int y, int size, String rgba) {
        return "{\"ty\":\"gr\",\"nm\":\"g\",\"it\":[{\"ty\":\"el\",\"nm\":\"e\",\"d\":1,\"p\":{\"a\":0,\"k\":[" + x + "," + -y + "]},"
                + "\"s\":{\"a\":0,\"k\":[" + size + "," + size + "]}},{\"ty\":\"fl\",\"nm\":\"f\",\"c\":{\"a\":0,\"k\":[" + rgba + "]},"
                + "\"o\":{\"a\":0,\"k\":100},\"r\":1},{\"ty\":\"tr\",\"p\":{\"a\":0,\"k\":[0,0]},\"a\":{\"a\":0,\"k\":[0,0]},"
                + "\"s\":{\"a\":0,\"k\":[100,100]},\"r\":{\"a\":0,\"k\":0},\"o\":{\"a\":0,\"k\":100}}]}";
    }

    /**
     * Serves uploaded images, for a /media path ending in .json a small Lottie animation (what
     * LottieAnimationView.setAnimationFromUrl loads), and for any other /media path a small
     * generated placeholder image.
     */
    private Object media(Req r) throws IOException {
        byte[] uploaded = store.uploads.get(r.path);
        if (uploaded != null) return new Raw(200, "image/jpeg", uploaded);
        if (r.path.endsWith(".json")) return new Raw(200, "application/json", LOTTIE.getBytes(StandardCharsets.UTF_8));
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x404040 | (r.path.hashCode() & 0xBFBFBF));
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }

    // ---- request ----------------------------------------------------------------------------

    /** One request: path variables, query (repeated names kept), headers and the parsed body. */
    static final class Req {
        final BackendServer server;
        final Store st;
        final HttpExchange ex;
        final String method, path;
        final Handler handler;
        final Map<String, String> vars;
        final Map<String, List<String>> query;
        final byte[] body;
        private JsonObject json;
        private Map<String, List<String>> form;

        Req(BackendServer server, HttpExchange ex, String method, String path, String query, byte[] body,
            Handler handler, Map<String, String> vars) {
            this.server = server;
            this.st = server.store;
            this.ex = ex;
            this.method = method;
            this.path = path;
            this.body = body;
            this.handler = handler;
            this.vars = vars;
            this.query = parseForm(query);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name); // names are matched case-insensitively
        }

        /** The base URL the app used to reach us, for the absolute image and page URLs we hand out. */
        String base() {
            String host = header("Host");
            return host == null ? server.url() : "http://" + host + "/";
        }

        String abs(String relative) {
            if (relative == null || relative.isEmpty() || relative.startsWith("http")) return relative == null ? "" : relative;
            return base() + (relative.startsWith("/") ? relative.substring(1) : relative);
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        /** The JSON body (empty object when there is none or it is not JSON). */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try {
                        json = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // not JSON after all; the fields read as absent
                    }
                }
            }
            return json;
        }

        /** Form fields: application/x-www-form-urlencoded, or the text parts of multipart/form-data. */
        Map<String, List<String>> form() {
            if (form == null) {
                String type = String.valueOf(header("Content-Type"));
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    form = parseForm(new String(body, StandardCharsets.UTF_8));
                } else if (type.startsWith("multipart/")) {
                    form = new LinkedHashMap<>();
                    for (Part p : parts()) if (p.filename == null) form.computeIfAbsent(p.name, k -> new ArrayList<>()).add(new String(p.data, StandardCharsets.UTF_8));
                } else {
                    form = new LinkedHashMap<>();
                }
            }
            return form;
        }

        /** A body field from the JSON body or the form, as text ("" for JSON null). */
        String b(String name) {
            JsonElement e = json().get(name);
            if (e != null) return e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            List<String> f = form().get(name);
            return f == null || f.isEmpty() ? null : f.get(0);
        }

        /** A parameter wherever the app puts it: path variable, query, then body. */
        String arg(String name) {
            String v = vars.get(name);
            if (v == null) v = q(name);
            if (v == null) v = b(name);
            return v;
        }

        String arg(String name, String def) {
            String v = arg(name);
            return v == null ? def : v;
        }

        int num(String name, int def) {
            try {
                return (int) Double.parseDouble(arg(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        double dbl(String name, double def) {
            try {
                return Double.parseDouble(arg(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The signed-in user from the Authorization header; a missing or expired token answers 401. */
        Store.User user() {
            return st.userForToken(header("Authorization"));
        }

        /** The user named by an id in the path/query (for the calls that carry no token). */
        Store.User userById(String name) {
            Store.User u = st.users.get(num(name, -1));
            if (u == null) throw new Fail(404, "User not found");
            return u;
        }

        List<Part> parts() {
            String type = String.valueOf(header("Content-Type"));
            int i = type.indexOf("boundary=");
            if (i < 0) return List.of();
            String boundary = type.substring(i + 9).replace("\"", "").split(";")[0].trim();
            return Part.parse(body, boundary);
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name, filename;
        byte[] data;

        static List<Part> parse(byte[] body, String boundary) {
            List<Part> out = new ArrayList<>();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                for (String line : headers.split("\r\n")) {
                    if (!line.toLowerCase().startsWith("content-disposition")) continue;
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                }
                int dataEnd = Math.max(headerEnd + 4, next - 2);
                p.data = java.util.Arrays.copyOfRange(body, headerEnd + 4, dataEnd);
                out.add(p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            for (String piece : line.split(";")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static Map<String, List<String>> parseForm(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** Starts the stand-in alone: java server.BackendServer [port]; prints the URL, then serves. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        System.setProperty("backend.printOtp", "true");
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.url());
        System.out.println("Point the app at it with -Dapp.backend.url=" + s.url());
        Thread.currentThread().join();
    }
}
