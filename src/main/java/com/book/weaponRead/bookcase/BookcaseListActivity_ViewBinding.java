/*
 * Connects a BookcaseListActivity to the views in its layout. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor finds each required view by
 * id, casts it to the field's type, and sends back-view clicks to target.onClick. unbind undoes
 * all of this: it nulls the fields and removes the click listener. A second call throws.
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

public class BookcaseListActivity_ViewBinding implements Unbinder {
    private BookcaseListActivity target;

    /**
     * Held apart from target.iv_back because unbind nulls the field but still needs the view to
     * remove its click listener.
     */
    private View ivBackView;

    public BookcaseListActivity_ViewBinding(BookcaseListActivity target) {
        // Uses the decor view as the search root, so every view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BookcaseListActivity_ViewBinding(final BookcaseListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so onClick runs at
        // most once for a rapid burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BookcaseListActivity target = this.target;
        // Nulling target on the next line is what makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.iv_right = null;
        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;

        // The anonymous listener captures target, so clearing it stops the view from keeping the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
