// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug;

public class PluginFeatureFlags {
    /** major_minor_patch as one number, e.g. 10000 = 1_0_0 */
    public static int SUPPORTED_VERSION = 10000;
    /** the reader runs inside the host (no separately loaded plug-in) */
    public static boolean pluginMode = false;
    public static boolean accelerateEnabled = false;
}
