/*
 * Shows one help entry, with its title in a TextView and its HTML body in a WebView. initData
 * reads two extras. The string "type" selects the rules title when it is "scoreDesc" and the
 * question title for any other value. The serializable HelpData "data" must be present.
 * initWebView configures the WebView before the body, wrapped in the shared CSS, is loaded with a
 * null base URL. No presenter is created; all content comes from the intent.
 */
package com.book.weaponRead.mine;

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
import com.book.weaponRead.bean.HelpData;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class HelpDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_desc)
    WebView tv_desc;

    private HelpData data;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_help_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle bundle=getIntent().getExtras();
        type=bundle.getString("type");
        if ("scoreDesc".equals(type)){
            tv_top_title.setText("规则详情");
        }else{
            tv_top_title.setText("问题详情");
        }
        data= (HelpData) getIntent().getExtras().getSerializable("data");
        tv_title.setText(data.getTitle());
        // Settings are applied before loadDataWithBaseURL so the first render already uses them.
        initWebView();
        // The entry's content is inserted as HTML between a header holding Contents.css and the
        // closing html tag.
        String content = "<html><header>"+Contents.css+"</header>"+data.getContent()+"</html>";
        tv_desc.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    private void initWebView() {
        WebSettings settings = tv_desc.getSettings();
        //5.0不同类型内容的加载权限（0：始终允许混合内容）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);
        }
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //编码为utf-8，防止乱码
        settings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        // Cached copies of resources the page fetches are preferred over the network, even when
        // they have expired.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setSupportMultipleWindows(true);
        settings.setDisplayZoomControls(false);
        // Colour 0 is fully transparent, so the activity background shows behind the page.
        tv_desc.setBackgroundColor(0); // 设置背景色
        tv_desc.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        tv_desc.setVerticalScrollBarEnabled(false); // 垂直不显示
        tv_desc.setHorizontalScrollBarEnabled(false); // 水平不显示

        settings.getUserAgentString();
        // With a normal viewport the HTML is laid out at the WebView's own width rather than as a
        // wide desktop page.
        settings.setUseWideViewPort(false); // 设置 WebView 是否使用宽视口加载界面。
    }
}
