// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// The plug-in's files live under the host's files folder: plugin/<name>/...
package plugin.base;

import android.content.Context;

import java.io.File;

public class PluginContextSetup {
    private static String sRootDir = "";

    public static void init(Context context) {
        sRootDir = new File(context.getFilesDir(), "plugin").getPath() + File.separator;
    }

    public static String getRootDir() {
        return sRootDir;
    }

    public static String getPluginDir(String pluginName) {
        return sRootDir + pluginName + File.separator;
    }

    public static String getPluginDir(Context context) {
        return getPluginDir("plugin_ireader");
    }

    public static String getPluginJarPath() {
        return sRootDir + "plug.jar";
    }

    public static String getNativeLibDir() {
        return sRootDir + "lib" + File.separator;
    }

    /** the downloaded file, or the one waiting to replace it */
    public static String getFilePath(String pluginName, boolean pending) {
        return getPluginDir(pluginName) + (pending ? "pending.jar" : pluginName + ".jar");
    }

    public static String getBackupDir(String pluginName) {
        return sRootDir + pluginName + "_backup" + File.separator;
    }

    public static String getTempDir(String pluginName) {
        return sRootDir + pluginName + "_tmp" + File.separator;
    }
}
