/*
 * Finds the tab layout and pager by id and assigns them to AudioMainFragment's fields; unbind
 * nulls them. A second unbind throws IllegalStateException because the target reference is cleared
 * on the first call.
 */
package com.book.weaponRead.audio;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.google.android.material.tabs.TabLayout;

public class AudioMainFragment_ViewBinding implements Unbinder {
    private AudioMainFragment target;

    public AudioMainFragment_ViewBinding(AudioMainFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws an exception naming the field when the id is not
        // found in source.
        target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", TabLayout.class);
        target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AudioMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind reaches the exception
        // above.
        this.target = null;

        target.ll_tab = null;
        target.vp_content = null;
    }
}
