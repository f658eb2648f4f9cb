/*
 * Shows topics from bookTopicGetPage3 with ParamContent.TOPIC in a two-column grid and opens a
 * topic's detail when one is tapped. initData sets up the grid and the load-more listener, then
 * lazyLoad sends the first request once the view is ready and visible. Pull-to-refresh is switched
 * off, so later pages arrive only through load-more. onGetPageSuccess enables load-more while the
 * server total differs from the items held. A sticky CommEvent restarts the list at page 1, with
 * either a search or the normal listing.
 */
package com.book.weaponRead.book.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TopicSeriesAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.presenter.TopicListPresenter;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicSeriesListFragment extends LazyFragment<TopicListPresenter> implements TopicListPresenter.TopicListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private TopicSeriesAdapter adapter;
    private List<TopicBean> list;
    /**
     * 1-based number of the last requested page. Load-more raises it, and onGetError lowers it
     * again when a later page fails.
     */
    private int page = 1;

    public TopicSeriesListFragment() {

    }


    @Override
    protected TopicListPresenter createPresenter() {
        return new TopicListPresenter(this);
    }


    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initData() {
        // Registered before the first load so a sticky CommEvent is delivered straight away. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);

        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(-1, -1);
        // 8 dp converted to pixels, used for the left, right and bottom margins around the grid.
        int margs = SizeUtils.dp2px(8);
        params.setMargins(margs, 0, margs, margs);
        lv_content.setLayoutParams(params);

        adapter = new TopicSeriesAdapter(lv_content);
        // Two items per row. The adapter position passed to the click listener still indexes list
        // directly.
        lv_content.setLayoutManager(new GridLayoutManager(mContext,2));
        lv_content.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The bound check keeps a tap from reading past the end of list, or from reading
                // it before the first page has arrived.
                if (list != null && list.size() > position) {
                    JumpUtils.goTopicDetail(mContext, list.get(position).getId(), list.get(position).getTopicName());

                }


            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.bookTopicGetPage3(page,  ParamContent.TOPIC,"");
            }
        });

        // If the fragment is not visible yet, lazyLoad sends nothing and isPre stays true for a
        // later call.
        isPre = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            //加载数据
            mPresenter.bookTopicGetPage3(page,ParamContent.TOPIC,"");
            isPre = false;
        }
    }

    @Override
    public void onGetPageSuccess(TopicData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<TopicBean> topicBeans = o.getList();
            // Page 1 replaces list and the adapter data. Later pages are appended through the
            // adapter.
            if (page == 1) {
                list = topicBeans;
                adapter.setData(list);
            } else {
                adapter.addMoreData(topicBeans);
            }

            // Example: with totalCount 8 and 8 items in list, load-more stops. With totalCount 8
            // and 6 items, it stays on.
            if (o.getTotalCount() == list.size()) {//本地和服务器一致
                ll_refresh.setEnableLoadMore(false);//不再加载
            } else {
                ll_refresh.setEnableLoadMore(true);//继续加载
            }
        } else if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String o) {
        // A failed page 1 shows the empty view. A failed later page steps page back and ends
        // load-more, so the next pull asks for the same number again.
        if (page == 1) {
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
            ll_refresh.finishLoadMore();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        // Unlike TopicListFragment, this handler does not check visibility or resumed state, so an
        // instance that is not on screen also reloads.
        String type = event.type;

        // UPDATESEARCHTOPIC loads page 1 of a search for event.res through bookTopicGetPage2.
        // SHOWTOPIC reloads the normal first page.
        if (type.equals(Contents.UPDATESEARCHTOPIC)) {//更新搜索话题列表
            page = 1;
            mPresenter.bookTopicGetPage2(page, ParamContent.TOPIC,event.res);
        } else if (type.equals(Contents.SHOWTOPIC)) {
            page = 1;
            mPresenter.bookTopicGetPage3(page,  ParamContent.TOPIC,"");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
