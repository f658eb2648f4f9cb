// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
// The colour swatch beside a saved scribe, set through BookmarksUtil.
package org.geometerplus.android.fbreader.bookmark;

import android.content.Context;

import org.geometerplus.fbreader.book.HighlightingStyle;

import yuku.ambilwarna.widget.AmbilWarnaPrefWidgetView;

public class ScribeColorView {
    public static AmbilWarnaPrefWidgetView create(Context context, HighlightingStyle style) {
        AmbilWarnaPrefWidgetView view = new AmbilWarnaPrefWidgetView(context, null);
        BookmarksUtil.setupColorView(view, style);
        return view;
    }
}
