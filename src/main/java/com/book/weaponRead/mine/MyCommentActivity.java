/*
 * Shows the user's comments as a paged vertical list, with an empty view for when there are none.
 * initData builds the list and asks the presenter for page 1, and load-more requests later pages.
 * The presenter answers through onCommentSuccess or onCommentError, which update the list, the
 * empty view and page. Tapping a comment opens its linked item through JumpUtils, or shows a toast
 * when it has no link.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.MyCommentAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CommentBean;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.presenter.MyCommentPresenter;
import com.book.weaponRead.presenter.view.MyCommentView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class MyCommentActivity extends BaseActivity<MyCommentPresenter>
        implements MyCommentView {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    /**
     * The page last requested; 1 means the list is filled from scratch, and larger values append.
     */
    private int page = 1;
    private MyCommentAdapter commentAdapter;
    /**
     * Set only from a non-empty first page and read by the item click handler; stays null when the
     * first page is empty or fails.
     */
    private List<CommentBean> commentList;

    @Override
    protected MyCommentPresenter createPresenter() {
        return new MyCommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.txt_my_comment);
        // Pull-to-refresh stays off for good. Load-more starts off and is switched on only after a
        // page shows that more comments remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        commentAdapter = new MyCommentAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(10).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(commentAdapter);
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, and the callbacks step it back if that page
                // comes back empty or fails.
                page++;
                mPresenter.getCommentPage(page);
            }
        });
        commentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // Guards against taps before the first page arrives or past the end of
                // commentList.
                if (commentList!=null && commentList.size()>position) {
                    CommentBean bean = commentList.get(position);
                    if (bean.getLinkId() != null && !"".equals(bean.getLinkId())) {
                        JumpUtils.goMyComment(mContext, bean.getLinkId(), bean.getType());
                    } else {
                        ToastUtils.showLong("资源已下架");
                    }
                }
            }
        });
        // The first request runs only after the adapter and listeners are in place, so its result
        // always has a list to fill.
        mPresenter.getCommentPage(page);
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    @Override
    public void onCommentSuccess(CommentData o) {
        List<CommentBean> list;
        // A null or empty first page hides the list and shows the empty view. A null or empty
        // later page keeps the shown list and steps page back.
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            list = o.getList();
            if (page == 1) {
                commentList = list;
                commentAdapter.setData(list);
            } else {
                commentAdapter.addMoreData(list);
            }
            // Load-more turns off when the reported total equals commentList's size. For example,
            // a total of 10 with a first page of 10 turns it off, while a total of 25 leaves it
            // on.
            if (o.getTotalCount() == commentList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        // Both calls run on every result, so whichever spinner is showing stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCommentError(String msg) {
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            // Example: if page 3 fails, page drops back to 2 and the next load-more asks for page
            // 3 again.
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
