/*
 * Part of the backend stand-in (see BackendServer): the in-memory store. It is seeded at start from
 * one plain data file, stubs/server/backend/seed.json, and every change lasts for the run. Dates in
 * the seed are day offsets from today ("day": -1 is yesterday), so today always has its courses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final String SEED = "stubs/server/backend/seed.json";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter PLAIN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Uploaded bytes and their type, served back under files/ID/NAME. */
    static final class StoredFile {
        final byte[] bytes;
        final String type;

        StoredFile(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** token -> id of the teacher the session is on now. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, StoredFile> files = new HashMap<>();
    JsonObject settings;
    final LocalDate today = LocalDate.now();
    private int sequence = 1000;

    Store() {
        seed();
    }

    /** Forgets every change, session, code and upload, and seeds again from the data file. */
    synchronized void reset() {
        tables.clear();
        lastIds.clear();
        sessions.clear();
        smsCodes.clear();
        files.clear();
        seed();
    }

    private void seed() {
        JsonObject seed = load();
        settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject row = el.getAsJsonObject();
                rows.add(row);
                if (row.has("id") && row.get("id").isJsonPrimitive()) {
                    int id = row.get("id").getAsInt();
                    Integer last = lastIds.get(e.getKey());
                    lastIds.put(e.getKey(), last == null ? id : Math.max(last, id));
                }
            }
            tables.put(e.getKey(), rows);
        }
    }

    private static JsonObject load() {
        try {
            File f = new File(SEED);
            if (f.isFile()) {
                return parse(new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            // From target/test-classes up to the project root.
            URL where = Store.class.getProtectionDomain().getCodeSource().getLocation();
            File dir = new File(where.toURI());
            for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
                File candidate = new File(dir, SEED);
                if (candidate.isFile()) {
                    return parse(new InputStreamReader(Files.newInputStream(candidate.toPath()),
                            StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in: cannot read " + SEED, e);
        }
        throw new IllegalStateException("backend stand-in: " + SEED + " not found");
    }

    private static JsonObject parse(Reader r) throws java.io.IOException {
        try (Reader reader = r) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    synchronized List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    synchronized JsonObject find(String table, int id) {
        for (JsonObject o : table(table)) {
            if (o.has("id") && o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    /** Adds a row, giving it the next id of its table. */
    synchronized JsonObject insert(String table, JsonObject row) {
        Integer last = lastIds.get(table);
        int id = (last == null ? 0 : last) + 1;
        lastIds.put(table, id);
        row.addProperty("id", id);
        table(table).add(row);
        return row;
    }

    synchronized boolean delete(String table, int id) {
        return table(table).remove(find(table, id));
    }

    synchronized int nextSequence() {
        return ++sequence;
    }

    /**
     * The date a row of the seed stands for: "day" is an offset in days from today; or "month" an
     * offset in months and "dom" the day of that month (kept within the month).
     */
    LocalDate day(JsonObject o) {
        if (o.has("month")) {
            LocalDate m = today.plusMonths(o.get("month").getAsInt()).withDayOfMonth(1);
            int dom = o.has("dom") ? o.get("dom").getAsInt() : 1;
            return m.withDayOfMonth(Math.max(1, Math.min(dom, m.lengthOfMonth())));
        }
        return today.plusDays(o.has("day") ? o.get("day").getAsInt() : 0);
    }

    /** The time of a row with "day" and "time" (HH:mm), plus minutes. */
    LocalDateTime at(JsonObject o, String timeKey, int plusMinutes) {
        String t = o.has(timeKey) ? o.get(timeKey).getAsString() : "09:00";
        String[] hm = t.split(":");
        return day(o).atTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1])).plusMinutes(plusMinutes);
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }
}
