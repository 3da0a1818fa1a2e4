/*
 * Exposes the app's C2D_MESSAGE permission name as one string constant.
 */
package com.ixtatro.tubegrabber;

public final class Manifest {
    public static final class permission {
        public final static String C2D_MESSAGE = "com.ixtatro.tubegrabber.permission.C2D_MESSAGE";
    }
}
