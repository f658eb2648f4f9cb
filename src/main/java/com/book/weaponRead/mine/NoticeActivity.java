/*
 * Shows one notice passed in the launching intent: its title in both the top bar and the heading,
 * and its HTML body in a WebView styled by the shared CSS from Contents. initData reads the
 * extras, configures the WebView through initWebView, then loads the wrapped HTML, so the settings
 * are in place before the content renders.
 */
package com.book.weaponRead.mine;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.NoticeBean;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    WebView tv_desc;
    private NoticeBean data;
    private String type;

    @Override
    protected void initData() {
        // The intent must carry extras with a NoticeBean under "data"; a missing bundle or bean
        // ends in a NullPointerException on the following lines.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        data = (NoticeBean) extras.getSerializable("data");
        tv_top_title.setText(data.getTitle());
        tv_title.setText(data.getTitle());
        initWebView();
        // The notice body is wrapped in an html element, with the shared CSS placed in front of it
        // inside a header element.
        String docData = "<html><header>"+ Contents.css+"</header>" + data.getContent() + "</html>";
        // A null base URL and history URL are passed, and the string is read as utf-8 HTML.
        tv_desc.loadDataWithBaseURL(null, docData, "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        WebSettings mTencentWebSetting = tv_desc.getSettings();
        // The mixed-content mode is set only on API 21 and above, using the platform WebSettings
        // constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mTencentWebSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mTencentWebSetting.setAllowFileAccess(true);
        mTencentWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mTencentWebSetting.setDefaultTextEncodingName("utf-8");
        mTencentWebSetting.setLoadWithOverviewMode(true);
        mTencentWebSetting.setSupportZoom(true);
        mTencentWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        mTencentWebSetting.setAllowFileAccess(true);
        mTencentWebSetting.setJavaScriptEnabled(true);
        // Cached resources are used whenever present, even stale ones, and the network only when
        // nothing is cached.
        mTencentWebSetting.setCacheMode(android.webkit.WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mTencentWebSetting.setSupportMultipleWindows(true);
        mTencentWebSetting.setDisplayZoomControls(false);
        // 不显示滚动条
        tv_desc.setBackgroundColor(0);
        tv_desc.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Scroll bars are turned off on both axes; the overlay style only decides where they would
        // be drawn.
        tv_desc.setVerticalScrollBarEnabled(false);
        tv_desc.setHorizontalScrollBarEnabled(false);
        String ua = mTencentWebSetting.getUserAgentString();
        // Wide viewport is turned off, so the page is laid out at the WebView's own width.
        mTencentWebSetting.setUseWideViewPort(false);//调整到适合webView大小
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The help-details layout supplies the title text view and the WebView bound here.
        return R.layout.act_help_details;
    }

    @OnClick(R.id.iv_back)
    void onClick(){
        finish();
    }
}
