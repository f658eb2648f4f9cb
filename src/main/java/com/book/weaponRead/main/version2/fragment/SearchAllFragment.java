/*
 * Shows paged search results of one type in a list with pull-to-refresh and load-more, and lets
 * rows open detail screens or toggle a follow. setContent starts a search at page 1, and the
 * refresh and load-more listeners send new requests to the presenter with the same content and
 * type. onSearchSuccess, showError and onActFollowSuccess receive the replies and update page,
 * list, view visibility and the refresh layout's spinners. page and list are shared between the
 * request side and these callbacks, and expertPos marks a follow request in flight so that its
 * reply or error is told apart from a search reply.
 */
package com.book.weaponRead.main.version2.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchBookAdapter2;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAllFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {

    @BindView(R.id.ll_all)
    SmartRefreshLayout ll_all;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    private SearchBookAdapter2 adapter;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * Holds the bean list of the last first page, which the click listeners and the total-count
     * check read; later pages are handed only to the adapter.
     */
    private List<SearchBean> list;
    private String content;
    /**
     * One-based number of the page most recently requested; the callbacks read it to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * -1 means no follow request is pending; otherwise it is the row index whose follow state will
     * be flipped.
     */
    private int expertPos = -1;

    /**
     * Search category, passed unchanged to every indexSearch2 call.
     */
    private String type;

    public SearchAllFragment(String type) {
        this.type = type;
    }

    /**
     * Used when the system recreates the fragment; type is then restored from the saved bundle in
     * onCreate.
     */
    public SearchAllFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current type serves as the default, so a bundle without the key keeps the value
            // given to the constructor.
            type = savedInstanceState.getString("search_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_type", type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_all;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected void initData() {
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter is created and attached before initListener registers its click listeners on
        // it.
        adapter = new SearchBookAdapter2(lv_content);
        lv_content.setAdapter(adapter);
        initListener();
    }

    /**
     * Resetting page to 1 makes onSearchSuccess replace the rows instead of appending. If the
     * presenter does not exist yet, no search is started and only the content is stored.
     */
    public void setContent(String content) {
        this.content = content;
        page = 1;
        if (mPresenter != null) mPresenter.indexSearch2(page, content,type);
    }

    private void initListener() {
        ll_all.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no first page loaded yet, load-more asks for page 1 again instead of
                // advancing, so onSearchSuccess treats the reply as a first page.
                page = list == null ? 1 : page + 1;
                mPresenter.indexSearch2(page, content,type);
            }
        });
        ll_all.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh repeats the last content and type from page 1.
                page = 1;
                mPresenter.indexSearch2(page, content,type);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // The row's type picks the screen: electronic book types open book detail,
                // audiobook types open audio detail in ABOOK mode, AUDIO opens it in AUDIO mode,
                // LIVE goes to live detail when sourceType is "course" and otherwise lets
                // StaticUtil choose by status and view url, and the remaining types each open
                // their own detail or list.
                if (list != null && list.size() >= position) {
                    String id = list.get(position).getId();
                    // This local shadows the fragment's type field; it is the row's own type.
                    String type = list.get(position).getType();
                    String sourceType=list.get(position).getSourceType();
                    if (ParamContent.EBOOK.equals(type) ||
                            ParamContent.ZYEBOOK.equals(type)) {
                        JumpUtils.goBookDetail(mContext, id, sourceType);
                    }
                    else if (ParamContent.ABOOK.equals(type)||
                            ParamContent.ZYABOOK.equals(type)){
                        JumpUtils.goAudioDetail(mContext,id,sourceType,ParamContent.ABOOK);
                    } else if (ParamContent.AUDIO.equals(type)) {
                        JumpUtils.goAudioDetail(mContext, id,sourceType,ParamContent.AUDIO);
                    } else if (ParamContent.LIVE.equals(type)) {
                        if ("course".equals(sourceType)){
                            JumpUtils.goLiveDetail(mContext,id);
                        }else {
                            StaticUtil.setLiveJump(mContext, list.get(position).getStatus(),
                                    list.get(position).getViewUrl(), id);
                        }
                    } else if (ParamContent.VIDEO.equals(type)) {
                        JumpUtils.goVideoDetail(mContext, id, 1);
                    } else if (ParamContent.ORGAN.equals(type)) {
                        JumpUtils.goOrganDetail(mContext, id);
                    } else if (ParamContent.POSTBAR.equals(type)) {
                        JumpUtils.goBarPostList(mContext, id);
                    } else if (ParamContent.POST.equals(type)) {
                        JumpUtils.goPostDetail(mContext, id);
                    } else if (ParamContent.EXPERTS.equals(type)) {
                        JumpUtils.goExpertDetail(mContext, id);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // A row already followed sends 1 and an unfollowed row sends 0, each with the
                // row's own type.
                if (childView.getId() == R.id.btn_follow) {
                    if (expertPos == -1 && list != null && list.size() >= position) {
                        // The position is remembered so that onActFollowSuccess knows which row to
                        // flip; another tap waits until the reply or the error came.
                        expertPos = position;
                        if (list.get(position).isHasFollow()) {
                            mPresenter.actFollow(list.get(position).getId(), 1, list.get(position).getType());

                        } else {
                            mPresenter.actFollow(list.get(position).getId(), 0, list.get(position).getType());

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            ll_all.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            adapter.setSearchText(content);

            List<SearchBean> beans = data.getList();
            // Page 1 replaces both list and adapter data; any other page is appended to the
            // adapter.
            if (page == 1) {
                list = beans;
                adapter.setData(beans);

            } else {
                adapter.addMoreData(beans);
            }
            // Load-more stays on until the count matches; for example, a total of 25 with 25 rows
            // in list turns it off, and a total of 25 with 10 rows leaves it on.
            if (data.getTotalCount() == list.size()) {
                ll_all.setEnableLoadMore(false);
            } else {
                ll_all.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A null or empty later page keeps the shown rows, steps page back and ends load-more.
            page--;
            ll_all.setEnableLoadMore(false);
        } else {
            // A null or empty first page hides the whole refresh layout.
            ll_all.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }

        // Both are called so that whichever spinner started the request stops.
        ll_all.finishRefresh();
        ll_all.finishLoadMore();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // A failed follow only frees the follow buttons and keeps the results. A failed first page
        // shows the empty view. A failed later page steps the counter back, so the next load-more
        // requests the same page again.
        if (expertPos != -1) {
            expertPos = -1;
        } else if (page == 1) {
            ll_all.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        } else {
            page--;
        }

        ToastUtils.showLong(msg);

        ll_all.finishRefresh();
        ll_all.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object data) {
        //关注成功或取消成功

        if (-1 != expertPos) {
            // The follow state is flipped locally instead of reloading, and the row is redrawn.
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            adapter.notifyItemChanged(expertPos);
            expertPos = -1;
            // Posted as sticky, so a subscriber that registers later still receives UPDATEEXPERT.
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);

        }

    }

    /**
     * Replies of the SearchData2 form are ignored by this screen.
     */
    @Override
    public void onSearchSuccess(SearchData2 data) {

    }
}
