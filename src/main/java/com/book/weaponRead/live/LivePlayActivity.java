/*
 * Plays a live session by loading a URL from the launching intent's extras into a WebView, and
 * reports viewing time through LivePlayPresenter. The start time is taken on each onResume. Each
 * onPause sends the elapsed whole seconds with the intent's id and the type "live", so every
 * visible stretch is reported on its own. A null URL shows a toast and closes the screen before
 * the WebView is set up.
 */
package com.book.weaponRead.live;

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
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.presenter.LivePlayPresenter;

public class LivePlayActivity extends BaseActivity<LivePlayPresenter> implements LivePlayPresenter.LivePlayView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.wb_content)
    WebView wb_content;

    /**
     * Both values come from the extras "url" and "id"; only url is checked for null.
     */
    private String url;
    private String id;

    private long startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_play;
    }

    @Override
    protected LivePlayPresenter createPresenter() {
        return new LivePlayPresenter(this);
    }

    @OnClick({R.id.iv_back})
    void onClick(){
        finish();
    }

    @Override
    protected void initData() {
        tv_top_title.setText("直播详情");

        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        url = getIntent().getExtras().getString("url");
        id = getIntent().getExtras().getString("id");

        if (url == null){
            ToastUtils.showLong("直播间已关闭");
            finish();
            return;
        }

        // The player page gets JavaScript and DOM storage. Wide viewport with overview mode fits
        // the page to the screen width.
        wb_content.getSettings().setJavaScriptEnabled(true);

        wb_content.getSettings().setUseWideViewPort(true);
        wb_content.getSettings().setLoadWithOverviewMode(true);
        wb_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // 设置 缓存模式
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 开启 DOM storage API 功能
        wb_content.getSettings().setDomStorageEnabled(true);
        wb_content.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Mixed content mode exists from API 21; compatibility mode lets a secure page load some
        // insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            wb_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            // Pages loaded from file URLs are kept from reading other file or cross-origin content
            // on the API levels that have these settings.
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
            wb_content.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // Both overloads return false, so every navigation, including redirects of the playback
        // URL, loads inside this WebView rather than in another app.
        wb_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return false; //让WebView自己加载播放地址
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;  //让WebView自己加载播放地址
            }
        });
        wb_content.loadUrl(url);
    }

    @Override
    public void onDetailsSuccess(LiveInfo liveInfo) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on each resume makes the following pause measure only the time since the
        // screen came back.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Integer division truncates: 2,500 ms elapsed is reported as "2".
        long time = (System.currentTimeMillis() - startTime) / 1000;
        mPresenter.readCountSave(id, "live", String.valueOf(time));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView's child views are removed and the WebView destroyed to release its resources
        // when the activity ends.
        wb_content.removeAllViews();
        wb_content.destroy();
    }

    @Override
    public void onSaveSuccess(Object object) {

    }

    @Override
    public void onDetailsSuccess(Object object) {

    }
}
