/*
 * Shows a single comment passed in through the intent and pages through its replies with a refresh
 * layout. It can also toggle a like on the comment and post a new reply. Requests go to
 * CommentListPresenter, and results come back through the CommentView callbacks. The field page is
 * shared by the refresh, load-more, error and save paths. It decides whether a result replaces the
 * list or is appended to it, so each path must set it before it calls getReplyPage.
 */
package com.book.weaponRead.book;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CommentUserAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.CommentListPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 评论详情页面
 */
public class DanCommentActivity extends BaseActivity<CommentListPresenter> implements CommentListPresenter.CommentView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.iv_zan)
    ImageView iv_zan;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    //回复内容输入框
    @BindView(R.id.et_content)
    EditText et_content;
    //回复按钮
    @BindView(R.id.btn_reply)
    Button btn_reply;
    //数据为空显示
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private CommentUserAdapter userAdapter;
    /**
     * Page of the request in flight. Refresh and save set it to 1 and load-more raises it by one.
     * onCommentError lowers it again after a failed later page, so the next load-more asks for the
     * same page.
     */
    private int page = 1;
    //参数
    private CommentBean bean;
    /**
     * The list delivered for page 1, which the adapter keeps as its data; later pages are added to it.
     */
    private List<CommentBean> commentList;

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dan_comment;
    }

    @Override
    protected void initData() {
        // The comment under the "bean" extra is required here: its id keys every reply, like and
        // post request, and its fields fill the header.
        bean = (CommentBean) getIntent().getExtras().getSerializable("bean");

        tv_top_title.setText("评论详情");

        ImageUtil.loadImageUser(bean.getUserImg(), iv_head);
        tv_like_num.setText(String.valueOf(bean.getLikesNum()));
        tv_author.setText(bean.getUserName());
        if (bean.isHasLike()) {
            iv_zan.setImageResource(R.mipmap.icon_zan_press);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_zan_normal);
        }
        tv_time.setText(bean.getDateTime());
        tv_content.setText(bean.getContent());

        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page back to 1 before the request makes onCommentSuccess replace the
                // list instead of appending to it.
                page = 1;
                mPresenter.getReplyPage(bean.getId(), page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; for example, page 2 becomes 3, and if
                // that request fails, onCommentError brings it back to 2.
                page++;
                mPresenter.getReplyPage(bean.getId(), page);
            }
        });

        userAdapter = new CommentUserAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(1).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(userAdapter);

        // The first load asks for page 1, so the first result sets commentList.
        mPresenter.getReplyPage(bean.getId(), page);
    }

    @OnClick({R.id.iv_back, R.id.ll_like, R.id.btn_reply})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like:
                // Sends "1" when the comment is already marked liked and "0" otherwise. The icon
                // and count change only later, in onLikeSuccess.
                if (bean.isHasLike()) {
                    mPresenter.like("1", ParamContent.COMMENT, bean.getId());
                } else {
                    mPresenter.like("0", ParamContent.COMMENT, bean.getId());
                }
                break;
            case R.id.btn_reply:
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // rejected before any request is sent.
                String s = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showLong("评论内容不能为空");
                    return;
                }
                // The reply is posted with the comment id, the text and the id of the comment's
                // author.
                mPresenter.actReply(bean.getId(), s, bean.getUserId());
                break;
        }
    }

    @Override
    public void onCommentSuccess(CommentData data) {
        //设置条数
        tv_tip.setText("评论  " + data.getTotalCount());

        if (data != null) {
            if (data.getList() != null && data.getList().size() > 0) {
                ll_refresh.setVisibility(View.VISIBLE);
                view_empty.setVisibility(View.GONE);
                List<CommentBean> list = data.getList();
                // Page 1 replaces the adapter data and commentList; any other page is appended
                // through the adapter, into the same list.
                if (page == 1) {
                    commentList = list;
                    userAdapter.setData(list);
                } else {
                    userAdapter.addMoreData(list);
                }
                // Load-more stays on until the running list reaches the server total. For example,
                // with a total of 25, pages of 10, 10 and 5 bring the list to 10, 20 and then 25,
                // and only at 25 is it turned off.
                if (data.getTotalCount() == commentList.size()) {
                    ll_refresh.setEnableLoadMore(false);
                } else {
                    ll_refresh.setEnableLoadMore(true);
                }
            } else {
                // A missing or empty first page hides the list and shows the empty view.
                if (page == 1) {
                    ll_refresh.setVisibility(View.GONE);
                    view_empty.setVisibility(View.VISIBLE);
                }
            }
        }

        // Both finish calls run whichever gesture started the request, so the refresh or load-more
        // spinner stops in every case.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String errorMsg) {
        // A failed first page shows the empty view; a failed later page only rolls the page number
        // back.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        ToastUtils.showLong(errorMsg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onLikeSuccess() {
        // The new state is worked out from the old one. For example, not liked with 7 likes
        // becomes liked with 8, and liked with 8 becomes not liked with 7.
        boolean hasLike = bean.isHasLike();
        int likesNum = bean.getLikesNum();

        bean.setHasLike(!hasLike);
        if (hasLike) {
            //取消点赞
            bean.setLikesNum(--likesNum);
        } else {
            bean.setLikesNum(++likesNum);
        }
        //按钮变更
        if (bean.isHasLike()) {
            iv_zan.setImageResource(R.mipmap.icon_zan_press);
        } else {
            iv_zan.setImageResource(R.mipmap.icon_zan_normal);
        }
        //数目变更
        tv_like_num.setText(String.valueOf(bean.getLikesNum()));
    }

    @Override
    public void onSaveSuccess(Object data) {
        ToastUtils.showLong("提交成功，待平台审核！");
        // The input is cleared, page reset to 1 and the list reloaded from the first page.
        et_content.setText("");
        page = 1;
        mPresenter.getReplyPage(bean.getId(), page);
    }
}
