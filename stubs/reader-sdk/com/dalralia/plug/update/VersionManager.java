// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// No plug-in download server exists here: the check looks at the local plug-in files only.
package com.dalralia.plug.update;

import android.content.Context;

import com.dalralia.plug.api.ZYReaderPluginApi;
import com.dalralia.plug.utils.PluginUtils;

import plugin.base.PluginBase;
import plugin.base.PluginRegistry;

public class VersionManager {
    public static final int CHECK_INSTALL = 301;
    public static final int CHECK_UPDATE = 302;

    public void checkUpdate(Context context, int checkType) {
        ZYReaderPluginApi.OnPluginInstallListener install = ZYReaderPluginApi.mPluginInstallProcessListener;
        ZYReaderPluginApi.OnPluginUpdateListener update = ZYReaderPluginApi.mPluginDownloadListener;
        PluginBase plugin = PluginRegistry.getPlugin("plugin_ireader");
        if (checkType != CHECK_UPDATE && install != null) {
            if (plugin.isInstalled(0.0, false)) {
                install.onInstall(true);
            } else {
                install.onHasNoPluginFile();
            }
        }
        if (checkType != CHECK_INSTALL && update != null) {
            update.onCheckUpdateStart();
            if (plugin.hasUpdate()) {
                update.onHasUpdate(PluginUtils.getLocalVersion("plugin_ireader"));
            } else {
                update.onNoUpdate();
            }
        }
    }
}
