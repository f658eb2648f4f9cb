/*
 * Binds the points-details fragment's refresh layout, list and empty view from the source view
 * into the fragment's fields, and unbind clears those fields again. findRequiredViewAsType throws
 * when an id is absent from the source view or its view has another type.
 */
package com.book.weaponRead.mine.integral;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PointsDetailsFragment_ViewBinding implements Unbinder {
    private PointsDetailsFragment target;

    public PointsDetailsFragment_ViewBinding(PointsDetailsFragment target, View source) {
        this.target = target;

        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PointsDetailsFragment target = this.target;
        // A second unbind call finds target already null and throws, so a binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;
    }
}
