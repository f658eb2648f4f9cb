// Stand-in for the RxPermissions library, which no registry serves: only what the app calls.
package com.tbruyelle.rxpermissions2;

/** The outcome of a permission request. */
public class Permission {
    public final boolean granted;
    /** not granted, and Android would explain the request before asking again */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
