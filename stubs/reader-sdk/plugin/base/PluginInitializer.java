// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// The plug-in itself (a separately loaded reader) is not rebuilt: start-up only loads an
// installed plug-in's classes.
package plugin.base;

import android.app.Application;
import android.content.Context;

import com.dalralia.plug.tools.TraceLog;

public class PluginInitializer {
    public static void onCreate(Application application) {
        PluginBase plugin = PluginRegistry.getPlugin("plugin_ireader");
        if (plugin.isInstalled(0.0, false)) {
            plugin.loadPlugin(application);
        } else {
            TraceLog.info("plugin not installed");
        }
    }

    public static void onAttachBaseContext(Context hostContext, Context baseContext) {
        PluginContextSetup.init(baseContext);
    }
}
