package com.google.android.gms.appindexing;

// Stand-in for Google App Indexing (not served): calls accepted, nothing sent.

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndexApi {
    AppIndexApi() {
    }

    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
