package org.matomo.sdk.extra;

// Stand-in for the Matomo Android SDK (not served): only the download identifier types.

import android.content.Context;

public class DownloadTracker {

    public abstract static class Extra {
        public abstract String buildExtraIdentifier();

        /** Identifies the download by the installed package; no checksum is computed. */
        public static class ApkChecksum extends Extra {
            private final String packageName;

            public ApkChecksum(Context context) {
                packageName = context.getPackageName();
            }

            @Override
            public String buildExtraIdentifier() {
                return packageName;
            }
        }
    }
}
