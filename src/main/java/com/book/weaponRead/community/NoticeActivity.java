/*
 * Shows one notice: it reads an id from the launching intent, configures the WebView, and asks
 * ArticleDetailsPresenter for the article. onPostSuccess then puts the title in a TextView and the
 * HTML body in the WebView. The header's right-hand text opens the full notice list.
 */
package com.book.weaponRead.community;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.ArticleDetailsPresenter;
import com.book.weaponRead.presenter.view.PostDetailsView;

public class NoticeActivity extends BaseActivity<ArticleDetailsPresenter>
    implements PostDetailsView {

  /**
   * Notice id taken from the intent extras under the key "id" and passed to the presenter.
   */
  private String id;
  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.wb_content)
  WebView wb_content;
  @BindView(R.id.tv_top_title)
  TextView tv_top_title;
  @BindView(R.id.tv_right)
  TextView tv_right;

  @Override
  protected ArticleDetailsPresenter createPresenter() {
    return new ArticleDetailsPresenter(this);
  }

  @Override
  protected void initData() {
    // The header reads "Notice details"; the right-hand text, "More notices", is made visible here
    // and links to the list.
    tv_top_title.setText("公告详情");
    tv_right.setText("更多公告");
    tv_right.setVisibility(View.VISIBLE);
    Bundle bundle = getIntent().getExtras();
    id = bundle.getString("id");
    // The WebView is configured before the request is sent, so its settings are in place when
    // onPostSuccess loads content.
    initWebView();
    mPresenter.getArticle(id);
  }


  private void initWebView() {
    final WebSettings settings = wb_content.getSettings();
    // setMixedContentMode exists only from Lollipop on; compatibility mode lets a secure page load
    // some insecure resources, such as images.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
    settings.setSupportZoom(true);// 设置可以支持缩放
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setJavaScriptEnabled(true);
    // In this mode cached copies are used even when expired, so an updated resource may not show
    // until the cache is dropped.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先加载缓存
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    settings.setSupportMultipleWindows(true);
    settings.setDisplayZoomControls(false);
    // A color value of 0 is fully transparent, letting the activity background show behind the
    // page.
    wb_content.setBackgroundColor(0);
    wb_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
    wb_content.setVerticalScrollBarEnabled(false); //垂直不显示
    wb_content.setHorizontalScrollBarEnabled(false); //水平不显示
    settings.getUserAgentString();
    settings.setUseWideViewPort(false);

  }


  @Override
  protected int getLayoutId() {
    return R.layout.act_notice;
  }

  @OnClick({R.id.iv_back, R.id.tv_right})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_right:
        startActivity(NoticeListActivity.class);
        break;
    }
  }

  @Override
  public void onPostSuccess(ArticleBean bean) {
    tv_title.setText(bean.getArticleTitle());
    String css = Contents.css;
    // The article body is appended after the shared CSS string from Contents, so the styling comes
    // ahead of the content in one document.
    String content = "<html><header>" + css + "</header>" + bean.getContent() + "</html>";
    // A null base URL makes the WebView use about:blank as the base, so relative links in the body
    // do not resolve to a site.
    wb_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
  }


  @Override
  public void onLikeSuccess() {

  }

  @Override
  public void onCommentSuccess(CommentData data) {

  }

  @Override
  public void onCommentError(String msg) {

  }

  @Override
  public void onActFollowSuccess(Object o) {

  }

  @Override
  public void onSaveSuccess(Object o) {

  }
}
