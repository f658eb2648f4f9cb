// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.zlibrary.core.util;

public final class ZLColor {
    public final short Red;
    public final short Green;
    public final short Blue;

    public ZLColor(int rgb) {
        Red = (short) ((rgb >> 16) & 0xFF);
        Green = (short) ((rgb >> 8) & 0xFF);
        Blue = (short) (rgb & 0xFF);
    }
}
