/*
 * Binds ToolkitListFragment's four required views from its inflated layout into the fragment's
 * fields when constructed, and nulls those fields again in unbind(). No click listeners are set
 * here. A second unbind() throws because the stored target is cleared by the first.
 */
package com.book.weaponRead.toolkit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ToolkitListFragment_ViewBinding implements Unbinder {
    private ToolkitListFragment target;


    public ToolkitListFragment_ViewBinding(ToolkitListFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks that view, so the
        // refresh, list and empty views are all present once construction returns.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", ConstraintLayout.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ToolkitListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_root = null;
        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;

    }
}
