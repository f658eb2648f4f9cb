// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.fbreader.fbreader;

public abstract class FBAction {
    protected final FBReaderApp Reader;

    public FBAction(FBReaderApp fbreader) {
        Reader = fbreader;
    }

    protected abstract void run(Object... params);
}
