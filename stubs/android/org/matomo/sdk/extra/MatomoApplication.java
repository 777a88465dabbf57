package org.matomo.sdk.extra;

// Stand-in for the Matomo Android SDK (not served): Application that owns one tracker built from
// onCreateTrackerConfig(). Nothing is sent.

import android.app.Application;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

public abstract class MatomoApplication extends Application {
    private Tracker mTracker;

    public abstract TrackerBuilder onCreateTrackerConfig();

    public synchronized Tracker getTracker() {
        if (mTracker == null) {
            TrackerBuilder config = onCreateTrackerConfig();
            if (config != null) {
                mTracker = config.build();
            }
        }
        return mTracker;
    }
}
