package com.solvivex.reservoirmanage.app;

import android.content.Context;

import com.solvivex.reservoirmanage.http.HttpAPI;

/**
 * App settings. The server root is HttpAPI.ROOT_URL unless the system property
 * "reservoir.rootUrl" points it at another server, such as the stand-in on this machine.
 */
public class AppConfig {

    public static final boolean IS_DEBUG = false;

    public static final String ROOT_URL_PROPERTY = "reservoir.rootUrl";

    /** Nothing is kept here: each setting is read where it is used, started or not. */
    public static void init(Context context) {
    }

    public static String getRootUrl() {
        return System.getProperty(ROOT_URL_PROPERTY, HttpAPI.ROOT_URL);
    }
}
