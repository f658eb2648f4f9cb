// Stand-in for the FBReader reading engine, which no registry serves: a plain reader that lets the app run.
package org.geometerplus.android.fbreader;

import android.app.Application;

public class FBReaderApplication {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
