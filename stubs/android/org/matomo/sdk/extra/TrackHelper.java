/*
 * Screen puts its path under "url" and its title under "action_name". Download puts the identifier
 * built from its extra under "download", or null when no extra was set.
 */
package org.matomo.sdk.extra;

// Stand-in for the Matomo Android SDK (not served): fluent event builder; with() hands the event
// to the tracker, which sends nothing.

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public Download download() {
        return new Download();
    }

    public abstract static class BaseEvent {
        protected abstract TrackMe build();

        public void with(MatomoApplication app) {
            with(app.getTracker());
        }

        public void with(Tracker tracker) {
            tracker.track(build());
        }
    }

    public static class Screen extends BaseEvent {
        private final String path;
        private String title;

        Screen(String path) {
            this.path = path;
        }

        public Screen title(String title) {
            this.title = title;
            return this;
        }

        @Override
        protected TrackMe build() {
            return new TrackMe().set("url", path).set("action_name", title);
        }
    }

    public static class Download extends BaseEvent {
        private DownloadTracker.Extra extra;

        public Download identifier(DownloadTracker.Extra extra) {
            this.extra = extra;
            return this;
        }

        @Override
        protected TrackMe build() {
            return new TrackMe().set("download", extra == null ? null : extra.buildExtraIdentifier());
        }
    }
}
