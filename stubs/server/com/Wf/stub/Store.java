/*
 * Stand-in for the app's backend (not served): its database, an in-memory JSON tree seeded from
 * stubs/data/store.json (classpath /store.json) and the areas' stubs/data/store-<area>.json.
 * Top-level names are collections (arrays of records) or single records; what one request saves, the next one reads.
 */
package com.Wf.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class Store {
    private static JsonObject root = load();

    private Store() {
    }

    private static JsonObject load() {
        JsonObject seed = read("/store.json");
        for (String area : BackendStub.AREAS) {
            String name = "/store-" + area.toLowerCase() + ".json";
            if (Store.class.getResource(name) != null) {
                for (java.util.Map.Entry<String, JsonElement> e : read(name).entrySet()) {
                    seed.add(e.getKey(), e.getValue());
                }
            }
        }
        return seed;
    }

    private static JsonObject read(String name) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** Back to the seed data of store.json (for tests). */
    public static synchronized void reload() {
        root = load();
    }

    public static synchronized JsonObject root() {
        return root;
    }

    /** The collection of that name; an empty one is added when absent. */
    public static synchronized JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The first record of the collection whose field equals value, or null. */
    public static synchronized JsonObject find(String list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field as text, or null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
