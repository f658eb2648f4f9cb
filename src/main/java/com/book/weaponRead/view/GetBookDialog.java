package com.book.weaponRead.view;

import android.content.Context;

/**
 * Paper-copy request dialog: the same input dialog, but it stays open after sending so the caller
 * can close it once the request has succeeded.
 */
public class GetBookDialog extends InputTextMsgDialog {

    public GetBookDialog(Context context) {
        super(context, "请输入申请说明（如联系方式、收件地址）", false);
    }

    public interface OnTextSendListener extends InputTextMsgDialog.OnTextSendListener {
    }
}
