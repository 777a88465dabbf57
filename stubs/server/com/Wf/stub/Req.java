/*
 * Stand-in for the app's backend (not served): one request as the handlers see it.
 */
package com.Wf.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
    /** e.g. "/wechatO2O/app/accountController.do" */
    public final String path;
    /** the query up to the first '&', e.g. "queryAgreementState"; "" when there is no query */
    public final String method;
    /** every query pair; a bare name maps to "" */
    public final Map<String, String> query = new LinkedHashMap<>();
    /** the body as sent (the app posts JSON, sometimes "" or "null", viewReport a Base64 string) */
    public final String raw;
    /** the body as a JSON object (JSON or form fields); empty when it is neither */
    public final JsonObject json;
    private final Headers headers;

    Req(HttpExchange ex) throws Exception {
        path = ex.getRequestURI().getRawPath();
        String q = ex.getRequestURI().getRawQuery();
        method = q == null ? "" : decode(q.split("&")[0]);
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        headers = ex.getRequestHeaders();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        raw = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        json = parse(raw, String.valueOf(headers.getFirst("Content-Type")));
    }

    private static JsonObject parse(String raw, String contentType) throws UnsupportedEncodingException {
        JsonObject o = new JsonObject();
        if (contentType.contains("x-www-form-urlencoded")) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    o.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            return o;
        }
        try {
            JsonElement e = JsonParser.parseString(raw);
            return e.isJsonObject() ? e.getAsJsonObject() : o;
        } catch (Exception notJson) {
            return o;
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** A body field as text, or null when absent or JSON null. */
    public String str(String name) {
        return Store.str(json, name);
    }

    /** The signed-in account (Store "accounts") for this request's token or session cookie, or null. */
    public JsonObject account() {
        String loginName = Sessions.loginName(header("TOKEN"), header("Cookie"));
        return loginName == null ? null : Store.find("accounts", "loginName", loginName);
    }

    /** The employee record (Store "employees") of the signed-in account, or null. */
    public JsonObject employee() {
        JsonObject account = account();
        return account == null ? null : Store.find("employees", "regNo", Store.str(account, "regNo"));
    }
}
