/*
 * Binds ToolkitListActivity's views by hand. The constructor finds each required view under a
 * source view (the window's decor view by default), stores it in the activity's fields, and routes
 * taps on iv_back through a DebouncingOnClickListener to the activity's onClick. unbind() clears
 * those fields and the listener, and refuses a second call.
 */
package com.book.weaponRead.toolkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class ToolkitListActivity_ViewBinding implements Unbinder {
    private ToolkitListActivity target;

    /**
     * Kept so that unbind() can detach the click listener from the same view.
     */
    private View ivBackView;

    public ToolkitListActivity_ViewBinding(ToolkitListActivity target) {
        // Looks up views in the decor view, so it only works after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ToolkitListActivity_ViewBinding(final ToolkitListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method if the layout lacks
        // iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ToolkitListActivity target = this.target;
        // A second unbind() throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.ll_tab = null;
        target.vp_content = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

    }
}
