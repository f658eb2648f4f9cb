// Stand-in for the FBReader reading engine's helper, which no registry serves: it "binds" the
// book collection (no separate service here), finds books by file and hands the reader screen the
// book's details and the position to open at.
package com.fbreader.common;

import android.app.Activity;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;

public class FBReaderHelper {
    public static String bookId = "";
    public static String bookName = "";
    public static String bookDesc = "";
    public static String bookImg = "";
    private static int sParagraphIndex;
    private final Activity activity;
    private BookCollectionShadow collection;

    public FBReaderHelper(Activity activity) {
        this.activity = activity;
    }

    public void bindToService(Runnable onBind) {
        collection = new BookCollectionShadow();
        if (onBind != null) activity.runOnUiThread(onBind);
    }

    public void unBind() {
        collection = null;
    }

    public BookCollectionShadow getCollection() {
        return collection != null ? collection : new BookCollectionShadow();
    }

    /** the position the next opened book starts at */
    public void openBookText(int paragraphIndex, int elementIndex, int charIndex) {
        sParagraphIndex = paragraphIndex;
    }

    public static int getParagraphIndex() {
        return sParagraphIndex;
    }
}
