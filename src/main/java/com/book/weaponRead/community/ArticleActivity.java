/*
 * Shows one article's detail screen: it asks the presenter for the article, then for its comments
 * one page at a time. It also lets the user favourite the article, like comments, and post a
 * comment or a reply. initData requests the article. onPostSuccess fills the header and HTML body,
 * picks the comment type and then requests the first comment page. onCommentSuccess and
 * onCommentError adjust the shared page counter and the load-more switch. The reply target
 * (quoteId, commentId) and the pending like position (zanIndex) are set by clicks and read or
 * cleared by later callbacks.
 */
package com.book.weaponRead.community;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.SoftKeyBoardListener;
import com.book.weaponRead.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Presenter callbacks arrive through PostDetailsView; views are injected by the generated
 * ArticleActivity_ViewBinding before initData runs.
 */
public class ArticleActivity extends BaseActivity<ArticleDetailsPresenter> implements PostDetailsView {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_date)
    TextView tv_date;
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
    @BindView(R.id.rl_author)
    RelativeLayout rl_author;

    private String id;//文章Id
    private String a_id;//文章 作者id
    private String at_id;//文章 类型 专家 还是机构
    private boolean hasFollow;
    /**
     * One-based page of comments last requested; it is raised before a load-more request and
     * lowered again when that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Set only from the first page's result; the reply and like handlers and onLikeSuccess index
     * into it with adapter positions.
     */
    private List<CommentBean> commentList;
    private CommentAdapter commentAdapter;
    /**
     * Starts as ARTICLE and is switched to WRITING by onPostSuccess for expert or organisation
     * articles; every comment, follow and paging request sends it.
     */
    private String type = ParamContent.ARTICLE;
    /**
     * Null or empty means a new comment goes to the article itself; a non-empty value routes the
     * reply button to actReply.
     */
    private String quoteId;//评论对象id
    private String commentId;//评论id
    /**
     * Position of the comment whose like request is pending, or -1 when none is pending.
     */
    private int zanIndex = -1;

    @Override
    protected ArticleDetailsPresenter createPresenter() {
        return new ArticleDetailsPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_post;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras with an "id" string, because getExtras() is
        // dereferenced directly.
        id = getIntent().getExtras().getString("id");
        iv_right.setVisibility(View.VISIBLE);
        // Both gestures stay off until onCommentSuccess knows whether more pages exist.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        initWebView();


        commentAdapter = new CommentAdapter(lv_comment);
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_comment.addItemDecoration(
                BGADivider.newBitmapDivider()
                        .setSizeDp(1)
                        .setColorResource(R.color.color_FAFAFA, false));
        lv_comment.setAdapter(commentAdapter);
        // Comments are not requested here, because the comment type is only known once
        // onPostSuccess has the article type.
        mPresenter.getArticle(id);

        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
              // Stores the tapped comment's id and author, focuses the input, relabels it and
              // opens the keyboard; flag 1 is InputMethodManager.SHOW_IMPLICIT.
              if (view.getId() == R.id.tv_reply) {//回复别人
                    commentId = commentList.get(position).getId();
                    quoteId = commentList.get(position).getUserId();
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                    et_content.requestFocus();
                    et_content.setHint("回复" + commentList.get(position).getUserName());
                    InputMethodManager imm1 = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    imm1.showSoftInput(et_content, 1);
                }else if (view.getId() == R.id.tv_show) {
                    commentAdapter.setShowData();
                }else if (view.getId() == R.id.ll_like) {
                    // The like state is not flipped here; zanIndex remembers the row so that
                    // onLikeSuccess can update it after the server accepts.
                    CommentBean commentBean = commentList.get(position);
                    zanIndex = position;
                    // Sends "1" when the comment is already liked and "0" otherwise.
                    if (commentBean.isHasLike()) {//已点赞 进行取消操作
                        mPresenter.like("1", ParamContent.COMMENT, commentBean.getId());
                    } else {//未点赞 进行点赞操作
                        mPresenter.like("0", ParamContent.COMMENT, commentBean.getId());
                    }
                }
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so a failure or empty page must undo it in the
                // callbacks.
                page++;
                mPresenter.getCommentPage(id, type, page);
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard with nothing typed drops the reply target, so the next post
                // goes to the article again; commentId is left as is but is ignored while quoteId
                // is null.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    quoteId =null;
                    et_content.setHint("写评论");
                }
                
            }
        });

    }

    private void initWebView() {
        WebSettings webSettings = wb_content.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置加载进来的页面自适应手机屏幕
        //设置为使用webview推荐的窗口
        webSettings.setLoadWithOverviewMode(true);
        //缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓冲
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //背景透明
        wb_content.setBackgroundColor(0); // 设置背景色
        wb_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        wb_content.setVerticalScrollBarEnabled(false);//是否显示垂直滚动条
        wb_content.setHorizontalScrollBarEnabled(false);//是否显示水平滚动条
        webSettings.getUserAgentString();
        //设置自适应屏幕
        webSettings.setUseWideViewPort(false); //不允许渲染的view超出设备屏幕
    }


    /**
     * Clicks on these five views arrive here through the binding class's debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_reply,R.id.btn_only_master,R.id.rl_author})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_author:
                // a_id is non-null only for expert or organisation articles, so taps on the author
                // row do nothing for other articles.
                if (a_id!=null){
                if (ParamContent.EXPERTS.equals(at_id)) {//专家
                    JumpUtils.goExpertDetail(mContext, a_id);
                } else if (ParamContent.ORGAN.equals(at_id)) {//机构
                    JumpUtils.goOrganDetail(mContext, a_id);
                }}
                
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right://点击收藏
                // The icon is not changed here; onActFollowSuccess flips hasFollow only after the
                // request succeeds.
                if (hasFollow) {
                    mPresenter.actFollow(id, 1, type);
                } else {
                    mPresenter.actFollow(id, 0, type);
                }
                break;
            case R.id.btn_reply:
                // Input that is only whitespace counts as empty after trim and is rejected before
                // any request.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }
                // Both empty and null quoteId count as an article comment: onSaveSuccess resets
                // the field to "" and the keyboard listener resets it to null.
                if ("".equals(quoteId) || quoteId == null) {//回复文章
                    mPresenter.saveComment(id, type, content, quoteId);
                } else {//回复别人
                    mPresenter.actReply(commentId, content, quoteId);
                }
                break;
            case R.id.btn_only_master:
                break;


        }


    }


    @Override
    public void onPostSuccess(final ArticleBean results) {
        // Kept for onClick, which compares it with ParamContent.EXPERTS and ParamContent.ORGAN
        // when the author row is tapped.
        at_id = results.getArticleType();
        if ("experts".equals(results.getArticleType()) || "organ".equals(results.getArticleType())) {
            tv_top_title.setText("文章详情");
            type = ParamContent.WRITING;
            a_id = results.getSourceId();
        } else {
            a_id = null;
            type = ParamContent.ARTICLE;
            tv_top_title.setText("资讯详情");
        }
        // The first comment request happens here, once type is settled; page is normally still 1.
        mPresenter.getCommentPage(id, type, page);
        tv_title.setText(results.getArticleTitle());
        tv_date.setText(results.getDateTime());
        tv_comm_num.setText("评论(" + results.getCommentNum() + ")");
        tv_author.setText(results.getAuthorName());
        ImageUtil.loadImageUser(results.getAuthorImg(), iv_head);
        // The shared stylesheet from Contents is placed in front of the article body. The page
        // loads with a null base URL, so relative links inside the content have no host to resolve
        // against.
        String htmlData = "<html><header>" + Contents.css + "</header>" + results.getContent() + "</html>";
        wb_content.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        hasFollow = results.isHasFollow();
        if (hasFollow) {//已收藏
            iv_right.setImageResource(R.mipmap.icon_save_press);
        } else {
            iv_right.setImageResource(R.mipmap.icon_save_normal);
        }

    }

    @Override
    public void onCommentSuccess(CommentData results) {
        // On an empty or missing result past the first page, page is rolled back and load-more is
        // turned off. On an empty first page the whole comment area is hidden.
        if (results == null || results.getList() == null || results.getList().size() <= 0) {
            if (page != 1) {
                page--;
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setVisibility(View.GONE);
            }
        } else {
            ll_refresh.setVisibility(View.VISIBLE);
            List<CommentBean> list = results.getList();
            // The first page replaces the adapter data and commentList; later pages are appended
            // through the adapter.
            if (page == 1) {
                commentList = list;
                commentAdapter.setData(list);
            } else {
                commentAdapter.addMoreData(list);
            }
            // Load-more stays on while the reported total differs from commentList's size: a total
            // of 25 with 10 loaded keeps it on, and 10 of 10 turns it off.
            if (results.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both indicators are finished whatever the outcome, so no spinner is left running.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String msg) {
        // A failed later page is uncounted so the next load-more asks for it again; a failed first
        // page hides the comment area.
        if (page != 1) {
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Object results) {
        ToastUtils.showLong("提交成功，待平台审核！");
        et_content.setHint(R.string.reply_tip);
        et_content.setText("");
        // Resetting to "" sends the next post to the article, and reloading from page 1 replaces
        // the list.
        quoteId = "";
        page = 1;
        mPresenter.getCommentPage(id, type, page);
    }

    @Override
    public void onActFollowSuccess(Object results) {
        // Toggled only on server success, so the flag and icon follow the last confirmed state.
        hasFollow = !hasFollow;
        if (hasFollow) {//已收藏
            iv_right.setImageResource(R.mipmap.icon_save_press);
        } else {
            iv_right.setImageResource(R.mipmap.icon_save_normal);
        }
    }

    @Override
    public void onLikeSuccess() {
        // Flips the stored like state and moves the count one step against it: a liked comment at
        // 5 becomes unliked at 4, and an unliked one at 5 becomes liked at 6.
        if (zanIndex != -1) {
            CommentBean commentBean = commentList.get(zanIndex);
            boolean hasLike = commentBean.isHasLike();
            int likesNum = commentBean.getLikesNum();
            commentBean.setHasLike(!hasLike);
            if (hasLike) {//原来点赞了
                likesNum--;
                commentBean.setLikesNum(likesNum);
            } else {//原来未点赞
                likesNum++;
                commentBean.setLikesNum(likesNum);
            }
            commentAdapter.notifyItemChanged(zanIndex);
            // Cleared so that a later callback without a new click cannot change this row again.
            zanIndex = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        wb_content.onResume();
        // WebView.resumeTimers and pauseTimers act on every WebView in the process, not only on
        // this one.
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
        if (wb_content != null) {
            // Timers are resumed before destroy because onPause paused them process-wide, and
            // other WebViews would otherwise stay paused.
            wb_content.resumeTimers();
            wb_content.destroy();
            wb_content = null;
        }
    }
}
