/*
 * Shared string constants for building asset and raw-resource URI paths.
 */
package com.Wf.base;

public interface Contants {
    /**
     * assert path
     */
    String ASSERTS_PATH = "file:///android_asset/";

    /**
     * SEPARATOR
     */
    String FOREWARD_SLASH = "/";

    String RAW = "/raw/";

    String ANDROID_RESOURCE = "android.resource://";
}
