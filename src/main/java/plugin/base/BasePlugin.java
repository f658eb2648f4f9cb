/*
 * Base class for plugins that decides whether a plugin is installed, whether a downloaded version
 * should replace it, and how its files are cleaned up. A version is one integer packed as
 * major*10000 + minor*100 + patch; splitVersion unpacks it and isNewerVersion compares two of
 * them, requiring the same major part as getSupportedVersion. hasUpdate() first sets
 * hasPendingUpdate from the download record and file presence. That flag then chooses which file
 * hasPluginFile checks and whether clean restores a backup or deletes the install. getVersion
 * depends on isInstalled, which reads the plugin's PluginMeta and checks its listed files,
 * optionally against their stored digests.
 */
package plugin.base;

import android.content.Context;
import android.text.TextUtils;

import com.dalralia.plug.PluginFeatureFlags;
import com.dalralia.plug.tools.LOG;
import com.dalralia.plug.tools.TraceLog;
import com.dalralia.plug.utils.PluginUtils;

import loader.PluginClassLoader;

import java.io.File;

public abstract class BasePlugin extends PluginBase {

    static final String EMPTY_SUFFIX = "";
    static final String EMPTY_NAME = "";


    public static final int VERSION_MAJOR = 1;
    public static final int VERSION_MINOR = 2;
    public static final int VERSION_PATCH = 3;
    /**
     * Set by hasUpdate(); when true, clean restores the backup directory and moves the temp
     * directory instead of deleting the install path.
     */
    protected boolean hasPendingUpdate = false;

    public BasePlugin(String pluginName) {
        super(pluginName);
    }


    /**
     * 版本号有效性校验
     */

    private boolean isValidVersion(int version) {
        // Accepts 1 to 999999, the range that fits the six-digit major/minor/patch packing; 0 and
        // negative values mean no version.
        if (version <= 0) {
            return false;
        }

        // 最多 6 位数
        if (version > 999999) {
            return false;
        }
        return true;
    }

    //插件安装的条件：已下载且插件文件存在
    private boolean isPluginInstalled() {
        // Needs both the download record and the file at the path built with the pending-update
        // flag set to true.
        return PluginUtils.isDownloaded(pluginName) && new File(PluginContextSetup.getFilePath(pluginName, true)).exists();
    }

    private boolean hasPluginFile() {
        // The path checked depends on hasPendingUpdate, so this is meaningful only after
        // hasUpdate() has set the flag.
        return new File(PluginContextSetup.getFilePath(pluginName, hasPendingUpdate)).exists();
    }

    public String getPluginPath(String pluginName) {
        // Three cases: an apk plugin gets its name, the version suffix and ".apk";
        // "plugin_ireader" is the fixed plug.jar in the root dir; any other plugin gets its name,
        // the version suffix and ".jar".
        return PluginEnvironmentCheck.isApk(pluginName) ? (PluginEnvironmentCheck.getPluginName(pluginName)
                + getVersionSuffix() + ".apk") : (TextUtils.equals(pluginName, "plugin_ireader") ? (PluginContextSetup.getRootDir() + "plug.jar") : (PluginEnvironmentCheck.getPluginName(pluginName) + getVersionSuffix() + ".jar"));
    }

    @Override
    public boolean hasUpdate() {

        int localVersion = PluginUtils.getLocalVersion(this.pluginName); //获取插件下载过的本地版本号

        hasPendingUpdate = isPluginInstalled();
        LOG.d("plugin2 diff2 BasePlugin hasUpdate downloadVersion: " + localVersion + "" + hasPendingUpdate);
        // Local version 0 means nothing has been downloaded, so there is nothing to update to.
        if (localVersion == 0) {
            return false;
        }
        if (!hasPluginFile()) {
            return false;
        }
        // Compares the downloaded version with the installed one through hasUpdate(int).
        boolean hasUpdate = hasUpdate(localVersion);
        LOG.d("plugin2 diff2 BasePlugin hasUpdate hasUpdate: " + hasUpdate);
        return hasUpdate;
    }

