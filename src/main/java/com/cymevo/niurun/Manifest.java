/*
 * Holds permission name strings as constants: one platform cross-user permission and one
 * app-specific broadcast permission.
 */
package com.cymevo.niurun;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final String KW_SDK_BROADCAST = "com.cymevo.niurun.permission.KW_SDK_BROADCAST";
    }
}
