/*
 * Shows a video's description HTML in a WebView. initData wraps the description in a page whose
 * style block makes images and videos fit the width and sets the body font, margins and line
 * height, then loads that page. Without data the WebView stays empty. No presenter is used.
 */
package com.book.weaponRead.video.fragment;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.view.CircleImageView;
import com.tencent.smtt.sdk.WebView;

/**
 * @ Description: 视频简介
 */
public class PlayDescFragment extends BaseFragment {
    private VideoDetailData data;
    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.rl_user)
    RelativeLayout rl_user;

    /**
     * Prepended to every page; the !important flags keep the description's own sizes and fonts
     * from overriding these rules.
     */
    private String css = "<style type=\"text/css\"> " +
            "img {width:100%!important;height:auto!important;}" +
            "video {width:100%!important;height:auto!important;}" +
            "body {margin-right:15px;margin-left:15px;margin-top:15px;word-wrap:break-word;" +
            "font-family:宋体!important;" +
            "font-size:16px!important;" +
            "line-height:1.5!important;" +
            "</style>";

    public PlayDescFragment() {
    }

    public PlayDescFragment(VideoDetailData url) {
        this.data = url;
    }

    @Override
    protected void initData() {
        if (data != null) {
            String html = "<html><header>" + css + "</header>" + data.getSourceInfo() + "</html>";
            // With a null base URL the markup is loaded from this string as UTF-8 text, and
            // relative links in the description resolve against about:blank.
            wb_content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this fragment works without a presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_video_desc;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
