/*
 * Binds the three views of a TopicSeriesListFragment layout to the fragment's fields and later
 * releases them. The constructor finds each view by id under the given root view and casts it to
 * the field's type. unbind clears those fields once. A second call finds target already null and
 * throws IllegalStateException.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicSeriesListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. The null value is what marks the bindings
     * as released.
     */
    private TopicSeriesListFragment target;

    public TopicSeriesListFragment_ViewBinding(TopicSeriesListFragment target, View source) {
        this.target = target;

        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", SmartRefreshLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", RecyclerView.class);
        target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TopicSeriesListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_refresh = null;
        target.lv_content = null;
        target.view_empty = null;
    }
}
