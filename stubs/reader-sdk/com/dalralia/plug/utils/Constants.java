// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.utils;

import android.content.res.Resources;

public class Constants {
    public static String HOST_PACKAGE_NAME;
    public static Resources HOST_RESOURCES;
    public static ClassLoader HOST_CLASSLOADER;
}
