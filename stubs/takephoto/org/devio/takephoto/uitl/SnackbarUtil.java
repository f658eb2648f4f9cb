// Stand-in for SnackbarUtil of the TakePhoto library, which no registry serves: only what the app calls.
// Builds (does not show) a material Snackbar; type picks the background: 1 info, 2 confirm,
// 3 warning, 4 alert.
package org.devio.takephoto.uitl;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {
    private static final int[] COLORS = {0xFF2196F3, 0xFF4CAF50, 0xFFFF9800, 0xFFF44336};

    /** duration in milliseconds */
    public static Snackbar IndefiniteSnackbar(View view, String message, int duration, int type) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setDuration(duration);
        return colored(snackbar, type);
    }

    public static Snackbar LongSnackbar(View view, String message, int type) {
        return colored(Snackbar.make(view, message, Snackbar.LENGTH_LONG), type);
    }

    private static Snackbar colored(Snackbar snackbar, int type) {
        if (type >= 1 && type <= COLORS.length) {
            snackbar.getView().setBackgroundColor(COLORS[type - 1]);
            snackbar.setTextColor(Color.WHITE);
        }
        return snackbar;
    }
}
