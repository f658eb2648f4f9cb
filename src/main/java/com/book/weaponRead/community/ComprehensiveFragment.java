/*
 * Builds the combined community page: a row of image shortcuts to activity lists, a two-column
 * grid of bars, and a paged list of posts with like toggles. lazyLoad sends the first requests for
 * the bar grid and post page one once the views are ready and visible. Pull-to-refresh resets page
 * to 1 and reloads both; load-more moves page forward. ComprehensivePresenter answers through the
 * ComprehensiveView callbacks, which replace or append posts depending on page, toggle the empty
 * view, and keep load-more on until the total count is reached. page, articleList and zanIndex are
 * shared between the listeners and the callbacks.
 */
package com.book.weaponRead.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAGridDivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ArticleAdapter;
import com.book.weaponRead.adapter.BaAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BaBean;
import com.book.weaponRead.bean.BaData;
import com.book.weaponRead.presenter.ComprehensivePresenter;
import com.book.weaponRead.presenter.view.ComprehensiveView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 综合
 */
public class ComprehensiveFragment extends LazyFragment<ComprehensivePresenter> implements
        ComprehensiveView {
    @BindView(R.id.tv_questionnaire)
    ImageView tv_questionnaire;
    @BindView(R.id.tv_essay)
    ImageView tv_essay;
    @BindView(R.id.tv_vote)
    ImageView tv_vote;
    @BindView(R.id.tv_study)
    ImageView tv_study;
    @BindView(R.id.tv_answer)
    ImageView tv_answer;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.ll_ba_more)
    LinearLayout ll_ba_more;
    @BindView(R.id.lv_ba)
    RecyclerView lv_ba;
    @BindView(R.id.lv_post)
    RecyclerView lv_post;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private ArticleAdapter articleAdapter;
    private BaAdapter baAdapter;

    /**
     * articleList is set only from page-1 replies; later pages go to the adapter through
     * addMoreData.
     */
    private List<ArticleBean> articleList;
    private List<BaBean> baList;
    // 页面类型
    private int type;

    /**
     * type decides which sticky event the more-bars button posts: 2 selects CHANGEACTIVITYTAB2,
     * and any other value selects CHANGEACTIVITYTAB.
     */
    public ComprehensiveFragment(int type) {
        this.type = type;
    }

    public ComprehensiveFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is missing, the current type is used as the default.
            type = savedInstanceState.getInt("page_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_type", type);
    }

    /**
     * page is the number of the last requested post page, starting at 1; onGetPostSuccess uses it
     * to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * zanIndex is the position of the post whose like request is pending, or -1 when there is
     * none; onLikeSuccess reads it and resets it.
     */
    private int zanIndex = -1;

    @Override
    protected ComprehensivePresenter createPresenter() {
        return new ComprehensivePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_comprehensive;
    }

    @Override
    protected void initData() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the request so the reply replaces the list instead of
                // appending to it.
                page = 1;
                mPresenter.getPostPage(page);
                // The bar grid always reloads page 1 with 4 items, the same as the first load.
                mPresenter.getPostBarPage(1, 4);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With no list yet, load-more starts at page 1; otherwise the next page is asked
                // for, for example 2 becomes 3.
                page = articleList == null ? 1 : page + 1;
                mPresenter.getPostPage(page);
            }
        });
        baAdapter = new BaAdapter(lv_ba, 1);
        // The bars are shown in a two-column grid.
        lv_ba.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_ba.addItemDecoration(BGAGridDivider.newInstanceWithSpaceDp(1));
        lv_ba.setAdapter(baAdapter);

        articleAdapter = new ArticleAdapter(lv_post);
        lv_post.setNestedScrollingEnabled(false);
        lv_post.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_post.addItemDecoration(BGADivider.newBitmapDivider().setSizeDp(5).setColorResource(R.color.color_FAFAFA,false));
        lv_post.setAdapter(articleAdapter);

        // Same ready flag as the first load: the request goes out at once only if the fragment is
        // already visible.
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (articleList != null && articleList.size() >= position) {
                    JumpUtils.goPostDetail(mContext, articleList.get(position).getId());
                }
            }
        });
        baAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (baList != null && baList.size() >= position) {
                    JumpUtils.goBarPostList(mContext, baList.get(position).getId());
                }
            }
        });
        articleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // 点赞 / 取消点赞
                if (childView.getId() == R.id.ll_zan && articleList != null) {
                    // The current like state decides the flag: a liked post sends "1" and an
                    // unliked one sends "0". The position is kept so the reply flips the right
                    // item.
                    ArticleBean bean = articleList.get(position);
                    zanIndex = position;
                    if (bean.isHasLike()) {
                        mPresenter.like("1", ParamContent.POST, bean.getId());
                    } else {
                        mPresenter.like("0", ParamContent.POST, bean.getId());
                    }
                } else if (childView.getId() == R.id.rl_bar && articleList != null) {
                    if (articleList != null && articleList.size() >= position) {
                        // Tapping a post's bar area opens that bar's post list using the post's
                        // barId.
                        JumpUtils.goBarPostList(mContext, articleList.get(position).getBarId());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_questionnaire, R.id.tv_essay, R.id.tv_study, R.id.tv_vote, R.id.tv_answer, R.id.ll_ba_more})
    void onClick(View view) {
        // Each shortcut opens ActivityListActivity with its activity type in the "type" extra.
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_answer:
                mBundle.putString("type", ParamContent.SURVEY);
                startActivity(ActivityListActivity.class, mBundle);
                break;
            case R.id.tv_essay:
                mBundle.putString("type", ParamContent.TOPIC);
                startActivity(ActivityListActivity.class, mBundle);
                break;
            case R.id.tv_questionnaire:
                mBundle.putString("type", ParamContent.QUESTIONNAIRE);
                startActivity(ActivityListActivity.class, mBundle);
                break;
            case R.id.tv_study:
                mBundle.putString("type", ParamContent.STUDY);
                startActivity(ActivityListActivity.class, mBundle);
                break;
            case R.id.tv_vote:
                mBundle.putString("type", ParamContent.VOTE);
                startActivity(ActivityListActivity.class, mBundle);
                break;
            case R.id.ll_ba_more:
                // A sticky post lets subscribers that register after this call still receive the
                // tab-change event.
                if(2==type){
                    EventBus.getDefault().postSticky(Contents.CHANGEACTIVITYTAB2);
                }else{
                    EventBus.getDefault().postSticky(Contents.CHANGEACTIVITYTAB);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // This is a one-shot load: clearing isPre stops later calls until initData sets it again.
        if (isVisible && isPre) {
            isPre = false;
            mPresenter.getPostBarPage(1, 4);
            mPresenter.getPostPage(page);
        }
    }

    @Override
    public void onGetPostBarSuccess(BaData data) {
        // A null reply leaves the current grid unchanged.
        if (data != null) {
            baList = data.getList();
            baAdapter.setData(baList);
        }
    }

    @Override
    public void onGetPostSuccess(ArticleData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_post.setVisibility(View.VISIBLE);
            List<ArticleBean> beans=data.getList();
            // Page 1 replaces both articleList and the adapter data; later pages are only appended
            // to the adapter.
            if (page == 1) {
                this.articleList = beans;
                articleAdapter.setData(beans);
            } else {
                articleAdapter.addMoreData(beans);
            }

            // Load-more is switched off once articleList's size equals the server total. For
            // example, a total of 25 with 20 held keeps it on, and 25 held turns it off.
            if (data.getTotalCount() == articleList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_post.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetPostError(String msg) {
        // Undoes the step taken in onLoadMore, so a failed page 3 goes back to 2 and the next
        // load-more asks for 3 again.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onLikeSuccess() {
        // -1 means no like is pending, so a success with nothing pending changes nothing.
        if (zanIndex != -1) {
            ArticleBean bean = articleList.get(zanIndex);
            boolean hasLike= bean.isHasLike();
            int num= bean.getLikeNum();
            // 改变是否点赞的标识符
            bean.setHasLike(!hasLike);

            // The count moves with the flag. A liked post with 7 likes becomes unliked with 6; an
            // unliked one with 7 becomes liked with 8.
            if (hasLike) {
                num--;
                bean.setLikeNum(num);
            } else {
                num++;
                bean.setLikeNum(num);
            }
            // Only the changed row is redrawn, then the pending position is cleared.
            articleAdapter.notifyItemChanged(zanIndex);
            zanIndex = -1;
        }
    }
}
