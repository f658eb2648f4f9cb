// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

import android.content.Context;
import android.os.Build;

import com.dalralia.plug.utils.SdkVersionChecker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PluginEnvironmentCheck {
    public static boolean isAvailable(Context context) {
        return context != null && SdkVersionChecker.isSdkSupported();
    }

    public static boolean isApk(String name) {
        return name != null && name.endsWith(".apk");
    }

    /** the name without its file extension */
    public static String getPluginName(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getAbiName() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getSubDir(String pluginName) {
        return "files";
    }

    public static String getInstallPath(String pluginName) {
        return PluginContextSetup.getPluginDir(pluginName);
    }

    public static String getInstallPath(String path, String versionSuffix) {
        return getPluginName(path) + versionSuffix + path.substring(getPluginName(path).length());
    }

    /** 10203 gives "1_2_3" */
    public static String getVersionName(int version) {
        return (version / 10000) + "_" + (version / 100 % 100) + "_" + (version % 100);
    }

    /** the installed plug-in's description, meta.json in its folder; null when there is none */
    public static PluginMeta getMeta(String pluginName) {
        File file = new File(PluginContextSetup.getPluginDir(pluginName), "meta.json");
        if (!file.exists()) return null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            PluginMeta meta = new PluginMeta();
            meta.version = json.optInt("version");
            meta.name = json.optString("name", pluginName);
            meta.downloadUrl = json.optString("downloadUrl", null);
            JSONArray files = json.optJSONArray("files");
            if (files != null) {
                meta.files = new PluginMeta.PluginFile[files.length()];
                for (int i = 0; i < files.length(); i++) {
                    meta.files[i] = new PluginMeta.PluginFile();
                    meta.files[i].path = files.getJSONObject(i).optString("path");
                    meta.files[i].md5 = files.getJSONObject(i).optString("md5");
                }
            }
            return meta;
        } catch (Exception e) {
            return null;
        }
    }
}
