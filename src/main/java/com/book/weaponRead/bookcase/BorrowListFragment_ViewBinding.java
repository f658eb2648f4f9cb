/*
 * Binds BorrowListFragment's refresh layout, list and empty view from the inflated view by id.
 * Each lookup throws if the view is missing or has another type. unbind nulls those fields and
 * refuses a second call.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BorrowListFragment_ViewBinding implements Unbinder {
    private BorrowListFragment target;

    public BorrowListFragment_ViewBinding(BorrowListFragment target, View source) {
        this.target = target;

        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BorrowListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call hit the check above.
        this.target = null;

        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;
    }
}
