// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.core.util.ZLColor;

public class HighlightingStyle {
    private final ZLColor backgroundColor;

    public HighlightingStyle(ZLColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ZLColor getBackgroundColor() {
        return backgroundColor;
    }
}
