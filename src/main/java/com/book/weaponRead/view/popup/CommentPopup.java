/*
 * Collects a comment in a popup that slides in and out. setHint prepares the field for a new
 * entry: it sets the hint, clears old text, takes focus and asks for the soft keyboard. Submitting
 * trims the text. Empty input is refused with a toast and the popup stays open; otherwise the text
 * goes to the listener registered through setOnRetryClickListener and the popup is dismissed.
 * setHint uses et_content, so it must come after onViewCreated.
 */
package com.book.weaponRead.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;

public class CommentPopup extends BasePopupWindow {
    private Activity context;
    private Button btn_submit;
    private EditText et_content;

    public CommentPopup(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onViewCreated() {
        btn_submit = (Button) findViewById(R.id.btn_submit);
        et_content = (EditText) findViewById(R.id.et_content);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, whitespace-only input counts as empty: "   " becomes "", so
                // the toast is shown and nothing is sent.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // The toast asks the user to enter the comment text.
                    ToastUtils.showLong("请输入评论内容");
                    return;
                }

                if (onRetryClickListener != null) {
                    onRetryClickListener.onReportClick(content);
                }
                // The popup is dismissed whether or not a listener is set. The typed text is not
                // cleared here; setHint clears it the next time the popup is prepared.
                dismiss();
            }
        });
    }



    /**
     * Clearing the text here means an earlier draft never appears under a new hint, for example
     * when replying to a different person.
     */
    public void setHint(String name) {
        et_content.setHint(name);
        et_content.setText("");
        et_content.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);

    }

    private OnRetryClickListener onRetryClickListener;

    public void setOnRetryClickListener(OnRetryClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    //点击监听回调接口
    public interface OnRetryClickListener {
        void onReportClick(String content);
    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefTranslateEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefTranslateExitAnim();
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_comment;
    }
}
