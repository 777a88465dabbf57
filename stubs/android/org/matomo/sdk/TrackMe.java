package org.matomo.sdk;

// Stand-in for the Matomo Android SDK (not served): one tracking event (key/value pairs).

import java.util.HashMap;
import java.util.Map;

public class TrackMe {
    private final Map<String, String> values = new HashMap<>();

    public TrackMe set(String key, String value) {
        values.put(key, value);
        return this;
    }

    public String get(String key) {
        return values.get(key);
    }
}
