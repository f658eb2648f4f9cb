/*
 * When run, reads the current page number from the text view's page position, logs it under tag
 * "aaa" at error level and passes it to Reader.changePageIndex.
 */
package org.geometerplus.fbreader.fbreader;

import android.util.Log;

public class PageTurnEndAction extends FBAction {
    public PageTurnEndAction(FBReaderApp fbreader) {
        super(fbreader);

    }

    @Override
    protected void run(Object... params) {
        int currentPage = Reader.getTextView().pagePosition().Current;
        Log.e("aaa","PageTurnEndAction============"+currentPage);
        Reader.changePageIndex(currentPage);


    }


}
