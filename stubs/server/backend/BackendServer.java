/*
 * Stand-in for the app's backend, which can't be had here: one small HTTP server on the JDK's
 * com.sun.net.httpserver, bound to loopback. Tests and the README's start command start it and
 * point the app at it through the system property "teacher.server".
 *
 * It serves every path the app calls under that base address, each in the envelope its caller
 * parses:
 * - loopj calls (HttpClient: form POST, e.g. user/User_login) and the Retrofit calls outside plapi/
 *   (rank/, advertising/, practice/, the student library's ServiceApi): {"state","message","data"};
 *   state -1 when the token is missing or unknown; "data" is left out where the caller expects none.
 * - Retrofit calls under plapi/: {"error","message","resultData"}.
 * - The video lesson's okhttp-utils calls under video/ (VideoArea): the models' own
 *   {"code","message","mime","resultData","timestamp"}, lists in resultData.items.
 * The token travels as form parameters token/uid/userType (loopj) or as Cookie JSESSIONID (Retrofit).
 * The data lives in an in-memory store (Store) seeded from stubs/server/backend/seed.json; creates,
 * updates and deletes last for the run. Uploads are kept and served back from files/ID/NAME; seeded
 * pictures and media are placeholders under static/NAME; the share, service, privacy and invite
 * pages are plain HTML.
 *
 * The stand-in's own API, for tests (not part of the app's backend):
 * - GET /stub/sms?phone=P   -> {"phone":P,"code":C}: the last SMS code "sent" to P (code null if none).
 * - POST /stub/add?table=T  with a JSON object body -> adds it as a row of table T (e.g. versions) and
 *   answers the row with its new id.
 * - GET /stub/reset -> forgets every change of the run and seeds the store again.
 * - GET /stub/rows?table=T -> {"rows":[...]}: the rows of table T as they stand (e.g. feedback).
 * In-process tests can call lastSmsCode(phone) and reset() instead.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The system property that holds the base address of every client stack of the app. */
    public static final String PROPERTY = "teacher.server";

    private static BackendServer shared;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** What a call answers: its data (null for none), or an ApiError. */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** A refusal with the code the caller handles, and sometimes data (e.g. the conflicting rows). */
    static final class ApiError extends RuntimeException {
        final int code;
        final JsonElement data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;
        /** Answers an HTML page (the handler's string) instead of an envelope. */
        boolean html;
        /** Answers the handler's JSON as the whole body (the okhttp-utils models carry their own code). */
        boolean raw;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    final Store store = new Store();

    private BackendServer(int port) throws IOException {
        new UserArea(this).register();
        new CourseArea(this).register();
        new LessonArea(this).register();
        new PracticeArea(this).register();
        new VideoArea(this).register();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a server on the given port (0 for any free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** The one server of this JVM, started on first use; the app is pointed at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to the phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Forgets every change of the run (sessions, codes, uploads too) and seeds the store again. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    /** Registers a call; auth means a valid token is needed. */
    void route(String path, boolean auth, Handler handler) {
        routes.put(path, new Route(auth, handler));
    }

    /** Registers a web page that needs no token (the share pages opened outside the app). */
    void page(String path, Handler handler) {
        Route route = new Route(false, handler);
        route.html = true;
        routes.put(path, route);
    }

    /** Registers a call whose handler builds the whole body; refusals answer {"code","message"}. */
    void raw(String path, Handler handler) {
        Route route = new Route(true, handler);
        route.raw = true;
        routes.put(path, route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            if (r.path.startsWith("files/")) {
                serveFile(ex, r.path);
                return;
            }
            if (r.path.startsWith("static/")) {
                serveStatic(ex, r.path);
                return;
            }
            if (r.path.startsWith("stub/")) {
                send(ex, 200, stub(r));
                return;
            }
            Route route = routes.get(r.path);
            String path = r.path;
            // A base address with one more segment (e.g. ".../seasonapp1.0.0/") still finds its call.
            if (route == null && path.indexOf('/') > 0) {
                path = path.substring(path.indexOf('/') + 1);
                route = routes.get(path);
            }
            boolean sonzn = path.startsWith("plapi/");
            if (route == null) {
                JsonObject body = envelope(sonzn, 404, "no such call: " + r.path, null);
                body.addProperty("code", 404);
                send(ex, 404, body);
                return;
            }
            synchronized (store) {
                identify(r);
            }
            if (route.raw) {
                JsonElement body;
                try {
                    if (r.teacher == null) {
                        throw new ApiError(-1, "登录已失效，请重新登录");
                    }
                    synchronized (store) {
                        body = route.handler.handle(r);
                    }
                } catch (ApiError e) {
                    JsonObject o = new JsonObject();
                    o.addProperty("code", e.code);
                    o.addProperty("message", e.getMessage());
                    body = o;
                }
                send(ex, 200, body);
                return;
            }
            if (route.auth && r.teacher == null) {
                send(ex, 200, envelope(sonzn, -1, "登录已失效，请重新登录", null));
                return;
            }
            if (route.html) {
                byte[] page;
                try {
                    synchronized (store) {
                        page = route.handler.handle(r).getAsString().getBytes(StandardCharsets.UTF_8);
                    }
                } catch (ApiError e) {
                    page = ("<html><body><p>" + e.getMessage() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                }
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
                ex.sendResponseHeaders(200, page.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(page);
                }
                return;
            }
            JsonElement data;
            try {
                synchronized (store) {
                    data = route.handler.handle(r);
                }
            } catch (ApiError e) {
                send(ex, 200, envelope(sonzn, e.code, e.getMessage(), e.data));
                return;
            }
            send(ex, 200, envelope(sonzn, 0, "操作成功", data));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("message", "stand-in error: " + e);
            send(ex, 500, body);
        }
    }

    /** Finds the session of the token (form parameter or Cookie JSESSIONID) and whose data it is. */
    private void identify(Req r) {
        String token = r.str("token");
        if (token == null || !store.sessions.containsKey(token)) {
            token = r.sessionCookie();
        }
        if (token == null || !store.sessions.containsKey(token)) {
            return;
        }
        r.token = token;
        JsonObject teacher = store.find("teachers", store.sessions.get(token));
        // The uid sent names the campus account in use, as long as it is the same person's.
        String uid = r.str("uid");
        if (uid != null && teacher != null) {
            try {
                JsonObject other = store.find("teachers", Integer.parseInt(uid));
                if (other != null && other.get("phone").getAsString().equals(teacher.get("phone").getAsString())) {
                    teacher = other;
                }
            } catch (NumberFormatException ignored) {
                // not an id: the session's teacher stays
            }
        }
        r.teacher = teacher;
    }

    private static JsonObject envelope(boolean sonzn, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty(sonzn ? "error" : "state", code);
        o.addProperty("message", message);
        if (sonzn) {
            o.add("resultData", data == null ? JsonNull.INSTANCE : data);
        } else if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private JsonElement stub(Req r) {
        if (r.path.equals("stub/sms")) {
            String phone = r.str("phone");
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            synchronized (store) {
                o.addProperty("code", store.smsCodes.get(phone));
            }
            return o;
        }
        if (r.path.equals("stub/reset")) {
            reset();
            JsonObject o = new JsonObject();
            o.addProperty("message", "reset");
            return o;
        }
        if (r.path.equals("stub/rows")) {
            JsonObject o = new JsonObject();
            synchronized (store) {
                o.add("rows", GSON.toJsonTree(store.table(r.str("table"))));
            }
            return o;
        }
        if (r.path.equals("stub/add")) {
            JsonObject row = JsonParser.parseString(r.body).getAsJsonObject();
            synchronized (store) {
                return store.insert(r.str("table"), row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", "no such stub call");
        return o;
    }

    /** Keeps uploaded bytes and answers the loopback URL they can be read back from. */
    String storeFile(Req.Part part) {
        int id;
        synchronized (store) {
            id = store.nextSequence();
            store.files.put(id, new Store.StoredFile(part.bytes,
                    part.contentType == null ? "application/octet-stream" : part.contentType));
        }
        String name = part.fileName == null ? "file" : part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return baseUrl() + "files/" + id + "/" + name;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        Store.StoredFile f = null;
        try {
            synchronized (store) {
                f = store.files.get(Integer.parseInt(parts[1]));
            }
        } catch (RuntimeException ignored) {
            // unknown id: 404 below
        }
        if (f == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.type);
        ex.sendResponseHeaders(200, f.bytes.length == 0 ? -1 : f.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.bytes);
        }
    }

    /** A 2x2 PNG of one colour, for every seeded picture. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGPwmnATiBggFAAtZgbNP4EZAgAAAABJRU5ErkJggg==");

    /** Seeded pictures, pages and media: a placeholder of the kind the name ends in. */
    private static void serveStatic(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        if (path.endsWith(".html")) {
            type = "text/html;charset=UTF-8";
            bytes = ("<html><body><h3>" + path.substring(7) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
            type = "image/png";
            bytes = PNG;
        } else {
            type = "application/octet-stream";
            bytes = path.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
