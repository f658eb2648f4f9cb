/*
 * Shows a WebView page whose address comes from the server. initData configures the WebView, then
 * asks MainPresenter for the "mall_url" config. The page loads only when onVersionSuccess hands
 * back a ConfigData. Links pass through a custom WebViewClient that sends a few app-specific URL
 * prefixes to other apps with an ACTION_VIEW intent and keeps other navigation inside the WebView.
 * Of the MainView callbacks here, onVersionSuccess is the only one with a body.
 */
package com.book.weaponRead.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.ConfigData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.presenter.MainPresenter;
import com.book.weaponRead.presenter.view.MainView;

import java.io.File;
import java.util.List;

public class CommWebViewActivity extends BaseActivity<MainPresenter> implements MainView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.wb_content)
    WebView wb_content;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_play;
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter gets this activity as its MainView, so its results come back through the
        // callbacks below.
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("详情");
        wb_content.getSettings().setJavaScriptEnabled(true);//支持js,必须要
        wb_content.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        wb_content.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        wb_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        wb_content.getSettings().setPluginState(WebSettings.PluginState.ON);//支持插件
        wb_content.getSettings().setDomStorageEnabled(true);//支持html本地存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
            wb_content.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        wb_content.setWebViewClient(new WebViewClient() {
            // This is the older string overload; from API 24 the WebResourceRequest overload below
            // is called instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("我滴：" + url);
                try {
                    // A matching app-market link is handed to the system. Returning true stops the
                    // WebView from trying to load a scheme it cannot render.
                    if (url.startsWith("appmarket://details?id=com.jingdong.app.mall")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return false;
                }
                // Every other URL is loaded into this same WebView and true is returned, so no
                // external browser opens.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("我滴：" + request.getUrl().toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    try {
                        // Checks the app-market prefix plus a second app scheme. Unlike the string
                        // overload, unmatched URLs return false here, which also leaves them to
                        // this WebView.
                        if (url.startsWith("appmarket://details?id=com.jingdong.app.mall") ||
                                url.startsWith("openapp.jdmobile://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                            startActivity(intent);

                            return true;
                        }
                    } catch (Exception e) {

                        return false;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        // Nothing is loaded until this request answers; the page address arrives through
        // onVersionSuccess.
        mPresenter.getIndexConfig("mall_url");
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wb_content.removeAllViews();
        wb_content.destroy();
    }

    /**
     * Left empty; this screen acts only on onVersionSuccess.
     */
    @Override
    public void onConfigSuccess(BaseModel<List<HelpData>> model) {

    }

    @Override
    public void onVersionSuccess(ConfigData model) {
        // A null model leaves the WebView empty, while a non-null one loads its mall URL.
        if (model != null) {
            wb_content.loadUrl(model.getMallUrl());
        }

    }

    @Override
    public void onFileSuccess(File file) {

    }

    @Override
    public void onOrgConfigSuccess(BaseModel<OrgConfigData> model) {

    }

    @Override
    public void onActFollowSuccess(Object model) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData model) {

    }

    @Override
    public void onStepRankingSuccess(Object model) {

    }
}
