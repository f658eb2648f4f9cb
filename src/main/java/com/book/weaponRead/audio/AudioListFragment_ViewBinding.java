/*
 * Connects AudioListFragment's view fields to the views with matching ids in the inflated layout
 * and routes clicks on the search row to its onClick. The constructor assigns each field, and
 * unbind nulls them all and removes the click listener. A second unbind throws
 * IllegalStateException because the target reference is cleared on the first call.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AudioListFragment_ViewBinding implements Unbinder {
    private AudioListFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View llSearchView;

    public AudioListFragment_ViewBinding(final AudioListFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookups throw an exception naming the field when the id is not
        // found in source.
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
        target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        llSearchView = view;
        // The debouncing listener ignores clicks that follow another one almost at once, so a
        // quick double tap opens search only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.lv_tag_1 = Utils.findRequiredViewAsType(source, R.id.lv_tag_1, "field 'lv_tag_1'", RecyclerView.class);
        target.lv_tag_2 = Utils.findRequiredViewAsType(source, R.id.lv_tag_2, "field 'lv_tag_2'", RecyclerView.class);
        target.lv_tag_3 = Utils.findRequiredViewAsType(source, R.id.lv_tag_3, "field 'lv_tag_3'", RecyclerView.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AudioListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind reaches the exception above instead of
        // touching the fragment again.
        this.target = null;

        target.ll_refresh = null;
        target.ll_search = null;
        target.lv_tag_1 = null;
        target.lv_tag_2 = null;
        target.lv_tag_3 = null;
        target.lv_content = null;
        target.view_empty = null;

        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
