/*
 * Shows an agreement page. initData reads the "type" extra and asks AgreementPresenter for that
 * agreement. onConfigSuccess puts the first returned item's title in the toolbar and its HTML
 * content in the WebView, and shows nothing when the list is null or empty.
 */
package com.book.weaponRead.mine;

import android.os.Build;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.presenter.AgreementPresenter;

import java.util.List;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementPresenter.AgreementView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.web_view)
    WebView web_view;

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_agreement;
    }

    @Override
    protected AgreementPresenter createPresenter() {
        return new AgreementPresenter(this);
    }

    @Override
    protected void initData() {
        // The extras must be present and hold "type"; a null from getExtras() would throw here.
        type = getIntent().getExtras().getString("type");
        mPresenter.getAgreement(type);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    public void onConfigSuccess(BaseModel<List<HelpData>> data) {
        if (data.getData() != null && data.getData().size() > 0) {
            String content = data.getData().get(0).getContent();
            tv_top_title.setText(data.getData().get(0).getTitle());
            // On API 29 and above the HTML is Base64-encoded without padding and loaded with the
            // "base64" encoding; below that the raw string is loaded with a null encoding.
            // getBytes() uses the platform default charset.
            if (Build.VERSION.SDK_INT >= 29) {
                String encode = Base64.encodeToString(content.getBytes(), Base64.NO_PADDING);
                web_view.loadData(encode, "text/html; charset=UTF-8", "base64");
            } else {
                web_view.loadData(content, "text/html; charset=UTF-8", null);
            }
        }
    }

}