    /**
     * Returns false when there is no meta, or when detV is nonzero and above the meta version.
     * Returns true when the meta lists no files. Otherwise every listed file that is not skipped
     * must exist and, with verifyMD5, match its stored digest.
     */
    @Override
    public boolean isInstalled(double detV, boolean verifyMD5) {

        PluginMeta meta = getMeta();
        LOG.d("plugin2 BasePlugin check isInstall start, verfyMD5:" + verifyMD5);
        if (meta == null) {
            LOG.d("plugin2 BasePlugin meta null");
            return false;
        } else if (detV != 0 && detV > meta.version) {
            LOG.d("plugin2 BasePlugin detV:" + detV + "; meta v:" + meta.version);
            return false;
        } else if (meta.files == null) {
            return true;
        } else {
            // Files whose path does not start with this ABI-derived prefix are skipped below.
            String abiPrefix = PluginEnvironmentCheck.getPluginName(PluginEnvironmentCheck.getAbiName());
            String rootPath = "";
            // plugin_ireader sits directly in the root dir; other plugins sit under
            // root/name/subdir/.
            if (TextUtils.equals(meta.name, "plugin_ireader")) {
                rootPath = PluginContextSetup.getRootDir();                                                         //插件根目录
            } else {
                rootPath = PluginContextSetup.getRootDir() + meta.name + File.separator + PluginEnvironmentCheck.getSubDir(meta.name) + File.separator;     //插件根目录
            }

            String apkPath = "";
            if (TextUtils.equals(meta.name, "plugin_ireader")) {
                apkPath = PluginContextSetup.getRootDir();                                                          //插件根目录
            } else {
                apkPath = PluginEnvironmentCheck.getPluginName(meta.name);
            }

            PluginMeta.PluginFile[] files = meta.files;
            int count = files.length;

            for (int index = 0; index < count; ++index) {
                File f;
                PluginMeta.PluginFile file = files[index];
                if (file.path.endsWith("")) {
                    if (!file.path.startsWith(abiPrefix)) {
                        // A skipped file is only traced and does not affect the result.
                        TraceLog.log(file.path + "");
                        continue;
                    } else {
                        // Uses the file at its listed path if it exists, otherwise the versioned
                        // install path from getInstallPath.
                        if (FileUtils.exists(rootPath + file.path)) {
                            f = new File(rootPath + file.path);
                        } else {
                            f = new File(rootPath + PluginEnvironmentCheck.getInstallPath(file.path, getVersionSuffix()));
                        }
                    }
                } else if (file.path.endsWith(".apk")) {
                    f = new File(this.getPluginPath(this.pluginName));
                } else {
                    f = new File(apkPath + file.path);
                }

                if (verifyMD5) {
                    LOG.d("plugin2 BasePlugin verify file:" + file.path);
                    if (f.exists()) {
                        // The stored md5 is decoded and decrypted before comparison; a failed
                        // decryption, an unreadable file digest or a hex mismatch each make the
                        // plugin count as not installed.
                        byte[] encoded = DigestUtils.decodeDigest(file.md5);
                        byte[] decodedData = null;

                        try {
                            decodedData = Decryptor.decrypt(encoded, "");
                        } catch (Exception e) {
                            LOG.d("plugin2 BasePlugin decrypt exception:" + e);
                            e.printStackTrace();
                        }

                        if (decodedData == null) {
                            LOG.d("plugin2 BasePlugin decodedData null");
                            return false;
                        }

                        byte[] fileDigest = DigestUtils.fileDigest(f);
                        if (fileDigest == null) {
                            LOG.d("plugin2 BasePlugin fetch file digest null");
                            return false;
                        }

                        if (!DigestUtils.toHexString(fileDigest).equals(DigestUtils.toHexString(decodedData))) {
                            LOG.d("plugin2 BasePlugin verify md5 fail，fileName:" + file.path);
                            return false;
                        }
                    } else {
                        LOG.d("plugin2 BasePlugin f:" + f.getName() + " not exists");
                        return false;
                    }
                } else {
                    // Without verification, only the file's presence is checked.
                    if (!f.exists()) {
                        LOG.d("plugin2 BasePlugin not verify, name " + f.getName() + " not exists");
                        return false;
                    }
                }
            }
            // Reached only when every file that was not skipped passed its check.
            return true;
        }
    }

    /**
     * 是否有更新
     *
     * @param version 待比较的版本号
     * @return 是否需要更新
     */
    @Override
    public boolean hasUpdate(int version) {
        // getVersion gives 0 unless the plugin is installed with meta, and isNewerVersion treats 0
        // as "not installed, so update".
        int currVersion = getVersion();   //获取的是本地安装插件的版本号
        LOG.d("plugin2 BasePlugin hasUpdate currVersion: " + currVersion + "" + version);
        return this.isNewerVersion(version, currVersion);
    }

