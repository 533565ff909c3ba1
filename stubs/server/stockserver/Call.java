package stockserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * One request as a route reads it: the host the app meant, the method, the path, and the
 * parameters from the query, a form body or a JSON body (also JSON text sent under a form
 * content type). Names are read case-insensitively; a repeated name keeps its first value.
 */
public final class Call {

    public final String method;
    public final String host;
    public final String path;
    public final String body;
    /** The JSON body, or null when the body is not a JSON object. */
    public final JsonObject json;
    public final RecordedRequest request;

    private final Map<String, List<String>> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Call(RecordedRequest request) {
        this.request = request;
        HttpUrl url = request.getRequestUrl();
        String forwarded = request.getHeader("X-Forwarded-Host");
        method = request.getMethod();
        host = forwarded != null ? forwarded : url.host();
        path = url.encodedPath();
        for (String name : url.queryParameterNames()) {
            for (String value : url.queryParameterValues(name)) add(name, value == null ? "" : value);
        }
        String contentType = String.valueOf(request.getHeader("Content-Type"));
        body = contentType.startsWith("multipart/") ? "" : request.getBody().readUtf8();
        String text = body.trim();
        JsonObject parsed = null;
        if (text.startsWith("{")) {
            try {
                parsed = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        }
        json = parsed;
        if (json != null) {
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
        } else if (!text.isEmpty() && !text.startsWith("[")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) add(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    /** The first value of a parameter, or "" when it was not sent. */
    public String get(String name) {
        List<String> values = params.get(name);
        return values == null ? "" : values.get(0);
    }

    public String get(String name, String otherwise) {
        String value = get(name);
        return value.isEmpty() ? otherwise : value;
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public double getDouble(String name, double otherwise) {
        try {
            return Double.parseDouble(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Every value of a repeated parameter (symbols=a&symbols=b), in order. */
    public List<String> all(String name) {
        List<String> values = params.get(name);
        return values == null ? new ArrayList<>() : values;
    }

    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** The token the app sent: the usertoken parameter, else the userToken header. */
    public String token() {
        String token = get("usertoken");
        if (token.isEmpty()) token = String.valueOf(request.getHeader("userToken"));
        return "null".equals(token) ? "" : token;
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return s;
        }
    }
}
