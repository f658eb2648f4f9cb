// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
// A scribe: a passage of the book marked by the reader, with its page.
package org.geometerplus.fbreader.book;

public class Scribe {
    public final String BookPath;
    public final int Page;
    public final String Text;

    public Scribe(String bookPath, int page, String text) {
        BookPath = bookPath;
        Page = page;
        Text = text;
    }
}
