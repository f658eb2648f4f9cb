// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package loader;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String jarPath, String libDir, String installDir, ClassLoader parent) {
        super(jarPath, installDir, libDir, parent);
    }
}
