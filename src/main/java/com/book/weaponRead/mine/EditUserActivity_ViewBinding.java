/*
 * Finds the edit-profile views by id, fills the activity's fields, and attaches one shared
 * debounced listener to the five click targets, so every tap lands in onClick(View), which
 * switches on the view id. Two targets, tv_right and ll_head, have no field and are kept only for
 * unbinding. unbind() reverses both steps and may run only once.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;
import com.book.weaponRead.view.CircleImageView;

/**
 * Butter Knife binding for EditUserActivity. Back, save, the avatar row, gender and birthday
 * route to onClick.
 */
public class EditUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null is what rejects a second call.
     */
    private EditUserActivity target;

    private View ivBackView;
    private View tvRightView;
    private View llHeadView;
    private View tvGenderView;
    private View tvBirthdayView;

    /**
     * Uses the window's decor view as the root, so it must run after the content view is set.
     */
    public EditUserActivity_ViewBinding(EditUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        this.target = target;

        View view;
        // A single listener instance serves all five views; since it forwards the clicked view,
        // onClick can still tell them apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(click);
        // Found only to receive the listener; a missing id still throws, with a message that names
        // the method rather than a field.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
        llHeadView = view;
        view.setOnClickListener(click);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
        target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        tvGenderView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onClick'");
        target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(click);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    }

    @Override
    public void unbind() {
        EditUserActivity target = this.target;
        // Throws on a second call before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first and listeners second, so after unbind neither the views nor the
        // activity hold the other.
        target.iv_back = null;
        target.iv_head = null;
        target.et_name = null;
        target.tv_gender = null;
        target.tv_birthday = null;
        target.et_info = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llHeadView.setOnClickListener(null);
        llHeadView = null;
        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
    }
}
