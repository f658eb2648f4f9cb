// Stand-in for the BGA base adapter library, which no registry serves: only what the app calls.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    /** true when the long press is consumed */
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
