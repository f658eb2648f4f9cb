// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.utils;

import java.io.File;

import plugin.base.PluginContextSetup;
import plugin.base.PluginEnvironmentCheck;
import plugin.base.PluginMeta;

public class PluginUtils {
    /** a downloaded plug-in file waits in the plug-in folder */
    public static boolean isDownloaded(String pluginName) {
        return new File(PluginContextSetup.getFilePath(pluginName, false)).exists();
    }

    public static int getLocalVersion(String pluginName) {
        PluginMeta meta = PluginEnvironmentCheck.getMeta(pluginName);
        return meta == null ? 0 : meta.version;
    }
}
