/*
 * Shows post-bar and post search results in a list with load-more only, opens a row's bar or post,
 * and toggles a bar follow. initData turns off both refresh and load-more, and onSearchSuccess
 * turns load-more on only while the number of rows is below the total count. setContent requests
 * page 1 in pages of 10, and load-more asks for the next page with the same content and type. The
 * replies update page, list and the empty view. pos holds the row of the most recent follow tap
 * until onActFollowSuccess flips that row.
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
import com.book.weaponRead.adapter.SearchBarAdapter;
import com.book.weaponRead.base.BaseFragment;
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

public class SearchBarFragment extends BaseFragment<SearchAllPresenter> implements SearchAllView {


    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private SearchBarAdapter barAdapter;
    /**
     * Holds the bean list of the last first page, which the click listeners and the total-count
     * check read; later pages go only to the adapter.
     */
    private List<SearchBean> list;

    /**
     * One-based number of the page most recently requested; it is advanced before a load-more
     * request and stepped back by showError.
     */
    private int page = 1;

    private String content;

    /**
     * -1 means no follow reply is awaited; unlike the all-results screen, a new tap simply
     * overwrites it.
     */
    private int pos = -1;

    private String type;

    public SearchBarFragment(String type) {
        this.type = type;
    }

    public SearchBarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("search_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_type", type);
    }

    /**
     * Calls the presenter directly, so this has to run after createPresenter; page 1 makes the
     * reply replace the rows.
     */
    public void setContent(String content) {
        this.content = content;
        page = 1;
        mPresenter.indexSearch(content,type, page, 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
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
        // Refresh stays off for good, and load-more stays off until a reply shows that more rows
        // remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);

        lv_content.setLayoutManager(new LinearLayoutManager(mContext
                , RecyclerView.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        barAdapter = new SearchBarAdapter(lv_content);
        lv_content.setAdapter(barAdapter);
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failure is undone in showError.
                page++;
                mPresenter.indexSearch(content,type, page, 10);
            }
        });
        barAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() > position) {
                    String id = list.get(position).getId();
                    String type=list.get(position).getType();

                    // Only POSTBAR and POST rows open a screen; other types do nothing on click.
                    if (ParamContent.POSTBAR.equals(type)) {
                        JumpUtils.goBarPostList(mContext, id);
                    }
                    else if (ParamContent.POST.equals(type)) {
                       JumpUtils.goPostDetail(mContext,id);
                    }
                }
            }
        });

        barAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_follow) {
                    if (list != null && list.size() > position) {
                        pos = position;
                        if (list.get(position).isHasFollow()) {
                            // The follow request always uses the POSTBAR type, whatever the row's
                            // own type is; 1 means already followed and 0 means not followed.
                            mPresenter.actFollow(list.get(position).getId(), 1, ParamContent.POSTBAR);

                        } else {
                            mPresenter.actFollow(list.get(position).getId(), 0, ParamContent.POSTBAR);

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onSearchSuccess(SearchData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<SearchBean> beans = data.getList();
            if (page == 1) {
                list = beans;
                barAdapter.setData(beans);

            } else {
                barAdapter.addMoreData(beans);
            }
            // For example, a total of 12 with 10 rows in list enables load-more, and a total of 10
            // with 10 rows disables it.
            if (data.getTotalCount() == list.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page == 1) {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }

        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * Replies of the SearchData2 form are ignored by this screen.
     */
    @Override
    public void onSearchSuccess(SearchData2 data) {

    }

    @Override
    public void onActFollowSuccess(Object data) {
        // The follow state is flipped locally for the remembered row, which is then redrawn and
        // forgotten.
        if (-1!=pos) {
            list.get(pos).setHasFollow(!list.get(pos).isHasFollow());
            barAdapter.notifyItemChanged(pos);
            pos = -1;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // The page steps back so a retry asks for the same page. Only a failure on the first page
        // hides the list and shows the empty view.
        if (page != 1) {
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
