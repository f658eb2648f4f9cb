/*
 * A confirmation popup that scales in and out, with an authorise button and a cancel button.
 * Authorising calls onAuthClick on the listener set through setOnClickListener and then dismisses
 * the popup. Cancelling only dismisses it. OnClickListener here is this class's own nested
 * interface, not View.OnClickListener.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.book.weaponRead.R;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

public class AuthPopup extends BasePopupWindow {
    private Context context;
    private Button btn_auth, btn_cancel;

    public AuthPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onViewCreated() {
        btn_auth = (Button) findViewById(R.id.btn_auth);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the popup is still showing. The popup is
                // dismissed even when no listener is set.
                if (onClickListener != null) {
                    onClickListener.onAuthClick();
                }
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback is made here, so callers get no signal when the user refuses.
                dismiss();
            }
        });
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onAuthClick();
    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_auth;
    }
}
