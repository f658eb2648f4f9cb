/*
 * Shows one community post by the id passed in the launching intent, with its HTML body in a
 * WebView, like and follow toggles, and a paged comment list where users can like or reply to
 * comments. initData wires the views and asks PostDetailsPresenter for the post and the first
 * comment page. The presenter answers through the PostDetailsView callbacks below. The fields
 * page, quoteId, commentId, zanType and zanIndex carry state between a user action and the
 * callback that answers it, so each callback reads what the matching click set.
 */
package com.book.weaponRead.community;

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
import android.widget.LinearLayout;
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
import com.book.weaponRead.presenter.PostDetailsPresenter;
import com.book.weaponRead.presenter.view.PostDetailsView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.SoftKeyBoardListener;
import com.book.weaponRead.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class PostActivity extends BaseActivity<PostDetailsPresenter> implements PostDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.ll_zan)
    LinearLayout ll_zan;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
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
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_reply)
    Button btn_reply;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Post id taken from the intent extras and sent with every presenter request for the post, its
     * comments, likes and follow.
     */
    private String id;
    /**
     * One-based comment page number. It is raised before a load-more request and lowered again
     * when that request yields nothing or fails, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Holds the list from the most recent first-page result. Item clicks index into it by adapter
     * position, and it is null until a non-empty first page arrives.
     */
    private List<CommentBean> commentList;
    private CommentAdapter commentAdapter;

    /**
     * Id of the comment being replied to. It is only sent when quoteId is non-empty.
     */
    private String commentId;
    /**
     * User id of the comment author being replied to. Null or empty means the next send is a
     * top-level comment on the post, and a non-empty value sends a reply to commentId instead.
     */
    private String quoteId;

    private boolean hasFollow;//是否被关注
    private boolean hasLike;//是否被点赞


    private int zanType;//点赞类型：1、帖子点赞；2、评论点赞
    /**
     * Adapter position of the comment whose like request is pending; -1 means none, so
     * onLikeSuccess skips the comment branch.
     */
    private int zanIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_post;
    }

    @Override
    protected void initData() {
        // Needs an extras bundle with an "id" string; without extras getExtras() returns null and
        // this line throws.
        id = getIntent().getExtras().getString("id");

        tv_top_title.setText(R.string.title_post);
        iv_right.setVisibility(View.VISIBLE);
        ll_num.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        // Pull-to-refresh stays off, and load-more stays off until onCommentSuccess finds the
        // server reports more comments than are held.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        initWebView();

        commentAdapter = new CommentAdapter(lv_comment);
        lv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_comment.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        lv_comment.setAdapter(commentAdapter);

        // Post and first comment page are requested independently; either callback may arrive
        // first.
        mPresenter.getPost(id);
        mPresenter.getCommentPage(id, ParamContent.POST, page);
        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_reply) {
                    // Records the target for the reply that btn_reply will send; it stays set
                    // until the keyboard closes with an empty box or a save succeeds.
                    commentId = commentList.get(position).getId();
                    quoteId = commentList.get(position).getUserId();
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                    et_content.requestFocus();
                    et_content.setHint("回复" + commentList.get(position).getUserName());
                    InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputManager.showSoftInput(et_content, 1);
                } else if (childView.getId() == R.id.tv_show) {
                    commentAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    // zanType and zanIndex must be set before the request, because onLikeSuccess
                    // reads them to decide which counter to flip.
                    zanType = 2;
                    CommentBean bean = commentList.get(position);
                    zanIndex = position;
                    // "1" cancels an existing like and "0" adds one, chosen from the comment's
                    // current state.
                    if (bean.isHasLike()) {
                        //取消点赞
                        mPresenter.like("1", ParamContent.COMMENT, bean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.COMMENT, bean.getId());
                    }
                }
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onCommentSuccess and onCommentError lower
                // it again if the page is empty or fails.
                page++;
                mPresenter.getCommentPage(id, ParamContent.POST, page);
            }
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Dropping quoteId only when nothing was typed turns an abandoned reply back into
                // a top-level comment while keeping a half-written reply's target.
                if (TextUtils.isEmpty(et_content.getText().toString())) {//评论内容为空
                    quoteId = null;
                    et_content.setHint("回复");
                }
            }
        });
    }

    /**
     * Configures the WebView that shows the post body, with JavaScript on, zoom gestures without
     * on-screen controls, cache-first loading, a transparent background and no scroll bars.
     */
    private void initWebView() {
        WebSettings settings = wb_content.getSettings();
        // MIXED_CONTENT_ALWAYS_ALLOW and setMixedContentMode exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        settings.setDisplayZoomControls(false);
        wb_content.setBackgroundColor(0); // 设置背景色（透明）
        wb_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //隐藏WebView滚动条
        wb_content.setVerticalScrollBarEnabled(false);
        wb_content.setHorizontalScrollBarEnabled(false);
        settings.getUserAgentString();//获取webview中的userAgent
        settings.setUseWideViewPort(false);
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.btn_only_master, R.id.btn_reply, R.id.ll_zan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zan:
                // Marks the pending like as the post's, using hasLike as loaded by onPostSuccess
                // to choose between "1" (cancel) and "0" (like).
                zanType = 1;
                if (hasLike) {
                    //取消点赞
                    mPresenter.like("1", ParamContent.POST, id);
                } else {
                    mPresenter.like("0", ParamContent.POST, id);
                }
                break;
            case R.id.btn_reply:
                String toString = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(toString)) {
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }
                // A null or empty quoteId saves a new top-level comment. Otherwise a reply goes to
                // commentId, quoting the author in quoteId.
                if ("".equals(quoteId) || null == quoteId) {
                    mPresenter.saveComment(id, ParamContent.POST, toString, quoteId);
                } else {
                    mPresenter.actReply(commentId, toString, quoteId);
                }
                break;
            case R.id.iv_right:
                // The follow flag passed is 1 when already followed and 0 when not, mirroring the
                // like calls.
                if (hasFollow) {
                    mPresenter.actFollow(id, 1, ParamContent.POST);
                } else {
                    mPresenter.actFollow(id, 0, ParamContent.POST);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected PostDetailsPresenter createPresenter() {
        return new PostDetailsPresenter(this);
    }

    /**
     * 点赞、取消点赞
     */
    @Override
    public void onLikeSuccess() {
        // Post like: the counter is changed locally instead of reloaded. For example, shown "12"
        // with hasLike false becomes hasLike true and "13".
        if (1 == zanType) {
            hasLike = !hasLike;
            // Parses the count text written by onPostSuccess; text that is not an integer throws
            // NumberFormatException.
            int num = Integer.valueOf(tv_zan_num.getText().toString());
            if (hasLike) {
                iv_zan.setImageResource(R.mipmap.icon_zan_press);
                tv_zan_num.setText(String.valueOf(num + 1));
            } else {
                iv_zan.setImageResource(R.mipmap.icon_zan_normal);
                tv_zan_num.setText(String.valueOf(num - 1));
            }
        } else if (2 == zanType) {
            // Comment like: flips the bean held in commentList and redraws only that row.
            if (zanIndex != -1) {
                CommentBean bean = commentList.get(zanIndex);
                boolean hasLike = bean.isHasLike();
                int likesNum = bean.getLikesNum();
                bean.setHasLike(!hasLike);
                // Uses the state from before the flip, so a comment that was liked loses one and
                // an unliked one gains one.
                if (hasLike) {
                    bean.setLikesNum(likesNum - 1);
                } else {
                    bean.setLikesNum(likesNum + 1);
                }
                commentAdapter.notifyItemChanged(zanIndex);
                // Clearing the index keeps a repeated callback from flipping the same comment
                // twice.
                zanIndex = -1;
            }
        }
    }

    @Override
    public void onPostSuccess(ArticleBean bean) {
        tv_title.setText(bean.getPostTitle());
        tv_author.setText(bean.getAuthorName());
        tv_date.setText(bean.getCreateDate());
        ImageUtil.loadImageUser(bean.getAuthorImg(), iv_head);

        tv_comment_num.setText(String.valueOf(bean.getCommentNum()));
        tv_look_num.setText(String.valueOf(bean.getViewNum()));
        tv_zan_num.setText(String.valueOf(bean.getLikeNum()));
        // Wraps the post content with the shared Contents.css block in a header element. It loads
        // with no base URL, so relative links in the content do not resolve against a site.
        String mHtml = "<html><header>" + Contents.css + "</header>" + bean.getContent() + "</html>";
        wb_content.loadDataWithBaseURL(null, mHtml, "text/html", "utf-8", null);
        // The follow state comes from the bean's collect flag and drives the iv_right icon and
        // follow requests.
        hasFollow = bean.isHasCollect();
        hasLike = bean.isHasLike();
        if (hasLike) {
            iv_zan.setImageResource(R.mipmap.icon_zan_press);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_zan_normal);
        }
        if (hasFollow) {
            iv_right.setImageResource(R.mipmap.icon_save_press);
        } else {
            iv_right.setImageResource(R.mipmap.icon_save_normal);
        }
    }

    @Override
    public void onCommentSuccess(CommentData data) {
        if (null != data) {
            // A non-empty page shows the list; an empty or null result hides it on page 1, or
            // undoes the page increment on later pages.
            if (null != data.getList() && data.getList().size() > 0) {
                ll_refresh.setVisibility(View.VISIBLE);
                List<CommentBean> list = data.getList();
                // Page 1 replaces the adapter data, and so also covers the reload after
                // onSaveSuccess; later pages are appended.
                if (page == 1) {
                    commentList = list;
                    commentAdapter.setData(list);
                } else {
                    commentAdapter.addMoreData(list);
                }
                // Load-more stays on while the held count differs from totalCount. For example,
                // totalCount 25 with 10 held allows another page, and 25 with 25 turns it off.
                if (data.getTotalCount() == commentList.size()) {
                    ll_refresh.setEnableLoadMore(false);
                } else {
                    ll_refresh.setEnableLoadMore(true);
                }
            } else if (page != 1) {
                // An empty later page means the end was reached. The page is stepped back so the
                // number again matches the last loaded page.
                page--;
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setVisibility(View.GONE);
            }
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        // Both finish calls run on every path so the refresh layout never stays in a loading
        // state.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String message) {
        // A failed later page rolls back the increment made in onLoadMore; a failed first page
        // hides the list.
        if (page != 1) {
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        ToastUtils.showLong(message);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * 保存评论
     */
    @Override
    public void onSaveSuccess(Object object) {
        ToastUtils.showLong("提交成功，待平台审核！");
        et_content.setHint(R.string.reply_tip);
        et_content.setText("");
        // Resets to a top-level comment and reloads from page 1, replacing commentList with the
        // server's first page.
        quoteId = "";
        page = 1;
        mPresenter.getCommentPage(id, ParamContent.POST, page);
    }

    /**
     * 关注、取消关注
     */
    @Override
    public void onActFollowSuccess(Object object) {
        // The follow state is flipped only after the server confirms, then the icon follows it.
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
        wb_content.onResume();
        wb_content.resumeTimers();//恢复pauseTimers设置
    }

    @Override
    protected void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses JavaScript timers for every WebView in the process, not just
        // this one, so onResume must undo it.
        wb_content.onPause();
        wb_content.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != wb_content) {
            // Resumes the process-wide timers before destroying, so that leaving while paused does
            // not keep timers stopped for other WebViews; the null check also guards against this
            // running twice.
            wb_content.resumeTimers();
            wb_content.destroy();
            wb_content = null;
        }
    }

}
