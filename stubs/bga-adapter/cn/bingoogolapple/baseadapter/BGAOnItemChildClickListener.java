// Stand-in for the BGA base adapter library, which no registry serves: only what the app calls.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    /** childView is the clicked view inside the row at position */
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
