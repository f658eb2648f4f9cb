/*
 * Shows one vote theme's detail page: its title, HTML content in a WebView, and a paged list of
 * comments the user can post, reply to and like. initData sets up the WebView and the comment
 * list, registers the click, load-more and keyboard listeners, and requests the theme.
 * onGetDetailsSuccess then fills the page, stores the theme type and asks for comment page one.
 * Results arrive through the VotePresenter.VoteView callbacks, which share page, commentList,
 * zanIndex, commentId and quoteId with the click handlers. Whether a send is a new comment or a
 * reply depends only on whether quoteId is set.
 */
package com.book.weaponRead.activity;

import android.content.Context;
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
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksData;
import com.book.weaponRead.presenter.VotePresenter;
import com.book.weaponRead.utils.SoftKeyBoardListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class VoteDetailsActivity extends BaseActivity<VotePresenter> implements VotePresenter.VoteView {

    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.wb_content)
    WebView wb_content;


    @Override
    protected int getLayoutId() {
        return R.layout.act_vote_details;
    }

    /**
     * id comes from the launching intent. type stays null until onGetDetailsSuccess copies it from
     * the response, and every comment-page request passes it along.
     */
    private String id;
    private String type;

    private List<CommentBean> commentList;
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
    private CommentAdapter commentAdapter;
    //回复的评论ID
    private String commentId;
    //引用的人ID
    private String quoteId;
    /**
     * page is the last comment page requested and starts at 1. Load-more raises it before asking,
     * and the comment callbacks step it back when a later page is empty or fails.
     */
    private int page = 1;
    /**
     * zanIndex is the list position of a pending like request, or -1 when there is none. Only one
     * is tracked, so a second tap before the reply overwrites the first.
     */
    private int zanIndex = -1;

    @Override
    protected VotePresenter createPresenter() {
        return new VotePresenter(this);
    }

    @Override
    protected void initData() {
        // getExtras() returns null for an intent without extras, so the launching intent must
        // carry an "id" extra or this line throws.
        id = getIntent().getExtras().getString("id");

        WebSettings webSettings = wb_content.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // 适转5.0不允许http和https混合使用情况
            //WebSettings.MIXED_CONTENT_ALWAYS_ALLOW 允许从任何来源加载内容，即使起源是不安全的；
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportMultipleWindows(true);// 多窗口
        webSettings.setDisplayZoomControls(false);//不显示webView缩放按钮
        wb_content.setBackgroundColor(0); // 设置背景色
        wb_content.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        wb_content.setVerticalScrollBarEnabled(false); //垂直不显示
        wb_content.setHorizontalScrollBarEnabled(false); //水平不显示

        webSettings.getUserAgentString();

        webSettings.setUseWideViewPort(false);


        // Comments are shown as a vertical list with a 1dp divider between rows.
        commentAdapter = new CommentAdapter(lv_comment);
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_comment.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        lv_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Child clicks are told apart by view id. position indexes commentList, so these
                // branches rely on the first page already being loaded.
                if (childView.getId() == R.id.tv_reply) {
                    //点击回复  commentId为回复的评论id
                    commentId = commentList.get(position).getId();
                    // Setting quoteId switches the send button into reply mode, because onClick
                    // sends a reply whenever quoteId is non-empty.
                    quoteId = commentList.get(position).getUserId();
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                    // Focus is taken first so the soft keyboard has a field to open for.
                    et_content.requestFocus();
                    et_content.setHint("回复" + commentList.get(position).getUserName());
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
                } else if (childView.getId() == R.id.tv_show) {
                    commentAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    CommentBean commentBean = commentList.get(position);
                    // The position is remembered so onLikeSuccess can update the right row once
                    // the server answers.
                    zanIndex = position;
                    if (commentBean.isHasLike()) {
                        //已点赞 取消点赞
                        mPresenter.like("1", ParamContent.COMMENT, commentBean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.COMMENT, commentBean.getId());
                    }
                }
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onCommentSuccess or onCommentError undoes
                // this if the page is empty or fails. Example: page 1 is shown and the user pulls
                // up, so page 2 is requested; an empty reply sets page back to 1 and turns
                // load-more off.
                page++;
                mPresenter.getCommentPage(id, type, page);
            }
        });
        SoftKeyBoardListener.setListener(VoteDetailsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard with nothing typed drops the reply target, so the next send
                // becomes a top-level comment. commentId keeps its value but is only used when
                // quoteId is set.
                if(TextUtils.isEmpty(et_content.getText().toString())){
                    quoteId = null;
                    et_content.setHint("写评论");
                }
            }
        });


        // Comments are not fetched here because the paging call needs type, and only
        // onGetDetailsSuccess provides it.
        mPresenter.getVoteTheme2(id);
    }

    @OnClick({R.id.iv_back, R.id.btn_reply})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_reply:
                // Input is trimmed, so text made only of spaces is rejected as empty.
                String s = et_content.getText().toString().trim();
                if(TextUtils.isEmpty(s)){
                    ToastUtils.showLong("评论内容不能为空");
                    return ;
                }
                // Both null and "" mean a new top-level comment. Any other value sends a reply to
                // commentId that quotes that user.
                if("".equals(quoteId) || quoteId == null){
                    mPresenter.saveComment(id,type,s,quoteId);

                }else{
                    mPresenter.actReply(commentId,s,quoteId);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing child views and calling destroy releases the WebView's resources together with
        // the activity.
        wb_content.removeAllViews();
        wb_content.destroy();
    }

    @Override
    public void onVoteSuccess() {

    }

    @Override
    public void onVoteItemSuccess(WorksData data) {

    }

    @Override
    public void onVoteItemSuccess2(WorksData data) {

    }

    @Override
    public void onGetDetailsSuccess(VoteBean data) {
        type = data.getType();
        tv_top_title.setText(data.getItemName());
        // The item content is wrapped in an html document with the shared Contents.css markup in
        // front of it. It is loaded with a null base URL, so relative links inside it have no site
        // to resolve against.
        String cssObj="<html><header>"+ Contents.css+"</header>"+data.getItemContent()+"</html>";
        wb_content.loadDataWithBaseURL(null, cssObj, "text/html", "utf-8", null);

        // This is the first comment request, and it must come after type is set on the line above.
        mPresenter.getCommentPage(id, type, page);
    }

    @Override
    public void onGetError(String error) {

    }

    @Override
    public void onVoteItemError(String error) {

    }

    @Override
    public void onVoteItemError2(String error) {

    }

    @Override
    public void onCommentSuccess(CommentData data) {
        // On the first page, a null or empty list hides the whole comment area.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            List<CommentBean> list = data.getList();
            // Page 1 replaces the list and its adapter data; later pages are appended through the
            // adapter.
            if (page == 1) {
                commentList = list;
                commentAdapter.setData(commentList);
            } else {
                commentAdapter.addMoreData(list);
            }
            // Load-more is turned off once the size of commentList equals getTotalCount(), and it
            // is turned back on otherwise.
            if (data.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
            ll_refresh.setEnableLoadMore(false);
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        // Both finish calls run on every path, so whichever indicator is currently showing stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String error) {
        // firstPage is captured before page is stepped back. Without this, a failed page 2 would
        // already read as page 1 and the whole list would be hidden.
        boolean firstPage = page == 1;
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(error);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
        if (firstPage) {
            ll_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveSuccess(Object data) {
        ToastUtils.showLong("提交成功，待平台审核！");
        // Resetting the hint, the text and quoteId returns the input to new-comment mode, since ""
        // counts as no quote. Comments are then reloaded from page 1.
        et_content.setHint(R.string.reply_tip);
        et_content.setText("");
        quoteId = "";
        page = 1;
        mPresenter.getCommentPage(id, type, page);
    }

    @Override
    public void onLikeSuccess() {
        // Example: a row with likesNum 5 and hasLike true becomes hasLike false with 4 likes; with
        // hasLike false it becomes true with 6 likes. zanIndex is reset afterwards so a stray
        // success without a click changes nothing.
        if (zanIndex != -1) {
            CommentBean commentBean = commentList.get(zanIndex);
            boolean hasLike = commentBean.isHasLike();
            int likesNum = commentBean.getLikesNum();
            commentBean.setHasLike(!hasLike);
            if (hasLike) {
                commentBean.setLikesNum(--likesNum);
            } else {
                commentBean.setLikesNum(++likesNum);
            }
            commentAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }
}
