/*
 * Action whose run looks up the current page number from the text view's page position, the same
 * read PageTurnEndAction performs.
 */
package org.geometerplus.fbreader.fbreader;

public class PageTurningAction extends FBAction {


    public PageTurningAction(FBReaderApp fbreader) {
        super(fbreader);

    }

    @Override
    protected void run(Object... params) {
        int currentPage = Reader.getTextView().pagePosition().Current;


    }


}
