// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.fbreader.book;

public class Book extends AbstractBook {
    public Book(String path) {
        super(path);
    }
}
