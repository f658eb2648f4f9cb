/*
 * Opens the page given by the "url" intent extra in a WebView under a fixed title, and closes at
 * once when no URL is supplied. JavaScript and DOM storage are on and caching is off. Cross access
 * from file URLs is turned off where the API level allows it. Navigation stays inside the same
 * WebView, which is torn down in onDestroy.
 */
package com.book.weaponRead.main;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;

public class CommUrlActivity extends BaseActivity {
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
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("详情");
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle. The null check below only covers a bundle without a "url" key.
        url = getIntent().getExtras().getString("url");
        if (url == null) {
            // Returning here skips all WebView setup and loading.
            finish();
            return;
        }
        wb_content.getSettings().setJavaScriptEnabled(true);//支持js,必须要
        wb_content.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        wb_content.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        wb_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        wb_content.getSettings().setPluginState(WebSettings.PluginState.ON);//支持插件
        wb_content.getSettings().setDomStorageEnabled(true);//支持html本地存储
        // Mixed-content mode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
            wb_content.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // Returning false from both overloads lets the WebView load every link itself rather than
        // handing it to another app. The string overload serves older API levels.
        wb_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        wb_content.loadUrl(url);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are cleared first, then destroy releases the WebView's resources.
        wb_content.removeAllViews();
        wb_content.destroy();
    }
}
