/*
 * Binds TopicList2Activity's views by id and sends taps on iv_back, iv_clear and tv_search to
 * target.onClick with the tapped view; the activity tells them apart by id. unbind clears every
 * field and all three listeners, and throws if it runs a second time.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class TopicList2Activity_ViewBinding implements Unbinder {
    private TopicList2Activity target;

    private View ivBackView;
    private View ivClearView;
    private View tvSearchView;

    /**
     * Uses the window's decor view as root, so the content view must be set before binding.
     */
    public TopicList2Activity_ViewBinding(TopicList2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicList2Activity_ViewBinding(final TopicList2Activity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception if the id is missing or the view has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Each clickable view is also kept in its own field, because unbind needs it to remove the
        // listener after the activity's field has been nulled.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the tapped view lets the single onClick method switch on its id.
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // ll_search and et_search are bound without listeners; the activity attaches its text and
        // editor listeners itself.
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // The local view variable is reused for each clickable view, so the listener must be
        // attached before it is reassigned.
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
        // The same debouncing wrapper is used for all three buttons, so rapid repeat taps on
        // search do not post two events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TopicList2Activity target = this.target;
        // target is set to null just below, so a second unbind finds null and throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.ll_search = null;
        target.et_search = null;
        target.iv_clear = null;
        target.tv_search = null;
        target.ll_tab = null;
        target.vp_content = null;

        // Each listener's closure holds target, so clearing the listeners lets the views drop
        // their reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
