/*
 * Collects a code from a text field and hands it back to the activity that started this one for a
 * result. Going back finishes without calling setResult, so the caller receives RESULT_CANCELED.
 */
package com.book.weaponRead.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;

/**
 * Stand-in for the QR scanner, which needs a camera: the code is typed or pasted and returned
 * with RESULT_OK under "SCAN_RESULT".
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        EditText et_code = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is refused with a toast
            // and the screen stays open.
            String code = et_code.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入二维码内容");
                return;
            }
            // finish() follows at once, so the result reaches the caller as soon as this screen
            // closes.
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
            finish();
        });
    }
}
