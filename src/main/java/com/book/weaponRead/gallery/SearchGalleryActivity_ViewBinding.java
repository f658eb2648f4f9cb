/*
 * Looks up the back, clear and search views and the search text field in SearchGalleryActivity's
 * layout and stores them in the activity's fields. It attaches debouncing listeners that pass the
 * clicked view to the activity's onClick, which tells them apart by id. unbind clears the four
 * fields and the three listeners, and it throws if run twice.
 */
package com.book.weaponRead.gallery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Butter Knife binding for SearchGalleryActivity. Back, clear and search route to onClick.
 */
public class SearchGalleryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null once unbind has run.
     */
    private SearchGalleryActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View ivClearView;
    private View tvSearchView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public SearchGalleryActivity_ViewBinding(SearchGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchGalleryActivity_ViewBinding(final SearchGalleryActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the field name in the message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener here; the text field's watcher and editor-action handler are added in
        // initData.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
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
        SearchGalleryActivity target = this.target;
        // Makes a repeated unbind fail with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.et_search = null;
        target.iv_clear = null;
        target.tv_search = null;

        // Removing the listeners stops the views from keeping the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
