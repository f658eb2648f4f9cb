/*
 * Shows the installed version and sends the two agreement rows to AgreementActivity with a "type"
 * extra that differs per row; back closes the screen.
 */
package com.book.weaponRead.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.utils.DeviceUtil;

/**
 * About page: app name and version, with the user agreement and the privacy policy.
 */
public class SystemActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_version)
    TextView tv_version;

    /**
     * Returns null, and nothing in this class calls mPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void initData() {
        // The version text is whatever DeviceUtil.packageCode returns, prefixed with V.
        tv_version.setText("V" + DeviceUtil.packageCode(mContext));
    }

    @OnClick({R.id.iv_back, R.id.tv_user, R.id.tv_privacy})
    void onClick(View view) {
        // Created on every click, though only the two agreement cases fill and use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user:
                // The value under "type" is the only difference between the two agreement rows.
                bundle.putString("type", "userPrivacy");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putString("type", "systemPrivacy");
                startActivity(AgreementActivity.class, bundle);
                break;
        }
    }
}
