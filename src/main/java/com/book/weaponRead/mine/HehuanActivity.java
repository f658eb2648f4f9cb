/*
 * Shows a help text in an embedded WebView and opens an external gateway URL on request. initData
 * configures the WebView and asks TalkDetailsPresenter for the "hhDesc" help entries, and
 * onHelpListSuccess renders the first entry wrapped in the shared CSS. Tapping btn_go asks the
 * presenter for the "hh" gateway. onGetSuccess hands the returned URL to whatever app handles
 * ACTION_VIEW, while onGetError only shows a toast.
 */
package com.book.weaponRead.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.presenter.TalkDetailsPresenter;
import com.hjq.toast.ToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class HehuanActivity extends BaseActivity<TalkDetailsPresenter> implements TalkDetailsPresenter.TalkDetailsView {
    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.btn_go)
    Button btn_go;
    private String url;

    @Override
    protected TalkDetailsPresenter createPresenter() {
        return new TalkDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_hh;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("视频医生");
        // JavaScript and DOM storage are on for the help markup, and LOAD_NO_CACHE makes each load
        // go to the network instead of the cache.
        wb_content.getSettings().setJavaScriptEnabled(true);
        wb_content.getSettings().setUseWideViewPort(true);
        wb_content.getSettings().setLoadWithOverviewMode(true);
        wb_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb_content.getSettings().setDomStorageEnabled(true);
        // An https page may load http images and media, but no http scripts or frames.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            wb_content.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wb_content.getSettings().setAllowFileAccessFromFileURLs(false);
        }

        wb_content.setWebViewClient(new WebViewClient() {
            // Links with a scheme other than http or https, such as tel: or an app scheme, go to
            // another app as a browsable ACTION_VIEW intent. Component and selector are cleared so
            // the intent resolves only through normal filter matching. If no app accepts it, the
            // exception is swallowed and true still reports the link as handled, so the WebView
            // does not try to open it. http and https links are loaded in this same WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e(url);
                // A null URL is left to the WebView's default handling.
                if (url == null) return false;
                try {
                    if (!url.startsWith("http://")
                            && !url.startsWith("https://")) {//其他的URL则利用Intent进行处理
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个URL的app)
                    return true;
                }
                //处理http和https开头的url
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        // The help text is requested once per creation, and the result arrives in
        // onHelpListSuccess.
        mPresenter.helpList("hhDesc");
    }

    @OnClick({R.id.iv_back, R.id.btn_go})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_go:
                mPresenter.getGateway("hh");
                break;
        }
    }

    @Override
    public void onGetSuccess(String url) {
        // The gateway URL is opened by an external app that handles ACTION_VIEW for its scheme,
        // not in wb_content.
        this.url = url;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        startActivity(intent);
    }

    @Override
    public void onGetError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onGetSuccess(ActivityBean bean) {

    }

    @Override
    public void onHelpListSuccess(List<HelpData> response) {
        // Only the first entry's content is shown; a null or empty list leaves the WebView blank.
        if (response != null && response.size() > 0) {
            String data = response.get(0).getContent();
            data = "<html><header>" + Contents.css + "</header>" + data + "</html>";
            // On Q and later the markup is passed base64-encoded, so characters such as '#' or '%'
            // in the content are not read as URL syntax. Older versions use a null base URL.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                String encodeData = Base64.encodeToString(data.getBytes(), Base64.NO_PADDING);
                wb_content.loadData(encodeData, "text/html; charset=UTF-8", "base64");
            }else{
                wb_content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            }
        }
    }

    @Override
    public void onGetArticleSuccess(ArticleData data) {

    }
}
