// Stand-in for the Android-PickerView library, which no registry serves: only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the picker view the date was chosen in */
    void onTimeSelect(Date date, View v);
}
