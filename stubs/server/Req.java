/* Part of the stand-in for the app's backend server (the real one cannot be had): one decoded request. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parameters of a request in one map, however the app sent them: query string, url-encoded
 * form, multipart fields (files apart), a JSON body, and the fields of a "param" JSON object
 * (the old API's single form field) merged in. Values keep their JSON type when sent as JSON.
 */
public class Req {

    /** An uploaded file part. */
    public static class Part {
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    public final String method;
    public final String path;
    /** "http://host:port" as the client addressed the server. */
    public final String base;
    public final Map<String, JsonElement> values = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/json") && body.length > 0) {
            merge(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
        JsonElement param = values.remove("param");
        if (param != null) {
            JsonElement json = null;
            try {
                json = JsonParser.parseString(Store.text(param));
            } catch (RuntimeException notJson) {
                // kept as a plain value below
            }
            if (json != null && json.isJsonObject()) {
                merge(json);
            } else {
                values.put("param", param);
            }
        }
    }

    /** A parameter as text, "" when absent (objects and arrays as JSON text). */
    public String str(String key) {
        return Store.text(values.get(key));
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** A parameter as a whole number, or the default when absent or not a number. */
    public int num(String key, int def) {
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All parameters as a JSON object (a copy, e.g. for Store.add). */
    public JsonObject fields() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    private void merge(JsonElement json) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                values.put(e.getKey(), e.getValue());
            }
        }
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!key.isEmpty()) {
                values.put(key, new JsonPrimitive(value));
            }
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** multipart/form-data: parts between "--boundary" lines, each headers + blank line + content. */
    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 > data.length || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), start);
            int next = indexOf(data, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            String disposition = headers.replaceFirst("(?is).*content-disposition:\\s*form-data([^\r\n]*).*", "$1");
            Matcher name = NAME.matcher(disposition);
            Matcher fileName = FILE_NAME.matcher(disposition);
            if (name.find()) {
                if (fileName.find()) {
                    Part part = new Part();
                    part.fileName = fileName.group(1);
                    Matcher type = TYPE.matcher(headers);
                    part.contentType = type.find() ? type.group(1) : "application/octet-stream";
                    part.bytes = content;
                    files.put(name.group(1), part);
                } else {
                    values.put(name.group(1), new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
