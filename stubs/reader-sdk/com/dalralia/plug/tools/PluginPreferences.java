// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
package com.dalralia.plug.tools;

import android.content.Context;

public class PluginPreferences {
    private static final PluginPreferences INSTANCE = new PluginPreferences();

    public static PluginPreferences getInstance() {
        return INSTANCE;
    }

    public void putString(Context context, String key, String value) {
        context.getSharedPreferences("zyreader_plugin", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
