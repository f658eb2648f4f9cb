/*
 * Lists the user's own posts page by page, opens a post's detail on a row tap and toggles its like
 * from the row's like button. initData wires the list and load-more, then requests page 1;
 * onGetPostSuccess and onGetPostError fill the list or show the empty view and adjust the page
 * counter. A like tap stores the row index in zanIndex and sends the request. onLikeSuccess then
 * flips that row's liked flag and count locally and redraws only that row, without reloading the
 * list.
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
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ArticleAdapter2;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.presenter.MyPostPresenter;
import com.book.weaponRead.presenter.view.MyPostView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class MyPostActivity extends BaseActivity<MyPostPresenter> implements MyPostView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private ArticleAdapter2 articleAdapter;
    /**
     * Holds the rows of the latest page-1 response; later pages are appended to the adapter only.
     */
    private List<ArticleBean> articleList;
    /**
     * One-based number of the page most recently requested; raised by load-more and lowered again
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Index of the row whose like request is in flight, or -1 when none.
     */
    private int zanIndex = -1;

    @Override
    protected MyPostPresenter createPresenter() {
        return new MyPostPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.txt_my_post);
        // Pull-down refresh is off, and load-more stays off until a response shows that more rows
        // exist.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        articleAdapter  = new ArticleAdapter2(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(10)
                .setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(articleAdapter);
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so onGetPostSuccess and onGetPostError know which page
                // they answer.
                page++;
                mPresenter.getPostPage(page);
            }
        });
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The strict bound keeps the index inside the kept list before its id is read.
                if(null!=articleList&&articleList.size()>position){
                    JumpUtils.goPostDetail(mContext,articleList.get(position).getId());
                }
            }
        });
        articleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Among the row's child views, only the like button starts a request.
                if(childView.getId()==R.id.ll_zan){
                    if(null!=articleList){
                        ArticleBean articleBean = articleList.get(position);
                        zanIndex = position;
                        // The current state picks the first argument: "1" when the post is already
                        // liked, "0" when it is not.
                        if(articleBean.isHasLike()){
                            mPresenter.like("1",ParamContent.POST, articleBean.getId());
                        }else {
                            mPresenter.like("0",ParamContent.POST, articleBean.getId());
                        }
                    }
                }
            }
        });
        mPresenter.getPostPage(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @OnClick(R.id.iv_back)
    void onClick(){
        finish();
    }

    @Override
    public void onLikeSuccess() {
        // Only a pending tap is applied: the flag flips and the count moves one step the other
        // way, so liked at 12 becomes unliked at 11 and unliked at 12 becomes liked at 13.
        if(zanIndex!=-1){
            final ArticleBean articleBean = articleList.get(zanIndex);
            final boolean isLike = articleBean.isHasLike();
            int heatNum = articleBean.getLikeNum();
            articleBean.setHasLike(!isLike);
            if(isLike){
                heatNum--;
                articleBean.setLikeNum(heatNum);
            }else {
                heatNum++;
                articleBean.setLikeNum(heatNum);
            }
            // Redraws just the changed row instead of the whole list.
            articleAdapter.notifyItemChanged(zanIndex);
            // Cleared so a later callback with no pending tap changes nothing.
            zanIndex = -1;
        }
    }

    @Override
    public void onGetPostSuccess(ArticleData data) {
        if(null!=data&&null!=data.getList()&&data.getList().size()>0){
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ArticleBean> list = data.getList();
            // Page 1 replaces both the kept list and the adapter data; later pages are appended to
            // the adapter.
            if(page==1){
                articleList = list;
                articleAdapter.setData(list);
            }else {
                articleAdapter.addMoreData(list);
            }
            // Load-more stays on until the server's total count equals the size of the kept list.
            if(data.getTotalCount()==articleList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if(page==1){
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostError(String str) {
        // A failed first page shows the empty view; a failed later page lowers the counter so the
        // next pull asks for the same page again.
        if(page==1){
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else {
            page--;
        }
        ToastUtils.showLong(str);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
