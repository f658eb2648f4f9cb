/*
 * Shows one question with its header (publisher avatar, name, title and HTML body) and a paged
 * list of replies, with a like toggle on each reply. initData reads the question id from the
 * intent extras, wires the list listeners and sends two separate requests: one for the question
 * and one for page 1 of the replies. Tapping a reply opens AskCommentFragment for that reply's id.
 * The right button opens ReplyActivity, and any activity result reloads page 1. The page counter
 * advances before a load-more request and is rolled back in onGetError, while zanIndex tracks the
 * one like request allowed at a time.
 */
package com.book.weaponRead.answer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ReplyAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.IssueBean;
import com.book.weaponRead.bean.IssueData;
import com.book.weaponRead.presenter.AskDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;
import com.book.weaponRead.view.ExpandTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class AskDetailsActivity extends BaseActivity<AskDetailsPresenter> implements AskDetailsPresenter.AskDetailsView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_right)
    TextView btn_right;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.iv_head)
    CircleImageView iv_head;  // 头像
    @BindView(R.id.tv_name)
    TextView tv_name;  // 名称
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    ExpandTextView tv_desc;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    /**
     * 1-based number of the last requested reply page.
     */
    private int page = 1;
    private String id;

    private ReplyAdapter adapter;
    /**
     * Reply list from the first non-empty page 1. It is null until that page arrives, which is why
     * the tap handlers check it first.
     */
    private List<IssueBean> list;
    /**
     * -1 means no like request is pending. It is set on tap and cleared in onLikeSuccess or
     * showError, where a failed like ends; taps are ignored while a request is pending.
     */
    private int zanIndex = -1;
    /**
     * A new dialog instance is created for each tap on a reply before it is shown.
     */
    private AskCommentFragment fragment = new AskCommentFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_ask_details;
    }

    @Override
    protected AskDetailsPresenter createPresenter() {
        return new AskDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // The starting intent must carry extras holding an "id" string.
        id = getIntent().getExtras().getString("id");
        tv_top_title.setText("问答详情");

        // Refresh is never enabled. Load-more is turned on by onGetIssuePageSuccess when the total
        // is larger than the number of items held.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, and onGetError steps it back if the
                // request fails.
                page++;
                mPresenter.getIssueReplyPage(page, id);
            }
        });

        adapter = new ReplyAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newShapeDivider().setSizeDp(1).setColorResource(R.color.color_EAEAEA, true));
        lv_content.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null) {
                    Bundle bundle = new Bundle();
                    // The comment dialog receives the reply's own id, not the question id.
                    bundle.putString("id", list.get(position).getId());
                    fragment = new AskCommentFragment();
                    fragment.setArguments(bundle);
                    fragment.show(getSupportFragmentManager(), "comment");
                }
            }
        });
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Only the like-count view inside a row sends a like request.
                if (childView.getId() == R.id.tv_zan_num) {
                    if (list != null && zanIndex == -1) {
                        IssueBean bean = list.get(position);
                        zanIndex = position;
                        // The first argument depends on the current like state: "1" when the reply
                        // is already liked and "0" otherwise. The 6 is the same on both paths.
                        if (bean.isHasLike()) {
                            mPresenter.like("1", 6, bean.getId());
                        } else {
                            mPresenter.like("0", 6, bean.getId());
                        }
                    }
                }
            }
        });
        // The two requests do not depend on each other, so the header and the list fill in as each
        // answer arrives.
        mPresenter.issueGet(id);
        mPresenter.getIssueReplyPage(page, id);
    }

    @OnClick({R.id.iv_back, R.id.btn_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_right:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Request code 666 is sent, but onActivityResult reloads no matter which code or
                // result comes back.
                startActivityForResult(ReplyActivity.class, bundle, 666);
                break;
        }
    }

    @Override
    public void onGetSuccess(IssueBean model) {
        if (model != null) {
            ImageUtil.loadImageUser(model.getPublishUserImg(), iv_head);
            tv_name.setText(model.getPublishUserName());
            tv_title.setText(model.getTitle());
            // The body is HTML and is converted with Html.fromHtml before it is given to the
            // expandable text view.
            tv_desc.setOriginalText(Html.fromHtml(model.getContent()));
            // The answer button appears only when isHasReply is true and is hidden otherwise.
            if (model.isHasReply()) {
                btn_right.setVisibility(View.VISIBLE);
                btn_right.setText("我要回答");
            } else {
                btn_right.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onIssueReplySave() {

    }

    @Override
    public void onGetIssuePageSuccess(IssueData issueData) {
        // An empty response shows the empty view only on the first page.
        if (issueData != null && issueData.getList() != null && issueData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<IssueBean> list = issueData.getList();
            // Page 1 replaces both this.list and the adapter contents, and later pages only append
            // to the adapter.
            if (page == 1) {
                this.list = list;
                adapter.setData(list);
            } else {
                adapter.addMoreData(list);
            }
            // Example: a total of 15 with 10 items in this.list keeps load-more on, and equal
            // counts turn it off.
            if (issueData.getTotalCount() == this.list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }

        // 关闭刷新
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        // Only pages after the first are rolled back, so the next load-more asks for the same page
        // number again.
        if (page != 1){
            page = page - 1;
        }
        ToastUtils.showLong(msg);
        // 关闭刷新
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void showError(String errorMsg) {
        // The pending like is cleared before the base handling runs, so the next tap can send a
        // new request.
        zanIndex = -1;
        super.showError(errorMsg);
    }

    @Override
    public void onLikeSuccess() {
        // The change is applied on the device only after the server accepts it. Example: a liked
        // reply with 5 likes becomes unliked with 4, and an unliked reply with 5 becomes liked
        // with 6.
        if (zanIndex != -1) {
            IssueBean bean = list.get(zanIndex);
            boolean hasLike = bean.isHasLike();
            int num = bean.getLikeNum();
            bean.setHasLike(!hasLike);
            if (hasLike) {
                num = num - 1;
                bean.setLikeNum(num);
            } else {
                num = num + 1;
                bean.setLikeNum(num);
            }
            // Only the changed row is redrawn, and then the like request is marked as finished.
            adapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新列表
        page = 1;
        mPresenter.getIssueReplyPage(page, id);
    }
}
