/*
 * Shows paged search results for experts or organisations and lets the user open a detail page or
 * follow and unfollow a row. setContent starts a query at page 1 with ten items, and each
 * load-more scroll asks for the next page. The presenter answers through onSearchSuccess,
 * onActFollowSuccess or showError. A follow tap stores its row in expertPos and sends the request.
 * On success the row's flag is flipped and the row is redrawn, and a sticky update event is
 * posted. While expertPos holds a row, further follow taps are ignored, so only one follow request
 * is pending at a time.
 */
package com.book.weaponRead.main.version2.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchExpertAdapter2;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchExpertFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private int page = 1;
    private String type;
    private String content;
    /**
     * Row whose follow request is waiting for a reply, or -1 when there is none. showError also
     * uses it to tell a follow failure from a search failure.
     */
    private int expertPos = -1;
    private SearchExpertAdapter2 expertAdapter;
    private List<SearchBean> list;

    public SearchExpertFragment(String type){
        this.type = type;
    }

    public SearchExpertFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default keeps the current type when the key is missing from the saved state.
            type = savedInstanceState.getString("search_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_type", type);
    }

    /**
     * Starts a new search at page 1, so the reply replaces the list. Later load-more pages reuse
     * this query.
     */
    public void setContent(String content){
        this.content = content;
        page = 1;
        mPresenter.indexSearch(content,type,page,10);
    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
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
        // Both gestures start disabled; onSearchSuccess enables load-more once a page shows that
        // more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The row layout is picked once here, so the fragment keeps one row style for its whole
        // life.
        int layoutId = "experts".equals(type) ? R.layout.item_search_organ : R.layout.item_search_expert2;
        expertAdapter = new SearchExpertAdapter2(lv_content, layoutId);
        lv_content.setAdapter(expertAdapter);

        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; showError lowers it again if the request
                // fails.
                page++;
                mPresenter.indexSearch(content,type,page,10);
            }
        });
        expertAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (null == list || list.size() < position)
                    return;
                String id = list.get(position).getId();
                // The row's own type, not the fragment's, chooses between the organisation page
                // and the expert page. This local variable hides the field.
                String type = list.get(position).getType();
                if (ParamContent.ORGAN.equals(type)){
                    JumpUtils.goOrganDetail(mContext,id);
                }else {
                    JumpUtils.goExpertDetail(mContext,id);
                }
            }
        });
        expertAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow){
                    if (null == list || list.size() < position || expertPos != -1)
                        return;
                    // Remembered so onActFollowSuccess knows which row to flip. A second tap
                    // before the reply or the error is ignored.
                    expertPos = position;
                    // The row's current state picks the code sent with the row's id and type: 1
                    // when it is already followed, 0 when it is not.
                    if (list.get(position).isHasFollow()){
                        mPresenter.actFollow(list.get(position).getId(),1, list.get(position).getType());
                    }else {
                        mPresenter.actFollow(list.get(position).getId(),0, list.get(position).getType());
                    }
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData o) {
        // When no items arrive on page 1, the empty view is shown. On a later page the page number
        // is given back and load-more is turned off because nothing more came.
        if (null == o || null == o.getList() || o.getList().size() <= 0) {
            if (page == 1) {
                view_empty.setVisibility(View.VISIBLE);
                lv_content.setVisibility(View.GONE);
            } else {
                page--;
                ll_refresh.setEnableLoadMore(false);
            }
        }else {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);

            List<SearchBean> list = o.getList();
            // Page 1 replaces the adapter data and becomes this.list; later pages are appended
            // through the adapter.
            if (page == 1){
                this.list = list;
                expertAdapter.setData(list);
            }else {
                expertAdapter.addMoreData(list);
            }
            // For example, a total of 25 with 10 held leaves load-more on, while a total of 10
            // with 10 held turns it off.
            if (o.getTotalCount() == this.list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSearchSuccess(SearchData2 o) {

    }

    @Override
    public void onActFollowSuccess(Object o) {
        // A reply is ignored when no row is waiting for one.
        if (-1 != expertPos){
            // The flag is flipped locally instead of being fetched again, and only that row is
            // redrawn.
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            expertAdapter.notifyItemChanged(expertPos);
            // Clearing the position lets the follow buttons accept taps again.
            expertPos = -1;
            // Posting it sticky means a subscriber that registers later still receives the update.
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed follow only frees the follow buttons and keeps the results.
        if (expertPos != -1) {
            expertPos = -1;
        } else if (page != 1) {
            // A failed later page gives back its number so the next load-more asks for it again.
            page--;
        } else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }
}
