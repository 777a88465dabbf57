package com.sina.weibo.sdk.auth;

// Stand-in for the Weibo SDK (not served): keeps the token's uid in preferences.

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {
    private static final String PREFS = "weibo_stand_in";
    private static final String KEY_UID = "uid";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (token == null) {
            return;
        }
        // Only the uid is stored, unlike the SDK, which also keeps the access token, refresh token
        // and expiry time.
        prefs(context).edit().putString(KEY_UID, token.getUid()).apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(prefs(context).getString(KEY_UID, ""));
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
