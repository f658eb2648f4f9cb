// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.zlibrary.ui.android.util;

import android.graphics.Color;

import org.geometerplus.zlibrary.core.util.ZLColor;

public abstract class ZLAndroidColorUtil {
    public static int rgb(ZLColor color) {
        return color != null ? Color.rgb(color.Red, color.Green, color.Blue) : 0;
    }
}
