/*
 * Binds PicListActivity's back icon, title, refresh layout, grid and empty view from a root view.
 * Back-icon clicks go to the no-argument onClick through a debouncing listener. The one-argument
 * constructor roots the lookups at the activity window's decor view. unbind clears the fields and
 * the listener once; a second call throws IllegalStateException.
 */
package com.book.weaponRead.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PicListActivity_ViewBinding implements Unbinder {
    private PicListActivity target;

    private View ivBackView;

    public PicListActivity_ViewBinding(PicListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PicListActivity_ViewBinding(final PicListActivity target, View source) {
        this.target = target;

        View view;
        // Only the back icon gets a click binding. The clicked view is not passed on, because
        // onClick takes no parameter.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The view is kept so unbind can remove its listener after the field on the activity is
        // nulled.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // These four views are required: a missing id or a wrong type fails with the field
        // description.
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PicListActivity target = this.target;
        // The target is nulled on the first call, so repeating unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;

        // Detaching the listener lets the back icon drop the reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
