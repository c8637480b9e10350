/*
 * Holds permission name strings as constants: a platform cross-user permission and an app-scoped
 * message permission.
 */
package com.bravofen.app;

public final class Manifest {

    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final String JPUSH_MESSAGE = "com.bravofen.app.permission.JPUSH_MESSAGE";
    }
}
