/*
 * Binds six required views into the activity's fields and gives three of them, back, publish and
 * add-picture, debounced listeners that pass the tapped view on, so the activity's single onClick
 * switches on its id. unbind nulls the six fields, removes the three listeners and throws on a
 * second call.
 */
package com.book.weaponRead.community;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

/**
 * Butter Knife binding for EditPostActivity (also used by its subclass EditVoteActivity). Back,
 * publish and insert-picture route to onClick.
 */
public class EditPostActivity_ViewBinding implements Unbinder {
    /**
     * Typed as EditPostActivity, so a subclass instance is bound through the same fields.
     */
    private EditPostActivity target;

    /**
     * The three clickable views, kept so unbind can detach them after the activity's fields are
     * nulled.
     */
    private View ivBackView;
    private View tvRightView;
    private View ivAddImgView;

    public EditPostActivity_ViewBinding(EditPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditPostActivity_ViewBinding(final EditPostActivity target, View source) {
        this.target = target;

        View view;
        // One lookup gives both the field value and the listener target; the text names both uses
        // in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // If a lookup throws, fields assigned earlier stay set and listeners already attached stay
        // attached.
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_img, "field 'iv_add_img' and method 'onClick'");
        target.iv_add_img = Utils.castView(view, R.id.iv_add_img, "field 'iv_add_img'", ImageView.class);
        ivAddImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditPostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; a second unbind then finds null and throws.
        this.target = null;

        target.iv_back = null;
        target.tv_top_title = null;
        target.tv_right = null;
        target.et_title = null;
        target.fl_content = null;
        target.iv_add_img = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        // Every listener captured target, so each is removed here.
        ivAddImgView.setOnClickListener(null);
        ivAddImgView = null;
    }
}
