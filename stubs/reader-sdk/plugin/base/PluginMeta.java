// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

public class PluginMeta {
    public int version;
    public String name;
    public String downloadUrl;
    public PluginFile[] files;

    public static class PluginFile {
        public String path;
        public String md5;
    }
}
