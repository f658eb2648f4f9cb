/*
 * Shows a web page for one item and reports reading time to the server in chunks of up to 30
 * seconds. initData configures the web view, asks the presenter for the page address using the id
 * and type extras, and schedules the first report. onDetailsSuccess then loads the returned
 * address, or closes the screen when the result is null. Each report that succeeds restarts the
 * clock and schedules the next one 30 seconds later. onDestroy sends the partial time since the
 * last successful report. The main-thread handler and startTime are the state shared between these
 * steps.
 */
package com.book.weaponRead.book;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.LiveInfo;
import com.book.weaponRead.presenter.LivePlayPresenter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BookUrlActivity extends BaseActivity<LivePlayPresenter> implements LivePlayPresenter.LivePlayView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.wb_content)
    WebView wb_content;

    private String id;
    private String type;
    private String sourceType;
    /**
     * Time of the last successful report in milliseconds; onDestroy measures the unreported
     * seconds from here.
     */
    private long startTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_play_2;
    }

    @Override
    protected LivePlayPresenter createPresenter() {
        return new LivePlayPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("详情");
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        sourceType = getIntent().getExtras().getString("sourceType");

        wb_content.getSettings().setJavaScriptEnabled(true);//设置可以运行JS脚本
        // A wide viewport together with overview mode lays the page out at its own width and zooms
        // it to fit the screen.
        wb_content.getSettings().setUseWideViewPort(true);
        wb_content.getSettings().setLoadWithOverviewMode(true);
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        wb_content.getSettings().setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            wb_content.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//https页面可加载http图片和媒体，不加载http脚本
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);//file协议页面不可读取其他本地文件
        }
        wb_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load rather than letting it proceed.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(url+"--");
                if (url == null) return false;
                try {
                    // Other schemes are handed to an installed app through a browsable view
                    // intent. Component and selector are cleared so the intent resolves only from
                    // its action, category and data.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // http and https addresses stay inside this web view.
                view.loadUrl(url);
                return false;
            }
        });
        mPresenter.bookGetUrl(id, type);

        // The handler sends the first 30-second report; later ones are chained from onSaveSuccess.
        mHandler.sendEmptyMessageDelayed(111, 30000L);
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }


    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Reports a full 30-second chunk. The message's what value is not checked, so any
            // message posted to this handler counts as one chunk.
            mPresenter.readCountSave(id, type, "30");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wb_content.removeAllViews();
        wb_content.destroy();
        if (mHandler != null) {
            // Whole seconds since startTime. For example, a report that succeeded 12 s before the
            // screen closes gives "12", which is sent; values above 30 are not sent.
            long time = (System.currentTimeMillis() - startTime) / 1000;
            if (time <= 30) {
                mPresenter.readCountSave(id, type, String.valueOf(time));
            }
            // Pending reports are removed so that none fires after the screen is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }

    }

    @Override
    public void onSaveSuccess(Object data) {
        // Restarting the clock here means the next chunk and the final partial time are counted
        // from the moment the server accepted the previous report.
        startTime = System.currentTimeMillis();
        LogUtils.e("我又开始发消息了");
        mHandler.sendEmptyMessageDelayed(111, 30000L);
    }

    @Override
    public void onDetailsSuccess(LiveInfo data) {

    }

    @Override
    public void onDetailsSuccess(Object data) {
        if (data != null) {
            // The presenter's result is used directly as the page address, so it must be a String.
            wb_content.loadUrl((String) data);
        }else{
            finish();
        }
    }
}
