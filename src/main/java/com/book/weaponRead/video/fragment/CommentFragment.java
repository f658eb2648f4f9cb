/*
 * Lists the comments for one video source page by page, lets the user post a comment or reply to
 * one, and toggles likes. initData sets up the list and its child-click handler, then calls
 * lazyLoad, which fetches page 1 once the views are ready and visible. Choosing reply stores the
 * target comment's user and id, so the send button calls actReply instead of saveComment. A
 * successful save clears the reply target and reloads page 1. A like tap records its row in
 * zanIndex, and onLikeSuccess flips that row's like state and count locally.
 */
package com.book.weaponRead.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.PostDetailsPresenter;
import com.book.weaponRead.presenter.view.PostDetailsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * @ Description: 评论
 */
public class CommentFragment extends LazyFragment<PostDetailsPresenter> implements PostDetailsView {

    private List<CommentBean> commentList;
    /**
     * 1-based page of comments last requested; load-more raises it, and an empty or failed later
     * page lowers it again.
     */
    private int page = 1;
    private String id;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.btn_reply)
    Button btn_reply;
    private CommentAdapter commentAdapter = null;
    /**
     * User id of the comment being answered; null or empty means the send button posts a new
     * top-level comment.
     */
    private String quoteId;
    /**
     * -1 means no like request is pending. It is set to the tapped row and reset in onLikeSuccess
     * or showError; taps are ignored while a request is pending.
     */
    private int zanIndex = -1;
    /**
     * Id of the comment being answered, passed to actReply; it is read only while quoteId is set.
     */
    private String commentId;

    /**
     * For the framework's re-creation; onCreate restores id.
     */
    public CommentFragment() {
    }

    public CommentFragment(String id) {
        this.id = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            id = savedInstanceState.getString("source_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("source_id", id);
    }

    @Override
    protected PostDetailsPresenter createPresenter() {
        return new PostDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // Refresh stays off; onCommentSuccess switches load-more on when totalCount differs from
        // the rows held.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        commentAdapter = new CommentAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                //回复
                if (view.getId() == R.id.tv_reply) {
                    // Sets the reply target before focusing the input, so the next send goes to
                    // actReply with this comment's id and author.
                    quoteId = commentList.get(position).getUserId();
                    commentId = commentList.get(position).getId();
                    et_content.setFocusable(true);
                    et_content.setFocusableInTouchMode(true);
                    et_content.requestFocus();
                    et_content.setHint("回复" + commentList.get(position).getUserName());
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focusing the field does not by itself open the keyboard, so the keyboard is
                    // requested explicitly.
                    imm.showSoftInput(et_content, InputMethodManager.SHOW_IMPLICIT);
                } else if (view.getId() == R.id.tv_show) {
                    commentAdapter.setShowData();
                } else if (view.getId() == R.id.ll_like && zanIndex == -1) {
                    CommentBean bean = commentList.get(position);
                    zanIndex = position;
                    // The current state picks the request: "1" when the comment is already liked,
                    // "0" when it is not; onLikeSuccess then inverts the state locally.
                    if (bean.isHasLike()) {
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
                // Raised before the request; onCommentSuccess or onCommentError lowers it again if
                // the page brings nothing or fails.
                page++;
                mPresenter.getCommentPage(id, ParamContent.VIDEOSOURCE, page);
            }
        });
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Cleared first, so page 1 is fetched only once per view.
            isPre = false;
            mPresenter.getCommentPage(id, ParamContent.VIDEOSOURCE, page);
        }
    }

    @OnClick({R.id.btn_reply})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reply:
                // The text is trimmed, so input made only of spaces counts as empty and is
                // rejected with a toast.
                String comment_content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(comment_content)) {
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }
                //评论
                if ("".equals(quoteId) || quoteId == null) {
                    mPresenter.saveComment(id, ParamContent.VIDEOSOURCE, comment_content, quoteId);

                } else {
                    mPresenter.actReply(commentId, comment_content, quoteId);
                }
                break;
        }
    }


    @Override
    public void onPostSuccess(ArticleBean data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {

    }

    @Override
    public void onCommentSuccess(CommentData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<CommentBean> temp = data.getList();
            if (page == 1) {
                commentList = temp;
                commentAdapter.setData(temp);
            } else {
                commentAdapter.addMoreData(temp);
            }
            // Load-more stays on while totalCount differs from the rows held; for example,
            // totalCount 12 with 10 rows keeps it on.
            if (data.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String msg) {
        // A failed first page shows the empty view; a failed later page keeps the rows and steps
        // page back, so load-more retries that page.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveSuccess(Object data) {
        ToastUtils.showLong("提交成功，待平台审核！");
        et_content.setHint(R.string.reply_tip);
        et_content.setText("");
        // Resetting page and quoteId makes the reload replace the list, and makes the next send a
        // top-level comment again.
        page = 1;
        quoteId = "";
        mPresenter.getCommentPage(id, ParamContent.VIDEOSOURCE, page);
    }

    @Override
    public void showError(String msg) {
        // Every error passed here clears the pending-like mark before the base class handles the
        // message.
        zanIndex = -1;
        super.showError(msg);
    }

    @Override
    public void onLikeSuccess() {
        if (zanIndex != -1) {
            CommentBean bean = commentList.get(zanIndex);
            boolean hasLike = bean.isHasLike();
            int likesNum = bean.getLikesNum();
            bean.setHasLike(!hasLike);
            // Example: a liked comment with 5 likes becomes unliked with 4; an unliked comment
            // with 5 becomes liked with 6.
            if (hasLike) {
                likesNum--;
                bean.setLikesNum(likesNum);
            } else {
                likesNum++;
                bean.setLikesNum(likesNum);
            }
            // Only the changed row is redrawn, and zanIndex goes back to -1 so the next like tap
            // is accepted.
            commentAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_comment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
