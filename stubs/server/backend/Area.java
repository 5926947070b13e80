/*
 * Part of the backend stand-in (see BackendServer): what every area of calls shares - building
 * JSON, paging, filters and the refusals the callers handle.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class Area {

    final BackendServer server;
    final Store store;

    Area(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    abstract void register();

    void route(String path, BackendServer.Handler h) {
        server.route(path, true, h);
    }

    void open(String path, BackendServer.Handler h) {
        server.route(path, false, h);
    }

    static BackendServer.ApiError fail(int code, String message) {
        return new BackendServer.ApiError(code, message);
    }

    /** {k1: v1, k2: v2, ...}; values may be JsonElement, Number, Boolean, String or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) {
            o.add(k, com.google.gson.JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else {
            o.addProperty(k, v.toString());
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonArray arr(List<JsonObject> rows) {
        return Store.array(rows);
    }

    static JsonArray ints(List<Integer> values) {
        JsonArray a = new JsonArray();
        for (Integer v : values) {
            a.add(new JsonPrimitive(v));
        }
        return a;
    }

    /** Rows of a table whose key equals the value. */
    List<JsonObject> where(String table, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == value) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject need(String table, int id, String what) {
        JsonObject o = store.find(table, id);
        if (o == null) {
            throw fail(1, what + "不存在");
        }
        return o;
    }

    static int tid(Req r) {
        return i(r.teacher, "id");
    }

    /**
     * One page by row offset: page.currentRows and page.pageSize (-1 = all; default 15), or the
     * student library's start/size names. Answers {"totalRows", "resultList"}.
     */
    static JsonObject rowsPage(Req r, List<JsonObject> all) {
        int from = r.integer(0, "page.currentRows", "currentRows", "start", "startRows");
        int size = r.integer(15, "page.pageSize", "pageSize", "size");
        return rowsPage(all, from, size);
    }

    static JsonObject rowsPage(List<JsonObject> all, int from, int size) {
        from = Math.max(0, Math.min(from, all.size()));
        int to = size < 0 ? all.size() : Math.min(all.size(), from + size);
        return obj("totalRows", all.size(), "resultList", arr(all.subList(from, to)));
    }

    /** The loopj page envelope: {"pagination": {"totalRows", "resultList"}}. */
    static JsonObject pagination(Req r, List<JsonObject> all) {
        return obj("pagination", rowsPage(r, all));
    }

    /** The plapi page: currentPage (1-based) and pageSize; answers {"pages","total","items"}. */
    static JsonObject itemsPage(Req r, List<JsonObject> all) {
        int page = Math.max(1, r.integer(1, "currentPage"));
        int size = r.integer(10, "pageSize");
        if (size <= 0) {
            size = Math.max(1, all.size());
        }
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return obj("pages", pages, "total", all.size(), "items", arr(all.subList(from, to)));
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D+\\s*(\\d{1,2})\\D+\\s*(\\d{1,2})");
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(?::(\\d{2}))?");

    /**
     * A date-time sent by the app, in whichever form its caller prints ("2018-03-05 00:00:00",
     * "2018- 3- 5", "...T...", epoch millis); null if none.
     */
    static LocalDateTime parseTime(String v) {
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        v = v.trim();
        if (v.matches("\\d{10,}")) {
            return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(v)),
                    java.time.ZoneId.systemDefault());
        }
        Matcher d = DATE.matcher(v);
        if (!d.find()) {
            if (v.matches("\\d{8}")) {
                return LocalDate.of(Integer.parseInt(v.substring(0, 4)), Integer.parseInt(v.substring(4, 6)),
                        Integer.parseInt(v.substring(6))).atStartOfDay();
            }
            return null;
        }
        LocalDate day = LocalDate.of(Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)),
                Integer.parseInt(d.group(3)));
        Matcher t = TIME.matcher(v.substring(d.end()));
        if (t.find()) {
            return day.atTime(Integer.parseInt(t.group(1)), Integer.parseInt(t.group(2)),
                    t.group(3) == null ? 0 : Integer.parseInt(t.group(3)));
        }
        return day.atStartOfDay();
    }

    static String iso(LocalDateTime t) {
        return t.format(Store.ISO);
    }

    static String plain(LocalDateTime t) {
        return t.format(Store.PLAIN);
    }

    static boolean contains(String hay, String needle) {
        return needle == null || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    /** The URL of a seeded picture: absolute as given, else a file of this server. */
    String img(String name) {
        if (name == null || name.startsWith("http")) {
            return name;
        }
        return server.baseUrl() + "static/" + name;
    }

    /** Every file part of the request, stored; their URLs in order. */
    List<String> storeFiles(Req r) {
        List<String> urls = new ArrayList<>();
        for (Req.Part p : r.files) {
            urls.add(server.storeFile(p));
        }
        return urls;
    }
}
