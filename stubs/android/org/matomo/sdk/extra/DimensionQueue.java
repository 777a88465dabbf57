package org.matomo.sdk.extra;

// Stand-in for the Matomo Android SDK (not served): holds custom dimensions; nothing is sent.

import org.matomo.sdk.Tracker;

import java.util.HashMap;
import java.util.Map;

public class DimensionQueue {
    private final Tracker tracker;
    private final Map<Integer, String> dimensions = new HashMap<>();

    public DimensionQueue(Tracker tracker) {
        this.tracker = tracker;
    }

    public void add(int id, String value) {
        dimensions.put(id, value);
    }
}
