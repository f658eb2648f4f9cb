// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.android.fbreader.api;

public abstract class FBReaderIntents {
    public static String DEFAULT_PACKAGE = "org.geometerplus.zlibrary.ui.android";
}
