// Stand-in for the app's backend servers: the data it holds, seeded from the JSON files of stubs/server/data.
package stubserver;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.*;

/**
 * Collections (lists of JSON objects) and objects by name, each loaded on first use from {@code /<name>.json} on the
 * class path (stubs/server/data); a name without a file starts empty. Changes stay in memory.
 */
public final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private final Map<String, Object> data = new HashMap<>();

    /** The collection {@code name}, mutable in place. */
    @SuppressWarnings("unchecked")
    public synchronized List<JsonObject> list(String name) {
        return (List<JsonObject>) data.computeIfAbsent(name, n -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonElement e = load(n);
            if (e != null) e.getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
            return rows;
        });
    }

    /** The object {@code name} (e.g. "config"). */
    public synchronized JsonObject obj(String name) {
        return (JsonObject) data.computeIfAbsent(name, n -> {
            JsonElement e = load(n);
            return e == null ? new JsonObject() : e.getAsJsonObject();
        });
    }

    private static JsonElement load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/" + name + ".json")) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name + ".json", e);
        }
    }

    /** The first row of {@code coll} whose {@code field} equals {@code value} as text, or null. */
    public JsonObject find(String coll, String field, Object value) {
        for (JsonObject row : list(coll)) if (value != null && String.valueOf(value).equals(s(row, field))) return row;
        return null;
    }

    /** The rows of {@code coll} that pass {@code filter} (a new list of the same rows). */
    public List<JsonObject> where(String coll, Predicate<JsonObject> filter) {
        return list(coll).stream().filter(filter).collect(Collectors.toList());
    }

    /** One more than the largest "id" of {@code coll}. */
    public long nextId(String coll) {
        return list(coll).stream().mapToLong(row -> l(row, "id", 0)).max().orElse(0) + 1;
    }

    /** The stores a user works for: the own store (storeCode) or those of the own area (areaCode). */
    public List<JsonObject> storesOf(JsonObject user) {
        String store = s(user, "storeCode"), area = s(user, "areaCode");
        return where("stores", st -> store != null ? store.equals(s(st, "storeCode")) : area != null && area.equals(s(st, "areaCode")));
    }

    /** A field as text (null when absent), as long, as flag (true or 1). */
    public static String s(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long l(JsonObject o, String field, long def) {
        try {
            return blank(s(o, field)) ? def : (long) Double.parseDouble(s(o, field));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean is(JsonObject o, String field) {
        return "true".equals(s(o, field)) || "1".equals(s(o, field));
    }

    public static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    /** Filters: {@code field} equals {@code value}; a field contains {@code keyword}. A blank value filters nothing. */
    public static Predicate<JsonObject> eq(String field, String value) {
        return row -> blank(value) || value.equals(s(row, field));
    }

    public static Predicate<JsonObject> like(String keyword, String... fields) {
        return row -> {
            for (String f : fields) {
                if (blank(keyword) || s(row, f) != null && s(row, f).toLowerCase().contains(keyword.trim().toLowerCase())) return true;
            }
            return false;
        };
    }

    /** A deep copy of {@code row} without {@code fields}. */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String f : fields) copy.remove(f);
        return copy;
    }

    /** Page {@code pageNum} (from 1) of {@code rows}, in the shape of PageHelper's PageInfo. */
    public static JsonObject page(List<JsonObject> rows, int pageNum, int pageSize) {
        int size = Math.max(pageSize, 1), num = Math.max(pageNum, 1), pages = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        rows.stream().skip((long) (num - 1) * size).limit(size).forEach(row -> list.add(row.deepCopy()));
        // Only these PageInfo fields are filled. PageHelper's PageInfo also carries startRow,
        // endRow, prePage, nextPage and the navigatePages, navigatepageNums, navigateFirstPage and
        // navigateLastPage fields, which this stub leaves out.
        JsonObject p = GSON.toJsonTree(Map.of("total", rows.size(), "pageNum", num, "pageSize", size, "size", list.size(),
                "pages", pages, "isFirstPage", num == 1, "isLastPage", num >= pages, "hasPreviousPage", num > 1,
                "hasNextPage", num < pages)).getAsJsonObject();
        p.add("list", list);
        return p;
    }

    /** Now, and such a time in epoch ms (0 when malformed), as "yyyy-MM-dd HH:mm:ss" of the data files. */
    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    public static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
