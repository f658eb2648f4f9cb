/*
 * Action that turns the reader's current selection into a Scribe through Reader.addSelectionScribe
 * and stores it in this action's own BookCollectionShadow.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Scribe;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

class ShowScribeAction extends FBAndroidAction {
    private final BookCollectionShadow myCollection = new BookCollectionShadow();

    ShowScribeAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    @Override
    protected void run(Object... params) {
        Scribe scribe = Reader.addSelectionScribe();
        // A null scribe from addSelectionScribe is not saved.
        if (myCollection != null && scribe != null) {
            myCollection.saveScribe(scribe);
        }
    }
}
