/*
 * A confirm dialog built from the dialog_custom layout. A constructor inflates the view and can
 * choose a screen position. onCreate attaches the view, finds the title, content and two button
 * views, reapplies the stored cancel flags, places the window and wires the buttons. The text and
 * visibility setters write into views that onCreate finds, so they work only once the dialog has
 * been created, for example after show(). Each button calls its listener if one is set, and
 * otherwise dismisses the dialog.
 */
package com.book.weaponRead.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.book.weaponRead.R;

/**
 * 自定dialog
 */

public class CustomDialog extends Dialog {

    /**
     * Inflated in the constructor with no parent view, then set as the content in onCreate.
     */
    private View view;

    private OnYesClickListener onYesClickListener;//确定按钮的监听

    private OnNoClickListener onNoClickListener;//取消按钮的监听

    private boolean isCancelable = true;//按返回键是否可以取消，默认可以

    private boolean isCanceledOnTouchOutside = true;//触摸屏幕是否可以取消，默认可以

    private LocationView locationView = LocationView.CENTER;//显示位置

    private TextView tv_title;

    private TextView tv_content, tv_no, tv_yes;

    public enum LocationView {//枚举类用于弹窗显示位置的选择
        CENTER, TOP, BOTTOM
    }

    public CustomDialog(Context context) {
        super(context, R.style.BoxDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);

    }

    public CustomDialog(Context context, LocationView locationView) {
        super(context, R.style.BoxDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        this.locationView = locationView;
    }

    /**
     * Keeps the flag as well as passing it to Dialog, so onCreate can apply it again after
     * setCanceledOnTouchOutside.
     */
    @Override
    public void setCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        super.setCancelable(isCancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        super.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (view == null) {
            return;
        }
        setContentView(view);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_no = findViewById(R.id.tv_no);
        tv_yes = findViewById(R.id.tv_yes);

        setCanceledOnTouchOutside(isCanceledOnTouchOutside);//点击屏幕其他地方是否可以取消

        // Dialog.setCanceledOnTouchOutside(true) makes the dialog cancelable again, so this runs
        // after it.
        setCancelable(isCancelable);

        Window dialogWindow = this.getWindow();
        // locationView stays CENTER when the one-argument constructor is used, so the dialog is
        // centred; TOP and BOTTOM pin it to that edge of the screen.
        switch (locationView) {
            case TOP:
                dialogWindow.setGravity(Gravity.TOP);//显示在上方
                break;
            case BOTTOM:
                dialogWindow.setGravity(Gravity.BOTTOM);//显示在下方
                break;
            case CENTER:
                dialogWindow.setGravity(Gravity.CENTER);//显示在中间
                break;
        }

        //设置dialog的宽高等属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width, with height fitted to the layout content; setAttributes hands the
        // edited params back to the window so the change takes effect.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A set listener replaces the default dismiss, so the listener has to dismiss the
                // dialog itself if it should close.
                if (onYesClickListener != null) {
                    onYesClickListener.onYes();
                } else {
                    dismiss();
                }
            }


        });


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same rule as the yes button: without a listener, the no button just closes the
                // dialog.
                if (onNoClickListener != null) {
                    onNoClickListener.onNo();
                } else {
                    dismiss();
                }
            }


        });

    }

    /**
     * 确定按钮的监听接口
     */
    public interface OnYesClickListener {
        public abstract void onYes();
    }

    /**
     * 取消按钮的监听
     */
    public interface OnNoClickListener {
        public abstract void onNo();
    }

    /**
     * 确定按钮的监听
     */
    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

    /**
     * 取消按钮的监听
     */
    public void setOnNoClickListener(OnNoClickListener onNoClickListener) {
        this.onNoClickListener = onNoClickListener;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence); a String argument selects this version, which
        // writes into the layout's own title view, not the window title, and needs onCreate to
        // have run.
        tv_title.setText(title);
    }


    /**
     * Like the other text setters, this relies on onCreate having found the view first.
     */
    public void setMyContent(String content) {
        tv_content.setText(content);
    }

    //设置左右按钮的text
    public void setYes(String content) {
        tv_yes.setText(content);
    }

    public void setNo(String content) {
        tv_no.setText(content);
    }

    /**
     * 是否显示取消按钮
     */
    public void isShowNo(boolean info) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        if (info) {
            tv_no.setVisibility(View.VISIBLE);
        } else {
            tv_no.setVisibility(View.GONE);
        }
    }


}
