// Stand-in for the reader plug-in SDK (host side), which no registry serves: only what the app calls.
// The plug-in's IPC service lives in the plug-in, which is not rebuilt: binding succeeds only while
// a plug-in is installed, and the messages are logged.
package com.dalralia.plug.book;

import android.content.Context;
import android.os.Bundle;

import com.dalralia.plug.api.ZYReaderPluginApi;
import com.dalralia.plug.tools.TraceLog;

public class IPCManager {
    private boolean bound;

    public void bindService(Context context, ZYReaderPluginApi.OnServiceBindListener listener) {
        bound = context != null && ZYReaderPluginApi.isPluginInstalled();
        if (listener != null) listener.onServiceBind(this, bound);
    }

    public void unbindService(Context context) {
        bound = false;
    }

    public void sendPlugFirstInstallSdk29Msg() {
        TraceLog.info("ipc first install sdk29, bound=" + bound);
    }

    public void sendPlugAccountLogoutMsg() {
        TraceLog.info("ipc account logout, bound=" + bound);
    }

    public void getReadTimeAbnormalData(ZYReaderPluginApi.OnCommonFetchListener listener) {
        if (listener != null) listener.onResult("readTimeAbnormal", new Bundle());
    }
}
