// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package plugin.base;

import java.util.HashMap;
import java.util.Map;

public class PluginRegistry {
    private static final Map<String, PluginBase> PLUGINS = new HashMap<>();

    public static synchronized PluginBase getPlugin(String name) {
        PluginBase plugin = PLUGINS.get(name);
        if (plugin == null) {
            plugin = new BasePlugin(name) {
            };
            PLUGINS.put(name, plugin);
        }
        return plugin;
    }
}