    /**
     * Checks run in order: current 0 gives true; an invalid new or supported version gives false;
     * a major part differing from the supported one gives false; an invalid current version gives
     * true; otherwise it is a plain integer comparison. With supported 10203 and current 10105,
     * new 10200 gives true (same major 1, 10200 > 10105), while new 20000 gives false (major 2).
     */
    protected boolean isNewerVersion(int newVersion, int currentVersion) {

        //当前版本号为0 肯定是没有安装的
        if (currentVersion == 0) {
            return true;
        }
        //检查新版本的有效性
        int[] newVersionArray = splitVersion(newVersion);
        if (newVersionArray == null) {
            return false;
        }
        //检查支持的版本号
        int[] supportedArray = splitVersion(getSupportedVersion());
        if (supportedArray == null) {
            return false;
        }
        if (newVersionArray[0] != supportedArray[0]) { //主版本号不同
            return false;
        }
        //检查当前版本的有效性
        int[] currentArray = splitVersion(currentVersion);
        if (currentArray == null) {
            return true;
        }
        return this.sanitizeVersion(newVersion) > this.sanitizeVersion(currentVersion);
    }

    protected boolean installPlugin(String filePath, int toVersion) {
        // Makes sure the plugin directory exists, then installs into it under the name derived
        // from toVersion.
        String targetDir = PluginContextSetup.getPluginDir(this.pluginName);
        FileUtils.prepareDir(targetDir);
        String targetTmpName = PluginEnvironmentCheck.getVersionName(toVersion);
        return PluginInstaller.install(filePath, targetDir, targetTmpName);
    }

    protected int getVersionPart(int version, int part) {
        int[] versionArray = this.splitVersion(version);
        // part 1, 2 or 3 selects major, minor or patch; any other part, or an invalid version,
        // gives 0.
        return versionArray == null ? 0 : (part == 1 ? versionArray[0] : (part == 2 ? versionArray[1] : (part == 3 ? versionArray[2] : 0)));
    }

    @Override
    public void loadPlugin(Context hostContext) {
        String installDir = PluginContextSetup.getPluginDir(hostContext);
        String jarPath = PluginContextSetup.getPluginJarPath();
        String libDir = PluginContextSetup.getNativeLibDir();
        // The loader's parent is the host class loader's parent, not the host loader itself.
        PluginClassLoader pluginClassLoader = new PluginClassLoader(jarPath, libDir, installDir, hostContext.getClassLoader().getParent());
    }

    /**
     * 解析格式为 主版本号_次版本号_修订号 的版本号，如：1_0_0
     */
    protected int[] splitVersion(int version) {
        if (!isValidVersion(version)) {
            return null;
        }

        // For example, 10203 unpacks to major 1, minor 2, patch 3, and 999999 to 99, 99, 99.
        int major = version / 10000;
        int minor = (version / 100) % 100;
        int patch = version % 100;
        return new int[]{major, minor, patch};
    }

    @Override
    public int getMinSdkVersion() {
        return 200;
    }


    protected int sanitizeVersion(int version) {
        // Invalid versions become 0, so they compare lowest.
        return !isValidVersion(version) ? 0 : version;
    }

    @Override
    public boolean clean() {
        try {
            // Either branch is followed by deleting the plugin file at getPluginPath; any
            // exception is printed and makes clean return false.
            if (this.hasPendingUpdate) {
                String targetDir = PluginContextSetup.getBackupDir(this.pluginName);
                FileUtils.restoreDir(targetDir);
                FileUtils.moveDir(PluginContextSetup.getTempDir(this.pluginName));
                this.hasPendingUpdate = false;
            } else {
                String installPath = PluginEnvironmentCheck.getInstallPath(this.pluginName);
                FileUtils.deleteDir(installPath);
            }

            FileUtils.delete(new File(this.getPluginPath(this.pluginName)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getVersion() {
        // Asks for no minimum version and no digest check, so file presence alone decides whether
        // the meta version is returned.
        if (this.isInstalled(0.0D, false)) {
            PluginMeta meta = this.getMeta();
            if (meta != null) {
                return meta.version;
            }
        }
        return 0;
    }

    @Override
    public int getSupportedVersion() {
        return PluginFeatureFlags.SUPPORTED_VERSION;
    }

    @Override
    public String getDownloadUrl() {
        PluginMeta meta = this.getMeta();
        // Returns null when there is no meta.
        return meta != null ? meta.downloadUrl : null;
    }

    @Override
    public PluginMeta getMeta() {
        return PluginEnvironmentCheck.getMeta(this.pluginName);
    }


}
