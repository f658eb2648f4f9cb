/*
 * Shows a three-column grid of audio items for one categoryId and audioType, and opens an item's
 * audio detail page when it is tapped. The first page is requested once, from lazyLoad, when the
 * views are ready and the fragment is visible; later pages come from load-more gestures. page is
 * raised before every load-more request and lowered again when that request fails or returns
 * nothing, so the next gesture retries the same page. Unlike the article list, the request carries
 * no page size, and an empty first page hides the whole refresh layout.
 */
package com.book.weaponRead.organ.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ListenHAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.AudioListPresenter;
import com.book.weaponRead.presenter.view.AudioListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class AudioListFragment extends LazyFragment<AudioListPresenter> implements AudioListView {
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    /**
     * This is the 1-based number of the page last requested.
     */
    private int page = 1;
    private String categoryId;
    private String audioType;
    private ListenHAdapter listenVAdapter;
    private List<EbookBean> audioList;

    /**
     * The system uses this no-argument form when it recreates the fragment; onCreate then restores
     * categoryId and audioType from the saved state.
     */
    public AudioListFragment() {
    }

    public AudioListFragment(String categoryId, String type) {
        this.categoryId = categoryId;
        this.audioType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("category_id");
            audioType = savedInstanceState.getString("audio_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("category_id", categoryId);
        outState.putString("audio_type", audioType);
    }

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        // The adapter is given the item layout and the column count 3, matching the
        // GridLayoutManager below.
        listenVAdapter = new ListenHAdapter(lv_content, R.layout.item_book_h2, 3);
        lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv_content.setAdapter(listenVAdapter);
        initListener();
        isPre = true;
        // If isVisible is false now, isPre stays true and the first request waits for a later
        // lazyLoad call.
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.getAudioPage(page, categoryId, audioType);
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (audioList != null && audioList.size() >= position) {
                    EbookBean ebookBean = audioList.get(position);
                    // The detail page gets the item's id together with its sourceType and
                    // audioCategory.
                    JumpUtils.goAudioDetail(mContext, ebookBean.getId(), ebookBean.getSourceType(), ebookBean.getAudioCategory());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible) {
            // Cleared before the request so the first page is fetched only once.
            isPre = false;
            mPresenter.getAudioPage(page, categoryId, audioType);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData audioData) {
        if (audioData != null && audioData.getList() != null && audioData.getList().size() > 0) {
            view_empty.setVisibility(View.GONE);
            // The refresh layout is set visible here because the empty-first-page branch below
            // hides it.
            ll_refresh.setVisibility(View.VISIBLE);
            List<EbookBean> list = audioData.getList();
            // Page 1 replaces the adapter's data and becomes audioList; later pages are appended
            // to the adapter.
            if (page == 1) {
                audioList = list;
                listenVAdapter.setData(list);
            } else {
                listenVAdapter.addMoreData(list);
            }
            // Load-more stays on while the total differs from audioList's size. For example, a
            // total of 7 with a first page of 6 gives 6 ≠ 7, so one more load is allowed.
            if (audioData.getTotalCount() == audioList.size()) {
                ll_refresh.setEnableLoadMore(false);
            } else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // A null or empty later page keeps the loaded items and steps page back.
            page--;
        } else {
            // A null or empty first page hides the whole refresh layout, not just the grid, and
            // shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        // Both are called in every branch, so whichever indicator is running stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> list) {
    }


    @Override
    public void onGetAudioError(String msg) {
        // A failed later page steps page back so the next load-more retries it. A failed first
        // page keeps page at 1 and leaves the views as they are.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

}
