/*
 * Binds PicActivity's back and download icons, its title text and its picture view from a root
 * view. Clicks on both icons go to onBtnClick through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the root. unbind nulls the fields and
 * detaches both listeners, and it can succeed only once.
 */
package com.book.weaponRead.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.book.weaponRead.R;

public class PicActivity_ViewBinding implements Unbinder {
    private PicActivity target;

    private View ivBackView;
    private View ivDownloadView;

    public PicActivity_ViewBinding(PicActivity target) {
        // Looks the views up across the whole window of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public PicActivity_ViewBinding(final PicActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the failure reports if iv_back is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The view is kept so unbind can detach its listener after the field on the activity is
        // nulled.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The download icon is bound the same way as the back icon: field first, then the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onBtnClick'");
        target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
        ivDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.iv_download = null;
        target.iv_pic = null;

        // Detaching the listeners lets the views drop the anonymous listeners that reference the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDownloadView.setOnClickListener(null);
        ivDownloadView = null;
    }
}
