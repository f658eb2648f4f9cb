/*
 * Attaches NewBooksActivity's annotated views and back-button handler to its layout, and detaches
 * them on unbind. With no source view given, it uses the activity window's decor view. Each lookup
 * by id throws if the view is missing or has a different type, naming the field in the message.
 */
package com.book.weaponRead.bookcase;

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

public class NewBooksActivity_ViewBinding implements Unbinder {
    private NewBooksActivity target;

    private View ivBackView;

    public NewBooksActivity_ViewBinding(NewBooksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewBooksActivity_ViewBinding(final NewBooksActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept separately so unbind can still remove the listener after the activity's field is
        // nulled.
        ivBackView = view;
        // The debouncing listener drops near-simultaneous repeat taps, then calls onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewBooksActivity target = this.target;
        // unbind works once; a second call throws instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
