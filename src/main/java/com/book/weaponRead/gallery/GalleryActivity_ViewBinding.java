/*
 * Binds GalleryActivity's annotated views from a root view. It routes clicks on the back icon, the
 * right icon and the search text to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root. unbind clears the
 * activity's view fields and the listeners, and it can succeed only once.
 */
package com.book.weaponRead.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;

    private View ivBackView;
    private View ivRightView;
    private View tvSearchView;

    public GalleryActivity_ViewBinding(GalleryActivity target) {
        // Roots every lookup at the whole window, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, reporting the description string, when the id is absent, so the
        // layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The view is kept here so unbind can still detach its listener after the activity's field
        // has been nulled.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        // tv_search is bound only for its click; there is no field for it on the activity.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        // The target is nulled on the first call, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.iv_right = null;
        target.ll_tab = null;
        target.vp_content = null;

        // Removing the listeners stops the views from holding the anonymous listeners, each of
        // which references the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
