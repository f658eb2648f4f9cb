/*
 * Shows a paged, pull-to-refresh list of ArticleBean posts with an optional pinned list above it;
 * both are loaded through PostPresenter and reported back through the PostView callbacks. setData
 * decides which requests run: a recommendFlag of "1" loads only posts, and any other flag also
 * loads pinned page 1. Page 1 replaces the post data and later pages append to it. tv_more
 * switches the pinned list between its first three items and all of them. Like taps store zanIndex
 * so that onLikeSuccess can update that row's like state and count.
 */
package com.book.weaponRead.community;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.book.weaponRead.adapter.ArticleAdapter;
import com.book.weaponRead.adapter.TopArticleAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.presenter.PostPresenter;
import com.book.weaponRead.presenter.view.PostView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PostFragment extends LazyFragment<PostPresenter> implements PostView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_top)
    RecyclerView lv_top;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.line_view)
    View line_view;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    /**
     * Page number of the latest post request; it is reset to 1 on refresh and rolled back by one
     * when a later page fails.
     */
    private int page = 1;
    private ArticleAdapter articleAdapter;
    private TopArticleAdapter topArticleAdapter;
    /**
     * Page-1 post list; it stays null until a non-empty first page arrives.
     */
    private List<ArticleBean> articleList;
    /**
     * Pinned items currently shown, either the first three or all of topArticleListAll.
     */
    private List<ArticleBean> topArticleList;
    /**
     * Every pinned item from the latest pinned response, used when expanding or collapsing.
     */
    private List<ArticleBean> topArticleListAll;
    /**
     * Row whose like request is pending, or -1 when none is.
     */
    private int zanIndex = -1;//点赞的位置

    private String recommendFlag = "";//是否是推荐列表

    public PostFragment() {

    }

    public PostFragment(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_post;
    }

    @Override
    protected PostPresenter createPresenter() {
        return new PostPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        topArticleAdapter = new TopArticleAdapter(lv_top);
        lv_top.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_top.setAdapter(topArticleAdapter);
        articleAdapter = new ArticleAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(5).setColorResource(R.color.color_FAFAFA, false));
        lv_content.setAdapter(articleAdapter);
        initListener();
        // Setting isPre lets lazyLoad run setData now when isVisible is already true; otherwise
        // the first load waits for a later lazyLoad call.
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh goes through setData, so the pinned list is reloaded along with page 1
                // unless this is the recommend list.
                setData();
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page-1 list yet, load-more asks for page 1 instead of advancing. Only
                // posts are requested here, so pinned items are not reloaded on load-more.
                page = articleList == null ? 1 : page + 1;

                mPresenter.getPostPage(page, recommendFlag);

            }
        });
        //点击了一个item 父控件
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goPostDetail(mContext, articleList.get(position).getId());
                }
            }
        });
        topArticleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (topArticleList != null && topArticleList.size() >= position) {
                    JumpUtils.goPostDetail(mContext, topArticleList.get(position).getId());
                }
            }
        });
        //点击了一个item item控件
        articleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                if (childView.getId() == R.id.ll_zan && articleList != null) {
                    ArticleBean articleBean = articleList.get(position);
                    zanIndex = position;
                    // The current hasLike state chooses the value sent: "1" when the item is
                    // already liked, "0" otherwise.
                    if (articleBean.isHasLike()) {
                        mPresenter.like("1", ParamContent.POST, articleBean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.POST, articleBean.getId());
                    }
                } else if (childView.getId() == R.id.rl_bar && articleList != null && articleList.size() >= position) {
                    JumpUtils.goBarPostList(mContext, articleList.get(position).getBarId());
                }
            }
        });
    }

    // 展开收起按钮监听
    @OnClick({R.id.tv_more})
    void onClick(View view) {
        if (view.getId() == R.id.tv_more) {
            Drawable nav_up;
            // The label text holds the toggle state: while it reads 收起 the full list is showing,
            // so this branch cuts it to the first three pinned items and switches the label.
            if ("收起".equals(tv_more.getText())) {
                tv_more.setText("展开");
                nav_up = getResources().getDrawable(R.mipmap.icon_more_down);

                topArticleList = topArticleListAll.subList(0, 3);
            } else {
                tv_more.setText("收起");
                nav_up = getResources().getDrawable(R.mipmap.logo_up);
                topArticleList = topArticleListAll;
            }
            topArticleAdapter.setData(topArticleList);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; otherwise the arrow would not appear.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_more.setCompoundDrawables(null, null, nav_up, null);
        }
    }

    void setData() {
        // The recommend list never shows pinned items, so their views are hidden and only posts
        // are requested.
        if ("1".equals(recommendFlag)) {//推荐列表
            lv_top.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
            mPresenter.getPostPage(page, recommendFlag);
        } else {
            mPresenter.getPostPage(page, recommendFlag);
            mPresenter.getTopPostPage(1);
        }
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            isPre = true;
            setData();
        }
    }

    @Override
    public void onGetPostSuccess(ArticleData ba) {
        if (ba != null && ba.getList() != null && ba.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<ArticleBean> getArticleList = ba.getList();
            // Page 1 replaces articleList and the adapter data; later pages are appended through
            // the adapter only.
            if (1 == page) {
                articleList = getArticleList;
                articleAdapter.setData(getArticleList);
            } else {
                articleAdapter.addMoreData(getArticleList);
            }

            // Load-more is turned off once totalCount equals the size of articleList, for example
            // 30 of 30, and re-enabled otherwise.
            if (ba.getTotalCount() == articleList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (1 == page) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }

        // Both indicators are stopped because this callback answers refresh and load-more alike.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostError(String msg) {
        // Rolling back a failed later page means the next load-more retries it. For example, page
        // 4 failing leaves page at 3, and the retry asks for 4 again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostTopSuccess(ArticleData ba) {
        if (ba != null && ba.getList() != null && ba.getList().size() > 0) {
            lv_top.setVisibility(View.VISIBLE);
            line_view.setVisibility(View.VISIBLE);
            // With more than three pinned items, tv_more appears and the first three show, or all
            // of them while the list is expanded. For example, 5 items show 3 until expanded.
            // topArticleListAll always keeps the whole list.
            if (ba.getList().size() > 3) {
                topArticleList = "收起".equals(tv_more.getText()) ? ba.getList() : ba.getList().subList(0, 3);//默认展示3条
                tv_more.setVisibility(View.VISIBLE);
            } else {
                topArticleList = ba.getList();
                tv_more.setVisibility(View.GONE);
            }
            topArticleListAll = ba.getList();
            topArticleAdapter.setData(topArticleList);
        } else {
            // A null or empty pinned response hides the whole pinned section, just as an error
            // does.
            lv_top.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPostTopError(String msg) {
        // A pinned-list failure only hides that section; no message is shown and the post list is
        // left untouched.
        lv_top.setVisibility(View.GONE);
        tv_more.setVisibility(View.GONE);
        line_view.setVisibility(View.GONE);
    }

    @Override
    public void onLikeSuccess() {
        // Uses the state before the flip to move likeNum: a liked row with 5 likes becomes unliked
        // with 4, and an unliked row with 5 becomes liked with 6. Only that row is then redrawn,
        // and zanIndex is cleared.
        if (zanIndex != -1) {
            ArticleBean articleBean = articleList.get(zanIndex);
            boolean isHasLike = articleBean.isHasLike();
            int likeNum = articleBean.getLikeNum();

            articleBean.setHasLike(!isHasLike);
            if (isHasLike) {
                articleBean.setLikeNum(--likeNum);
            } else {
                articleBean.setLikeNum(++likeNum);
            }

            articleAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }
}
