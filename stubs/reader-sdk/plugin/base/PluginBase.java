// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

import android.content.Context;

public abstract class PluginBase {
    protected String pluginName;

    public PluginBase(String pluginName) {
        this.pluginName = pluginName;
    }

    /** "_" and the version of the installed files, "" when none are described */
    public String getVersionSuffix() {
        PluginMeta meta = getMeta();
        return meta == null ? "" : "_" + meta.version;
    }

    public boolean uninstall() {
        FileUtils.deleteDir(PluginContextSetup.getPluginDir(pluginName));
        return clean();
    }

    public abstract boolean hasUpdate();

    public abstract boolean hasUpdate(int version);

    public abstract boolean isInstalled(double detV, boolean verifyMD5);

    public abstract void loadPlugin(Context hostContext);

    public abstract int getMinSdkVersion();

    public abstract boolean clean();

    public abstract int getVersion();

    public abstract int getSupportedVersion();

    public abstract String getDownloadUrl();

    public abstract PluginMeta getMeta();
}
