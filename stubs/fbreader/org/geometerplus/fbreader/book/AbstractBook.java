// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.fbreader.book;

public abstract class AbstractBook {
    private final String path;

    protected AbstractBook(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
