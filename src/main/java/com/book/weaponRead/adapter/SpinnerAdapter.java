/*
 * Passes a context, a layout resource and a string list straight to ArrayAdapter and adds no
 * behavior of its own.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }
}
