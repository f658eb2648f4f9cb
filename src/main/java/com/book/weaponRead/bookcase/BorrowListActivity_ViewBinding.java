/*
 * Connects BorrowListActivity's annotated view fields and its back-button click to the inflated
 * layout, and disconnects them again. The one-argument constructor searches the activity window's
 * decor view. The two-argument one finds each view by id, throwing if a view is missing or has
 * another type. It keeps the back view so unbind can remove its listener, and unbind may run once.
 */
package com.book.weaponRead.bookcase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class BorrowListActivity_ViewBinding implements Unbinder {
    private BorrowListActivity target;

    private View ivBackView;

    public BorrowListActivity_ViewBinding(BorrowListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BorrowListActivity_ViewBinding(final BorrowListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops near-simultaneous repeat taps and forwards the click to
        // onClick.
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
        BorrowListActivity target = this.target;
        // Nulling target first means a second unbind fails here instead of clearing fields twice.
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
