/*
 * Binds TopicDetailsActivity's views by id from a root view and sends taps on iv_back to
 * target.onClick(). unbind undoes each step and throws if it runs a second time.
 */
package com.book.weaponRead.book.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
    private TopicDetailsActivity target;

    private View ivBackView;

    /**
     * Uses the window's decor view as root, so the activity's content view must already be set.
     */
    public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept so unbind can remove the click listener later.
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start a
        // second finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.tv_learn = Utils.findRequiredViewAsType(source, R.id.tv_learn, "field 'tv_learn'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicDetailsActivity target = this.target;
        // target is cleared just below, so a second unbind finds null and throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that runs later must check them
        // before use.
        target.iv_back = null;
        target.tv_top_title = null;
        target.ll_tab = null;
        target.vp_content = null;
        target.iv_bg = null;
        target.iv_status = null;
        target.tv_learn = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
