/*
 * Binds SystemActivity's back arrow and version label, and attaches debounced listeners to the
 * back arrow and the two agreement rows, so each click reaches onClick(View). The agreement rows
 * have no fields in the activity; they are looked up only to receive a listener. unbind() reverses
 * this once and throws if repeated.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Butter Knife binding for SystemActivity. Back and both agreement rows route to onClick.
 */
public class SystemActivity_ViewBinding implements Unbinder {
    private SystemActivity target;

    /**
     * One per click target, kept so unbind() can remove the listener without finding the view
     * again.
     */
    private View ivBackView;
    private View tvUserView;
    private View tvPrivacyView;

    public SystemActivity_ViewBinding(SystemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemActivity_ViewBinding(final SystemActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // A missing tv_user or tv_privacy still throws during construction, and the message names
        // the method instead of a field.
        view = Utils.findRequiredView(source, R.id.tv_user, "method 'onClick'");
        tvUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SystemActivity target = this.target;
        // Rejects a repeat call before any field or listener is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_version = null;

        // Only the views that got listeners appear here; tv_version had none.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUserView.setOnClickListener(null);
        tvUserView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }
}
