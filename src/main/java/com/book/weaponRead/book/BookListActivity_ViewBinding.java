/*
 * Connects a BookListActivity to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the activity. It also gives the back and search icons
 * click listeners that forward to the activity's onClick. unbind undoes this once: it clears every
 * bound field and detaches both listeners.
 */
package com.book.weaponRead.book;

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

public class BookListActivity_ViewBinding implements Unbinder {

    private BookListActivity target;

    private View ivBackView;
    private View ivRightView;

    public BookListActivity_ViewBinding(BookListActivity target) {
        // Binding against the window's decor view lets the lookups search the whole activity
        // layout, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BookListActivity_ViewBinding(final BookListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the quoted description names the field
        // and method in the error. The view is kept in ivBackView so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onClick, so a quick
        // double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);

        target.lv_tag_1 = Utils.findRequiredViewAsType(source, R.id.lv_tag_1, "field 'lv_tag_1'", RecyclerView.class);
        target.lv_tag_2 = Utils.findRequiredViewAsType(source, R.id.lv_tag_2, "field 'lv_tag_2'", RecyclerView.class);
        target.lv_tag_3 = Utils.findRequiredViewAsType(source, R.id.lv_tag_3, "field 'lv_tag_3'", RecyclerView.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        BookListActivity target = this.target;

        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.iv_right = null;
        target.tv_top_title = null;
        target.ll_refresh = null;
        target.lv_tag_1 = null;
        target.lv_tag_2 = null;
        target.lv_tag_3 = null;
        target.lv_content = null;
        target.view_empty = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

    }
}
