/*
 * Shows a topic's header image and HTML description above a paged list of its articles. initData
 * reads the "id" extra, sets up the list, and asks the presenter for the topic and for article
 * page 1. The presenter answers through the view callbacks, which fill the header or the list. The
 * page field is shared by the load-more listener and both article callbacks: it is raised before
 * each request and rolled back on error. Tapping a row opens that article by its id.
 */
package com.book.weaponRead.activity;

import android.text.Html;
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

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TalkArticleAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ArticleBean;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.presenter.TalkDetailsPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 聊书详情
 */
public class TalkDetailsActivity extends BaseActivity<TalkDetailsPresenter> implements TalkDetailsPresenter.TalkDetailsView {
    private String id;
    private TalkArticleAdapter articleAdapter;
    /**
     * Current article page, starting at 1; load-more raises it before asking, and onGetError
     * lowers it again so the next attempt asks for the same page.
     */
    private int page = 1;//page
    /**
     * Set only from the page-1 reply; row clicks look up article ids here, and its size is
     * compared with the server total to decide on load-more.
     */
    private List<ArticleBean> beanList;//列表数据

    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.act_talk_details;
    }

    @Override
    protected TalkDetailsPresenter createPresenter() {
        return new TalkDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras holding "id", since getExtras() is dereferenced
        // directly.
        id = getIntent().getExtras().getString("id");
        // Both gestures start off; load-more is switched on only by onGetArticleSuccess when the
        // server total shows more rows remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        articleAdapter = new TalkArticleAdapter(lv_content);
        lv_content.setAdapter(articleAdapter);

        initListener();
        // The topic and the first article page are requested separately, and each reply updates
        // its own views in whatever order they arrive.
        mPresenter.getTopic(id);
        mPresenter.getTopicArticleList(id, page);
    }

    @OnClick({R.id.iv_back})
    void onClick() {
        finish();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getTopicArticleList(id, page);
            }
        });

        articleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Clicks that come before any page-1 reply has set beanList are ignored.
                if (beanList == null || beanList.size() < position) {
                    return;
                }
                JumpUtils.goTalkArticle(mContext, beanList.get(position).getId());
            }
        });
    }

    @Override
    public void onGetSuccess(ActivityBean activityBean) {
        if (activityBean != null) {
            ImageUtil.loadImage(activityBean.getActivityImg(), iv_img);
            // The activity content arrives as HTML markup and is rendered as styled text rather
            // than shown raw.
            tv_desc.setText(Html.fromHtml(activityBean.getActivityContent()));
        }
    }

    @Override
    public void onGetSuccess(String message) {

    }

    @Override
    public void onHelpListSuccess(List<HelpData> helpList) {

    }

    @Override
    public void onGetArticleSuccess(ArticleData articleData) {
        // A null or empty reply for page 1 hides the list and shows the empty view. For a later
        // page it keeps the loaded rows and turns load-more off.
        if (articleData == null || articleData.getList() == null || articleData.getList().size() <= 0) {
            if (page == 1) {
                lv_content.setVisibility(View.GONE);
                view_empty.setVisibility(View.VISIBLE);
            } else {
                ll_refresh.setEnableLoadMore(false);
            }
        } else {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ArticleBean> newList = articleData.getList();
            if (page == 1) {
                this.beanList = newList;
                articleAdapter.setData(newList);
            } else {
                articleAdapter.addMoreData(newList);
            }
            // Load-more stays on while the held count differs from the total; with a total of 25
            // and 20 rows held, it stays on, and at 25 of 25 it turns off.
            if (articleData.getTotalCount() == beanList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // One handler serves the first load and every load-more, so both indicators are stopped
        // whichever one started it.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String message) {
        // Page 1 is never rolled back, so it cannot drop to 0.
        if (page != 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
