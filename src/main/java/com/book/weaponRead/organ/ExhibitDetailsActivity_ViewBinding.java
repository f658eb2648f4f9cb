/*
 * Binds ExhibitDetailsActivity's back icon, banner, name and description texts, and sends taps on
 * the back icon and the paper-copy button to its onClick, which tells them apart by id. The two
 * clickable views are kept so unbind can remove their listeners; unbind clears every field and may
 * run only once.
 */
package com.book.weaponRead.organ;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.youth.banner.Banner;

/**
 * Butter Knife binding for ExhibitDetailsActivity. Back and the paper-copy button route to
 * onClick.
 */
public class ExhibitDetailsActivity_ViewBinding implements Unbinder {
    private ExhibitDetailsActivity target;

    private View ivBackView;
    private View tvPaperBookView;

    public ExhibitDetailsActivity_ViewBinding(ExhibitDetailsActivity target) {
        // Searches the whole window, so the layout must already be set as the content view.
        this(target, target.getWindow().getDecorView());
    }

    public ExhibitDetailsActivity_ViewBinding(final ExhibitDetailsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView fails if iv_back is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
        // tv_paper_book is looked up only to attach the click handler; the activity keeps no field
        // for it.
        view = Utils.findRequiredView(source, R.id.tv_paper_book, "method 'onClick'");
        tvPaperBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExhibitDetailsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.banner = null;
        target.tv_name = null;
        target.tv_info = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPaperBookView.setOnClickListener(null);
        tvPaperBookView = null;
    }
}
