/*
 * Shows a paged, pull-to-refresh list of topics and opens a topic's detail when one is tapped. The
 * topics come from TopicListPresenter with type "column" and the fragment's train flag. initData
 * wires the list and listeners, then lazyLoad asks for the current page once the view is ready and
 * visible. The presenter answers through onGetPageSuccess or onGetError. Those handlers replace or
 * append the adapter data, toggle the empty view, and adjust the page counter and the load-more
 * state. A sticky CommEvent can restart the list at page 1, either as a search through
 * bookTopicGetPage2 or as the normal listing.
 */
package com.book.weaponRead.book.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TopicAdapter;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicListFragment extends LazyFragment<TopicListPresenter> implements TopicListPresenter.TopicListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private TopicAdapter adapter;
    private List<TopicBean> list;
    /**
     * 1-based number of the last requested page. Load-more raises it before asking, and the result
     * handlers lower it again when a later page fails or comes back empty, so the next load-more
     * asks for the same number.
     */
    private int page = 1;
    /**
     * Passed unchanged as the third argument of every bookTopicGetPage3 call here, and saved under
     * "train_flag" so it survives re-creation.
     */
    private String trainFlag;

    public TopicListFragment() {

    }

    /**
     * Only this constructor sets trainFlag; onCreate restores it when the framework re-creates the
     * fragment. A fragment first made with the no-arg one passes a null flag.
     */
    public TopicListFragment(String trainFlag) {
        this.trainFlag = trainFlag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            trainFlag = savedInstanceState.getString("train_flag");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("train_flag", trainFlag);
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
        // Registering before the first load means a sticky CommEvent posted earlier is delivered
        // at once. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Load-more starts off. Only onGetPageSuccess turns it on, when the server total differs
        // from the number of items held.
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(true);
        // -1 is MATCH_PARENT for both width and height, so the list fills the refresh layout apart
        // from an 8 dp bottom margin.
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(-1, -1);
        params.setMargins(0, 0, 0, SizeUtils.dp2px(8.0F));
        lv_content.setLayoutParams(params);

        adapter = new TopicAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(adapter);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() >= position){
                    JumpUtils.goTopicDetail(mContext,list.get(position).getId(),list.get(position).getTopicName());

                }
            }
        });

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                mPresenter.bookTopicGetPage3(page, "column",trainFlag);
            }
        });
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.bookTopicGetPage3(page,"column",trainFlag);
            }
        });

        // isPre marks the view as ready. If the fragment is not visible yet, lazyLoad sends
        // nothing and isPre stays true for a later call.
        isPre=true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Clearing isPre after the request makes this a one-shot load. Later requests come only
        // from the refresh and load-more listeners or from onEvent.
        if (isPre && isVisible) {
            //加载数据
            mPresenter.bookTopicGetPage3(page, "column",trainFlag);
            isPre = false;
        }
    }

    @Override
    public void onGetPageSuccess(TopicData o) {
        if (o != null && o.getList() != null && o.getList().size()>0){
            ll_refresh.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<TopicBean> topicBeans = o.getList();
            // Page 1 replaces both the list field and the adapter data, so a refresh drops earlier
            // pages. Later pages are appended through the adapter only.
            if (page == 1){
                list = topicBeans;
                adapter.setData(list);
            }else{
                adapter.addMoreData(topicBeans);
            }
            // Example: with totalCount 25 and 25 items in list, load-more is turned off. With
            // totalCount 25 and 20 items, it stays on.
            if (o.getTotalCount() == list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page == 1){
            // A null or empty first page hides the list and shows the empty view.
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else{
            // A null or empty later page keeps the list, steps page back and ends load-more.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        // Both finish calls run on every path, so the indicator of whichever gesture started the
        // request stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String o) {
        // A failing first page shows the empty view. A failing later page undoes the page
        // increment. Either way the refresh or load-more in progress is finished.
        if (page == 1){
            ll_refresh.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }else{
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * The subscription is sticky, so the last posted CommEvent is delivered on the main thread as
     * soon as initData registers. It is acted on only while this page is shown and resumed, so a
     * copy on a screen behind keeps its list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        String type = event.type;
        if (isVisible && isResumed()){
            // The search reload calls bookTopicGetPage2 with ParamContent.TOPIC and event.res
            // instead of "column" and the train flag. The refresh and load-more listeners still
            // call bookTopicGetPage3.
            if (type.equals(Contents.UPDATESEARCHTOPIC)){//更新搜索话题列表
                page = 1;
                mPresenter.bookTopicGetPage2(page, ParamContent.TOPIC,event.res);
            }else if(type.equals(Contents.SHOWTOPIC)){
                page = 1;
                mPresenter.bookTopicGetPage3(page, "column",trainFlag);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
