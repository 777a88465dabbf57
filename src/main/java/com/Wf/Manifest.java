/*
 * Holds a permission name string used by the app's push messaging.
 */
package com.Wf;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.Wf.permission.JPUSH_MESSAGE";
    }
}
