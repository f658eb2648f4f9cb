// Stand-in for the TextUtils of the com.hd.http library, which no registry serves: only what the app calls.
package com.hd.http.util;

public final class TextUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
