/*
 * Butter Knife binding for ClassifyExpertActivity. It looks up the activity's six views in the
 * given root and assigns them to its package-visible fields, and it wires a debouncing click
 * listener on the back button. unbind reverses this and may run only once.
 */
package com.book.weaponRead.special;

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

/**
 * Butter Knife binding for ClassifyExpertActivity. iv_back routes to onClick.
 */
public class ClassifyExpertActivity_ViewBinding implements Unbinder {
    private ClassifyExpertActivity target;

    /**
     * Kept apart from target.iv_back because unbind nulls that field before it clears this view's
     * listener.
     */
    private View ivBackView;

    public ClassifyExpertActivity_ViewBinding(ClassifyExpertActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyExpertActivity_ViewBinding(final ClassifyExpertActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the layout
        // lacks iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // Debounced, so rapid repeat taps do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.lv_classify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lv_classify'", RecyclerView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyExpertActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.lv_classify = null;
        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
