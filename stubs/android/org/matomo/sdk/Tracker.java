package org.matomo.sdk;

// Stand-in for the Matomo Android SDK (not served): a tracker that accepts calls and sends nothing.

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private String userId;
    private final List<Callback> callbacks = new ArrayList<>();

    Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public interface Callback {
        TrackMe onTrack(TrackMe trackMe);
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void addTrackingCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Runs the tracking callbacks; the result is dropped (nothing is sent). */
    public Tracker track(TrackMe trackMe) {
        for (Callback callback : callbacks) {
            if (trackMe == null) {
                break;
            }
            trackMe = callback.onTrack(trackMe);
        }
        return this;
    }
}
