/*
 * Paints a colour-preview widget from a highlighting style's background colour. A present colour
 * is converted to an Android int and shown without the cross. A null style or a null colour shows
 * the cross over background 0, which as an ARGB int is fully transparent.
 */
package org.geometerplus.android.fbreader.bookmark;

import org.geometerplus.fbreader.book.HighlightingStyle;
import org.geometerplus.zlibrary.core.util.ZLColor;
import org.geometerplus.zlibrary.ui.android.util.ZLAndroidColorUtil;

import yuku.ambilwarna.widget.AmbilWarnaPrefWidgetView;

abstract class BookmarksUtil {
    static void setupColorView(AmbilWarnaPrefWidgetView view, HighlightingStyle style) {
        Integer color = null;
        if (style != null) {
            ZLColor zlColor = style.getBackgroundColor();
            if (zlColor != null) {
                color = ZLAndroidColorUtil.rgb(zlColor);
            }
        }
        if (color != null) {
            view.showCross(false);
            view.setBackgroundColor(color);
        } else {
            view.showCross(true);
            view.setBackgroundColor(0);
        }
    }
}
