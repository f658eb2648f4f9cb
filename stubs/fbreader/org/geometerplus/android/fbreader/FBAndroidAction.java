// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBAction;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

public abstract class FBAndroidAction extends FBAction {
    protected final FBReader BaseActivity;

    FBAndroidAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(fbreader);
        BaseActivity = baseActivity;
    }
}
