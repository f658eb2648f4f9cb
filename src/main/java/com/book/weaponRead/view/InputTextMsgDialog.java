/*
 * Builds a full-width dialog at the bottom of the screen with a text field and a send control, and
 * opens the soft keyboard with it. Subclasses choose the hint and whether sending closes the
 * dialog through the protected constructor. The public constructor uses a reply hint and closes
 * after sending; without closing, the typed text stays and dismissing is left to the caller.
 */
package com.book.weaponRead.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;

/**
 * Bottom input dialog that hands the trimmed text to its listener. Empty input is refused with a
 * toast. After sending, the text is cleared and the dialog closes.
 */
public class InputTextMsgDialog extends Dialog {
    private final EditText et_content;
    private final boolean dismissOnSend;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context) {
        this(context, "请输入回复内容", true);
    }

    protected InputTextMsgDialog(Context context, String hint, boolean dismissOnSend) {
        super(context);
        this.dismissOnSend = dismissOnSend;
        // requestWindowFeature has to come before setContentView, otherwise Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text_msg);
        et_content = findViewById(R.id.et_content);
        et_content.setHint(hint);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String msg = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showShort("请输入内容");
                return;
            }
            // Without a listener the input is still validated, and with dismissOnSend it is
            // cleared and the dialog closes, so the text is dropped.
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            if (this.dismissOnSend) {
                et_content.setText("");
                dismiss();
            }
        });
        Window window = getWindow();
        // MATCH_PARENT width replaces the default dialog width. SOFT_INPUT_ADJUST_RESIZE resizes
        // the window so the field stays above the keyboard.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
