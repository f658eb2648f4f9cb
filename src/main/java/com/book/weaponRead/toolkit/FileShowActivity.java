/*
 * Shows a document inside a WebView by handing the "url" intent extra to a pdf.js viewer page
 * bundled in the app's assets. initData reads the extra and closes the page with a toast when it
 * is missing. Otherwise it configures the WebView, keeps link navigation inside it, and loads the
 * viewer with the url as its file query parameter. onDestroy releases the WebView after the
 * activity is torn down.
 */
package com.book.weaponRead.toolkit;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;

/** 
 * 文件展示页面
 */
public class FileShowActivity extends BaseActivity {

    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so no presenter is created for this page; it makes no requests of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_play;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("详情");
        url = getIntent().getExtras().getString("url");
        // The return after finish() is needed because finish() does not stop this method; without
        // it the WebView would be set up and would load the viewer with a null file.
        if (url == null) {
            ToastUtils.showLong("找不到该文件");
            finish();
            return;
        }
        // Settings are applied before any load, so the viewer page runs with JavaScript and DOM
        // storage on, caching off and mixed content refused from API 21.
        WebSettings webSettings = wb_content.getSettings();
        webSettings.setJavaScriptEnabled(true);

        wb_content.getSettings().setUseWideViewPort(true);
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_content.getSettings().setPluginState(WebSettings.PluginState.ON);
        wb_content.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            wb_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
        }
        // Both overloads return false, so links load inside this WebView rather than in another
        // app; the String overload serves platforms that do not call the request overload.
        wb_content.setWebViewClient(new WebViewClient() {
            //不调用系统内部浏览器加载url
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
                int sdkInt = Build.VERSION.SDK_INT;
                return false;
            }

            //不调用系统内部浏览器加载url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }


        });

        //加载网页文件
        wb_content.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy(), and both run after super.onDestroy() so the
        // WebView is not used again once released.
        wb_content.removeAllViews();
        wb_content.destroy();
    }
}
