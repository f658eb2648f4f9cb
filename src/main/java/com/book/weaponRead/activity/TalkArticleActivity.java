/*
 * Displays a discussion post whose id arrives in the intent extras. It renders the post body in a
 * WebView, shows its view and comment counts, offers a follow toggle, and lists comments page by
 * page with a reply box. initData sends two presenter requests, one for the article and one for
 * comment page 1, and the presenter answers through the PostDetailsView callbacks. The page
 * counter, commentList and quoteId are shared between the click handlers and those callbacks: page
 * advances on load-more and is rolled back when a page comes back empty or fails, and quoteId
 * decides whether a submitted comment is a reply. The WebView is paused, resumed and destroyed
 * along with the activity.
 */
package com.book.weaponRead.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.ArticleDetailsPresenter;
import com.book.weaponRead.presenter.view.PostDetailsView;
import com.book.weaponRead.utils.SoftKeyBoardListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * @ Describe 讨论区详情
 */


public class TalkArticleActivity extends BaseActivity<ArticleDetailsPresenter> implements PostDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.btn_only_master)
    Button btn_only_master;
    @BindView(R.id.wb_content)
    WebView wb_content;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_wechat_moments)
    TextView tv_wechat_moments;
    @BindView(R.id.tv_qzone)
    TextView tv_qzone;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_comment)
    RecyclerView lv_comment;
    @BindView(R.id.tv_comm_num)
    TextView tv_comm_num;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_reply)
    Button btn_reply;
    private String id;
    /**
     * Mirrors the article's follow state and is flipped locally only after the presenter confirms
     * a follow action.
     */
    private boolean hasFollow;
    private CommentAdapter commentAdapter;
    /**
     * Assigned page 1's list in onCommentSuccess; tv_reply clicks index into it by adapter
     * position.
     */
    private List<CommentBean> commentList;
    /**
     * Id of the comment being replied to; null or empty means a top-level comment. A tv_reply
     * click sets it, and it is cleared when the keyboard hides over an empty box or after a
     * successful save.
     */
    private String quoteId;
    /**
     * One-based comment page, raised before each load-more request and lowered again when that
     * page is empty or fails.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.act_post;
    }

    @Override
    protected ArticleDetailsPresenter createPresenter() {
        return new ArticleDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        tv_top_title.setText(R.string.title_post);
        iv_right.setVisibility(View.VISIBLE);
        //不允许下拉刷新
        ll_refresh.setEnableRefresh(false);
        // Load-more stays off until onCommentSuccess sees the server total differ from the held
        // comment count.
        ll_refresh.setEnableLoadMore(false);
        initWebView();
        commentAdapter = new CommentAdapter(lv_comment);
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_comment.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_comment.setAdapter(commentAdapter);
        // The two requests are independent, so onPostSuccess and the comment callbacks may arrive
        // in either order.
        mPresenter.getTopicArticle(id);
        mPresenter.getCommentPage(id, ParamContent.ISSUE, page);
        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_reply:
                        // Remembering the quoted id here is what turns the next btn_reply send
                        // into a reply; the hint shows whose comment is being answered.
                        quoteId = commentList.get(position).getId();
                        // The box is made focusable before requestFocus so the focus request can
                        // succeed, and the keyboard is then asked to open.
                        et_content.setFocusable(true);
                        et_content.setFocusableInTouchMode(true);
                        //请求获取焦点
                        et_content.requestFocus();
                        et_content.setHint("回复" + commentList.get(position).getUserName());
                        //调起系统软键盘
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
                        break;
                }
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request and the callbacks undo it on empty or failed
                // results; a failed request for page 3 leaves page at 2, so the next pull asks for
                // page 3 again.
                page++;
                mPresenter.getCommentPage(id, ParamContent.ISSUE, page);
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard over an empty box abandons the reply target; if text was
                // typed, quoteId is kept.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    quoteId = null;
                    et_content.setHint("写评论");
                }
            }
        });
    }

    /**
     * 配置WebView
     */
    private void initWebView() {
        WebSettings settings = wb_content.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            //  5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //js可以打开窗口，如果页面
        settings.setDefaultTextEncodingName("utf-8");
        //设置文本编码
        settings.setLoadWithOverviewMode(true);
        //将图片调整到适合WebView的大小
        settings.setSupportZoom(true);
        //支持缩放
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //js可以打开窗口，如果页面
        settings.setJavaScriptEnabled(true);
        //设置支持js
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        settings.setDisplayZoomControls(false);
        //隐藏webview缩放按钮
        wb_content.setBackgroundColor(0);
        wb_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        //滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        wb_content.setVerticalScrollBarEnabled(false);
        wb_content.setHorizontalScrollBarEnabled(false);
        settings.getUserAgentString();
        settings.setUseWideViewPort(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_only_master, R.id.btn_reply})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Sends 1 when already following and 0 otherwise; the icon and hasFollow change
                // only in onActFollowSuccess.
                if (hasFollow) {
                    mPresenter.actFollow(id, 1, ParamContent.ISSUE);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.ISSUE);
                }
                break;
            case R.id.btn_reply:
                // Trimmed, so a comment of only spaces is rejected like an empty one.
                String s = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }
                // quoteId is null or empty for a new comment, or the remembered comment id for a
                // reply.
                mPresenter.saveComment(id, ParamContent.ISSUE, s, quoteId);
                break;
        }
    }

    @Override
    public void onPostSuccess(ArticleBean bean) {
        tv_title.setText(bean.getArticleName());
        tv_comment_num.setText(String.valueOf(bean.getCommentNum()));
        tv_comm_num.setText("评论(" + bean.getCommentNum() + ")");
        tv_look_num.setText(String.valueOf(bean.getViewNum()));
        // Wraps the article HTML with the shared Contents.css styles and loads it as a string with
        // no base URL.
        String body = "<html><header>" + Contents.css + "</header>" + bean.getArticleContent() + "</html>";
        wb_content.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
        hasFollow = bean.isHasFollow();
        if (hasFollow) {
            iv_right.setImageResource(R.mipmap.icon_save_press);

        } else {
            iv_right.setImageResource(R.mipmap.icon_save_normal);
        }
    }

    @Override
    public void onCommentSuccess(CommentData data) {
        // Empty or missing page: on page 1 the whole comment area is hidden; on later pages page
        // steps back so the next load-more asks for the same page again.
        if (data == null || data.getList() == null || data.getList().size() <= 0) {
            if (page == 1) {
                ll_refresh.setVisibility(View.GONE);
            } else {
                page = page - 1;
            }
        } else {
            ll_refresh.setVisibility(View.VISIBLE);
            List<CommentBean> list = data.getList();
            // Page 1 replaces both commentList and the adapter data; later pages are appended
            // through the adapter.
            if (page == 1) {
                commentList = list;
                commentAdapter.setData(list);
            } else {
                commentAdapter.addMoreData(list);
            }
            // Load-more is enabled only while the server total differs from commentList's size;
            // for example, a total of 25 with 25 held turns it off.
            if (data.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are closed because either kind of request may have started this
        // callback.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String msg) {
        // Same rollback as an empty page, plus the server message as a toast.
        if (page != 1) {
            page = page - 1;
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Object data) {
        // After a save the box, hint and quoteId are reset and page 1 is reloaded, which replaces
        // the whole list.
        ToastUtils.showLong("提交成功，待平台审核！");
        et_content.setHint(R.string.reply_tip);
        et_content.setText("");
        quoteId = "";
        page = 1;
        mPresenter.getCommentPage(id, ParamContent.ISSUE, page);
    }

    @Override
    public void onLikeSuccess() {
    }

    @Override
    public void onActFollowSuccess(Object data) {
        // Flips the held state on the assumption that the request did the opposite of what
        // hasFollow said.
        hasFollow = !hasFollow;
        if (hasFollow) {
            iv_right.setImageResource(R.mipmap.icon_save_press);

        } else {
            iv_right.setImageResource(R.mipmap.icon_save_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause; WebView timers are process-wide, so they are paused when this screen
        // leaves and resumed when it returns.
        wb_content.onResume();
        wb_content.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wb_content.onPause();
        wb_content.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after destroy, so this guard keeps a repeated destroy from touching
        // a dead WebView.
        if (wb_content != null) {
            // Timers are resumed before destroy because pauseTimers in onPause stops them for
            // every WebView in the process, and they would otherwise stay paused.
            wb_content.resumeTimers();
            wb_content.destroy();
            wb_content = null;
        }
    }

}
