/*
 * Stand-in for the app's backend server (the real one cannot be had): a small HTTP server on the
 * JDK's com.sun.net.httpserver that answers the app's requests from an in-memory store seeded with
 * seed.json. Written from the app's callers and beans; every reply is built from stored data.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server: start/stop, routing of paths to handlers, the reply envelopes of the app's two API
 * families and the generic table-driven list/add/update/delete handlers.
 * Old API (presenter, "param" JSON): {status: 0 | 1, errorMessage, payload keys...}.
 * New API (EasyHttp, /app/doctor/...): {code: 200 | 500, msg, rows + total | data}.
 */
public class MedicalServer {

    /** One endpoint: gets the decoded request, returns the JSON reply. */
    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    private static Store store;

    /** Starts the server once (127.0.0.1, free port) and returns its base URL. */
    public static synchronized String start() {
        return server != null ? baseUrl : startOn(0);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    /** Test hook: the tables, as a real backend's database would hold them (after start()). */
    public static synchronized Store store() {
        return store;
    }

    /** Runs the server alone: java server.MedicalServer [port] (default 8090). */
    public static void main(String[] args) {
        System.out.println("medical server at " + startOn(args.length > 0 ? Integer.parseInt(args[0]) : 8090));
    }

    /** Test hook: a fresh store holding only the seed, as a newly installed backend would. */
    public static synchronized void reset() {
        store = new Store();
        ROUTES.clear();
        // Endpoint groups: each registers its paths (and the id keys of its tables).
        StartApi.register(store);
        CommonApi.register(store);
        PatientApi.register(store);
        ScreeningApi.register(store);
        ReportApi.register(store);
        ConsultApi.register(store);
        DoctorApi.register(store);
        PlanApi.register(store);
        TemplateApi.register(store);
        FamilyPharmacyApi.register(store);
        store.seed("seed.json");
        store.seedFile("banner1.png");                  // the seed's banners: plain placeholder pictures
        store.seedFile("banner2.png");
    }

    private static String startOn(int port) {
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the medical server on port " + port, e);
        }
        server.createContext("/", MedicalServer::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    /** Registers the handler of a path (any HTTP method). */
    public static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] file = store.files.get(path);
            if (file != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type != null ? type : "application/octet-stream", file);
                return;
            }
            Handler handler = ROUTES.get(path);
            if (handler == null) {
                System.err.println("medical server: no endpoint for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                sendJson(ex, 404, error(404, "接口不存在: " + path));
                return;
            }
            Req req = new Req(ex);
            JsonObject reply;
            synchronized (store) {
                reply = handler.handle(req);
            }
            sendJson(ex, 200, reply);
        } catch (Exception e) {
            System.err.println("medical server: " + path + " failed");
            e.printStackTrace();
            sendJson(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private static void sendJson(HttpExchange ex, int httpCode, JsonObject reply) throws IOException {
        send(ex, httpCode, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int httpCode, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- reply envelopes -------------------------------------------------------------------

    /** Old API success, with optional payload pairs: ok("user", json, "total", 3). */
    public static JsonObject ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("errorMessage", "");
        return put(o, keyValues);
    }

    /** Old API refusal. */
    public static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("errorMessage", message);
        return o;
    }

    /** New API success, with optional payload pairs: done("data", record). */
    public static JsonObject done(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        return put(o, keyValues);
    }

    /** New API refusal. */
    public static JsonObject error(String message) {
        return error(500, message);
    }

    /** Error in both envelopes, so either kind of caller sees the message. */
    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", message);
        o.addProperty("status", 1);
        o.addProperty("errorMessage", message);
        return o;
    }

    private static JsonObject put(JsonObject o, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    // ---- lists: filter, order, page ----------------------------------------------------------

    /**
     * Rows of a table matching the request: for each filter key with a non-empty request value the
     * row's field must be equal, or contain it when the key starts with "~" (e.g. "~drugName").
     */
    public static List<JsonObject> select(String table, Req r, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            boolean match = true;
            for (String f : filters) {
                boolean like = f.startsWith("~");
                String key = like ? f.substring(1) : f;
                String want = r.str(key);
                String have = Store.text(row.get(key));
                if (!want.isEmpty() && !(like ? have.contains(want) : have.equals(want))) {
                    match = false;
                }
            }
            if (match) {
                out.add(row);
            }
        }
        return out;
    }

    /** New API page: {code, msg, rows, total}; orderByColumn/isAsc, pageNum/pageSize (all when absent). */
    public static JsonObject rows(List<JsonObject> all, Req r) {
        return done("rows", page(sort(all, r), r.num("pageNum", 1), r.num("pageSize", 0)), "total", all.size());
    }

    /** Old API page under a named key: {status, errorMessage, key: [...], total}; pageNo/pageSize. */
    public static JsonObject list(String key, List<JsonObject> all, Req r) {
        return ok(key, page(sort(all, r), r.num("pageNo", 1), r.num("pageSize", 0)), "total", all.size());
    }

    private static List<JsonObject> sort(List<JsonObject> all, Req r) {
        List<JsonObject> out = new ArrayList<>(all);
        final String column = r.str("orderByColumn");
        if (!column.isEmpty()) {
            // snake_case columns (create_time) are looked up as camelCase fields too
            final String camel = Store.camel(column);
            Comparator<JsonObject> byColumn = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Store.compare(field(a, column, camel), field(b, column, camel));
                }
            };
            Collections.sort(out, r.str("isAsc").startsWith("desc") ? Collections.reverseOrder(byColumn) : byColumn);
        }
        return out;
    }

    private static String field(JsonObject o, String column, String camel) {
        return Store.text(o.has(column) ? o.get(column) : o.get(camel));
    }

    private static JsonArray page(List<JsonObject> all, int pageNum, int pageSize) {
        int from = pageSize > 0 ? Math.min(all.size(), Math.max(0, pageNum - 1) * pageSize) : 0;
        int to = pageSize > 0 ? Math.min(all.size(), from + pageSize) : all.size();
        JsonArray out = new JsonArray();
        for (JsonObject row : all.subList(from, to)) {
            out.add(row);
        }
        return out;
    }

    // ---- generic handlers of the new API, one line per endpoint --------------------------------

    /** GET list of a table as rows/total, filtered by the given keys (see select). */
    public static Handler rowsOf(final String table, final String... filters) {
        return r -> rows(select(table, r, filters), r);
    }

    /** Adds the request's fields as a new row; replies {code, msg, data: row}. */
    public static Handler adder(final String table) {
        return r -> done("data", store.add(table, r.fields()));
    }

    /** Updates the row named by the table's id key in the request. */
    public static Handler updater(final String table) {
        return r -> store.update(table, r.fields()) != null ? done() : error("记录不存在");
    }

    /** Deletes the rows whose id key is in the request value of idsParam (comma-separated). */
    public static Handler deleter(final String table, final String idsParam) {
        return r -> done("data", store.delete(table, store.idKey(table), r.str(idsParam)));
    }

    /** A copy of a row holding only the given fields (absent ones as null). */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, row.get(k));
        }
        return o;
    }
}
