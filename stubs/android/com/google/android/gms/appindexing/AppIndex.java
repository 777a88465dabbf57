package com.google.android.gms.appindexing;

// Stand-in for Google App Indexing (not served): calls accepted, nothing sent.

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }
}
