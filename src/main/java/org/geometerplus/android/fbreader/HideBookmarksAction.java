/*
 * Action that, when run, ignores its parameters and calls hideMarkersFragment on BaseActivity.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class HideBookmarksAction extends FBAndroidAction {
    HideBookmarksAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    @Override
    protected void run(Object... params) {
        BaseActivity.hideMarkersFragment();
    }
}
