/*
 * Binds the refresh layout, grid and empty view that GalleryFragment uses from its inflated
 * layout; no click handlers are attached. unbind nulls the three fields and throws if it is called
 * a second time.
 */
package com.book.weaponRead.gallery;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GalleryFragment_ViewBinding implements Unbinder {
    private GalleryFragment target;

    public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
        this.target = target;

        // Each lookup fails, reporting the field description, if the id is missing or the view is
        // of another type.
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GalleryFragment target = this.target;
        // The target is cleared on the first unbind, so repeating it throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;
    }
}
