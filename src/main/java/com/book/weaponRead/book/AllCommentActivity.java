/*
 * Shows a paged comment list for one target whose id and type come from the launching intent,
 * posts new comments or replies through a popup, and toggles likes. initData wires the listeners
 * and asks the presenter for page 1. The presenter answers through onCommentSuccess,
 * onCommentError, onLikeSuccess and onSaveSuccess, which update the list and the refresh layout.
 * Several fields carry state between a tap and its callback: page is raised before a load-more
 * request and stepped back when that page is empty or fails; quoteId and commentId choose between
 * a new comment and a reply; zanIndex marks the row a like request belongs to.
 */
package com.book.weaponRead.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.CommentListPresenter;
import com.book.weaponRead.view.popup.CommentPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * description：评论列表页面
 */
public class AllCommentActivity extends BaseActivity<CommentListPresenter> implements CommentListPresenter.CommentView {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;   //右侧的功能
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;

    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private CommentAdapter commentAdapter;
    private CommentPopup commentPopup;

    /**
     * Set only from a first-page response; the click handlers and the load-more check read rows
     * from it by adapter position.
     */
    private List<CommentBean> commentList; //评论的列表

    /**
     * One-based page number sent with every list request.
     */
    private int page = 1;
    private String id;
    /**
     * Null or empty sends the next popup submission as a new comment; any other value sends it as
     * a reply.
     */
    private String quoteId; //被回复评论的用户id
    private String commentId;
    private String type;
    /**
     * Set to -1 once a like result has been applied; onLikeSuccess does nothing while it is -1.
     */
    private int zanIndex; //记录点赞的位置

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected void initData() {

        // The launching intent must carry extras with "id" and "type"; both go into every page
        // request and every new comment.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");

        tv_top_title.setText("评论");

        commentPopup = new CommentPopup(this);
        commentPopup.setOnRetryClickListener(new CommentPopup.OnRetryClickListener() {
            @Override
            public void onReportClick(String content) {
                // A null or empty quoteId posts a new comment on id/type. Otherwise it replies
                // using the commentId and quoteId stored by the last tv_reply tap.
                if ("".equals(quoteId) || quoteId == null) {
                    //发表评论
                    mPresenter.saveComment(id, type, content, quoteId);
                }else {
                    mPresenter.actReply(commentId, content, quoteId);
                }
            }
        });

        //添加下拉刷新和上拉加载事件监听
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onCommentSuccess replace the adapter data instead of
                // appending to it.
                page = 1;
                mPresenter.getCommentPage(id,type, page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onCommentSuccess and onCommentError step
                // it back if that page is empty or fails.
                page++;
                mPresenter.getCommentPage(id, type,page);
            }
        });

        commentAdapter = new CommentAdapter(lv_content);

        lv_content.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //直接在代码里设置宽高，用颜色分割
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false)
        );
        lv_content.setAdapter(commentAdapter);
        //第一次加载前第一页的数据
        mPresenter.getCommentPage(id, type, page);

        commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                // Child clicks are routed by view id; each branch reads the tapped row from
                // commentList.
                if (childView.getId() == R.id.tv_reply) {
                    //回复某人的评论
                    commentId = commentList.get(position).getId();
                    // Storing the author id makes the popup's next submission a reply to this
                    // comment.
                    quoteId = commentList.get(position).getUserId();
                    if (commentPopup != null) {
                        commentPopup.setHint("回复" + commentList.get(position).getUserName());
                        commentPopup.show(ll_root);
                    }
                } else if (childView.getId() == R.id.tv_show) {
                    //显示全文
                    commentAdapter.setShowData();
                } else if (childView.getId() == R.id.ll_like) {
                    //进行点赞的操作
                    CommentBean commentBean1 = commentList.get(position);
                    // Remembers the row so onLikeSuccess knows which item to flip once the request
                    // succeeds.
                    zanIndex = position;
                    // The first argument sends the comment's current state: "1" if it is liked
                    // now, "0" if not.
                    if (commentBean1.isHasLike()) {
                        //已经点赞
                        mPresenter.like("1", ParamContent.COMMENT, commentBean1.getId());
                    } else {
                        //没点赞
                        mPresenter.like("0", ParamContent.COMMENT, commentBean1.getId());
                    }
                }
            }
        });

    }

    @OnClick({
            R.id.iv_back
    })
    void onClick() {
        finish();
    }

    //评论列表加载成功回调
    @Override
    public void onCommentSuccess(CommentData commentData) {

        // A null response, a null list or an empty first page hides the refresh layout. An empty
        // later page keeps the list and steps page back.
        if (commentData != null && commentData.getList() != null && commentData.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            List<CommentBean> list = commentData.getList();
            //得到数据成功，根据页码设置或追加数据
            if (page == 1) {
                commentList = list;
                commentAdapter.setData(list);
            } else {
                commentAdapter.addMoreData(list);
            }
            //判断上拉加载是否可用
            if (commentData.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            page--;
        } else {
            ll_refresh.setVisibility(View.GONE);
        }
        //刷新成功消除掉刷新效果
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String msg) {
        // Captured before the rollback, because a failed page 2 drops page to 1 and would
        // otherwise hide the layout as if the first page had failed.
        boolean firstPage = page == 1;
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        //刷新失败消除掉刷新效果
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
        if (firstPage) {
            ll_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLikeSuccess() {
        // Guards against a result arriving when no row is pending.
        if (zanIndex != -1) {

            CommentBean commentBean = commentList.get(zanIndex);
            boolean hasLike = commentBean.isHasLike();
            int likeNum = commentBean.getLikesNum();

            // Flips the flag and moves the count by one: a liked comment with 5 likes becomes
            // unliked with 4, and an unliked one with 5 becomes liked with 6.
            commentBean.setHasLike(!hasLike);
            if (hasLike) {
                //已经点赞了
                commentBean.setLikesNum(--likeNum);
            } else {
                commentBean.setLikesNum(++likeNum);
            }

            // Redraws only the changed row, not the whole list.
            commentAdapter.notifyItemChanged(zanIndex);
            //重置索引
            zanIndex = -1;
        }
    }

    @Override
    public void onSaveSuccess(Object result) {
        ToastUtils.showLong("提交成功，待平台审核！");
        // After a successful post the list reloads from page 1, so the new data replaces the old.
        page = 1;
        mPresenter.getCommentPage(id, type, page);
    }
}
