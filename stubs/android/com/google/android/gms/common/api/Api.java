package com.google.android.gms.common.api;

// Stand-in for Google Play services (not served): names an API to add to a client.

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
