/* Part of the stand-in for the app's backend server (the real one cannot be had): its in-memory database. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of JSON rows with auto ids. Each table has an id key ("id" unless an endpoint group
 * declares another, e.g. user → userId); new rows get the next number. Uploaded files are kept
 * as bytes by URL path. Access is serialized by the server (it locks the store per request).
 */
public class Store {

    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Uploaded files by URL path ("/files/3.jpg"). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> idKeys = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();

    /** The rows of a table (created empty on first use). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    public void idKey(String table, String key) {
        idKeys.put(table, key);
    }

    public String idKey(String table) {
        String key = idKeys.get(table);
        return key != null ? key : "id";
    }

    /** Stores a copy of the fields as a new row; gives it the next id unless it has one. */
    public JsonObject add(String table, JsonObject fields) {
        JsonObject row = fields.deepCopy();
        String key = idKey(table);
        Long next = nextIds.get(table);
        long id = next != null ? next : 1;
        if (text(row.get(key)).isEmpty()) {
            row.addProperty(key, id);
        } else if (text(row.get(key)).matches("\\d{1,18}")) {
            id = Math.max(id, row.get(key).getAsLong());
        }
        nextIds.put(table, id + 1);
        table(table).add(row);
        return row;
    }

    /** Rows whose fields equal the given values: find("user", "userPhone", phone). */
    public List<JsonObject> find(String table, Object... keyValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                match &= text(row.get((String) keyValues[i])).equals(String.valueOf(keyValues[i + 1]));
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row matching (see find), or null. */
    public JsonObject first(String table, Object... keyValues) {
        List<JsonObject> rows = find(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The row with this id, or null. */
    public JsonObject get(String table, Object id) {
        return first(table, idKey(table), id);
    }

    public int count(String table, Object... keyValues) {
        return find(table, keyValues).size();
    }

    /** Counts of the matching rows by the value of a field (for statistics). */
    public Map<String, Integer> countBy(String table, String field, Object... keyValues) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject row : find(table, keyValues)) {
            String value = text(row.get(field));
            counts.put(value, counts.containsKey(value) ? counts.get(value) + 1 : 1);
        }
        return counts;
    }

    /** Copies the fields (except the id) onto the row named by the id key in them; null if none. */
    public JsonObject update(String table, JsonObject fields) {
        String key = idKey(table);
        JsonObject row = get(table, text(fields.get(key)));
        if (row != null) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                if (!e.getKey().equals(key)) {
                    row.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return row;
    }

    /** Removes the rows whose field is one of the comma-separated values; returns how many. */
    public int delete(String table, String field, String values) {
        List<String> wanted = new ArrayList<>();
        for (String v : values.split(",")) {
            if (!v.trim().isEmpty()) {
                wanted.add(v.trim());
            }
        }
        int removed = 0;
        for (Iterator<JsonObject> it = table(table).iterator(); it.hasNext(); ) {
            if (wanted.contains(text(it.next().get(field)))) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    /**
     * Loads a seed file (seed.json, or an endpoint group's own one) into the tables: from the class
     * path beside this class, else from stubs/server/ under the working directory.
     */
    public void seed(String name) {
        try (InputStream in = open(name)) {
            if (in == null) {
                System.err.println("medical server: " + name + " not found, starting without it");
                return;
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        add(e.getKey(), row.getAsJsonObject());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("medical server: bad " + name, e);
        }
    }

    /** Puts a picture shipped beside the seed (found as seed files are) at /files/<name>. */
    public void seedFile(String name) {
        try (InputStream in = open(name)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            files.put("/files/" + name, bytes.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException("medical server: no " + name, e);
        }
    }

    private static InputStream open(String name) throws Exception {
        InputStream in = MedicalServer.class.getResourceAsStream(name);
        java.io.File file = new java.io.File("stubs/server/" + name);
        return in != null ? in : file.isFile() ? new FileInputStream(file) : null;
    }

    // ---- value helpers ------------------------------------------------------------------------

    /** A field as text: "" when absent or null, JSON text for objects and arrays. */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Numbers compare as numbers, other text as text. */
    static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** create_time → createTime. */
    static String camel(String name) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }
}
