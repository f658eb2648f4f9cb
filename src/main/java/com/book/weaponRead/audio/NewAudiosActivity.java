/*
 * Shows a paged audiobook list in one of two modes picked by the "showType" extra: 1 asks the
 * presenter for "new" titles, and any other value asks for "hot". initData sets the title, loads
 * page 1 and attaches listeners. Pull-to-refresh reloads from page 1 and load-more asks for the
 * next page. The presenter's replies arrive in onGetAudioPageSuccess and onGetAudioError, which
 * update the list, the empty view, the load-more state and page.
 */
package com.book.weaponRead.audio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ListenVAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.AudioListPresenter;
import com.book.weaponRead.presenter.view.AudioListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewAudiosActivity extends BaseActivity<AudioListPresenter> implements AudioListView {

    /**
     * The page currently shown, starting at 1; refresh resets it, load-more raises it, and an
     * empty or failed later page lowers it again.
     */
    private int page = 1;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;


    private ListenVAdapter listenVAdapter;
    /**
     * Holds the first page's items and is replaced on each page-1 reply; load-more uses null here
     * to mean nothing has loaded yet.
     */
    private List<EbookBean> audioList;
    private int showType;
    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    protected AudioListPresenter createPresenter() {
        return new AudioListPresenter(this);
    }

    @Override
    protected void initData() {
        // When the extra is absent it defaults to -1, which takes the "hot" branch, as does any
        // other value except 1.
        showType = getIntent().getExtras().getInt("showType",-1);
        listenVAdapter = new ListenVAdapter(lv_content, 2);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(listenVAdapter);
        lv_content.setPadding(SizeUtils.dp2px(15), SizeUtils.dp2px(8), SizeUtils.dp2px(15), 0);
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so its reply replaces the adapter's data
                // instead of appending to it.
                page = 1;
                if (1 == showType)
                    mPresenter.getAudioPage2(page, "new");
                else
                    mPresenter.getAudioPage2(page, "hot");
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With nothing loaded yet, load-more fetches page 1 rather than page 2; otherwise
                // it asks for page + 1, which the callbacks undo if the reply is empty or fails.
                page = audioList == null ? 1 : page + 1;
                if (1 == showType)
                    mPresenter.getAudioPage2(page, "new");
                else
                    mPresenter.getAudioPage2(page, "hot");
            }
        });
        listenVAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // The tap is acted on only when audioList exists and its size is at least
                // position; a tap before any data has loaded does nothing.
                if (audioList != null && audioList.size() >= position) {
                    EbookBean ebookBean = audioList.get(position);
                    JumpUtils.goAudioDetail(mContext, ebookBean);
                }
            }
        });
        // The title and the first request both follow showType, and the choice matches the refresh
        // and load-more listeners above.
        if (1 == showType){
            tv_top_title.setText("新书速递");
            mPresenter.getAudioPage2(page, "new");
        }else {
            tv_top_title.setText("精选有声书");
            mPresenter.getAudioPage2(page, "hot");
        }



    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }


    /**
     * A null or empty first page hides the list and shows the empty view; an empty later page keeps
     * the list and disables load-more.
     */
    @Override
    public void onGetAudioPageSuccess(EBookData o) {
        if (o != null && o.getList() != null && o.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<EbookBean> ebookBeans = o.getList();
            if (page == 1) {
                audioList = ebookBeans;
                listenVAdapter.setData(ebookBeans);
            } else {
                listenVAdapter.addMoreData(ebookBeans);
            }
            // Worked case: totalCount 12 and audioList.size() 12 switches load-more off;
            // totalCount 40 with 20 items leaves it on.
            if (o.getTotalCount() == audioList.size())
                ll_refresh.setEnableLoadMore(false);
            else
                ll_refresh.setEnableLoadMore(true);

        } else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
            LogUtils.e("执行了");

        } else {
            // An empty later page means the list has ended, so page goes back to the last page
            // that had items and load-more is switched off.
            page--;
            ll_refresh.setEnableLoadMore(false);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetAudioListSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetAudioError(String o) {
        // A failed later page steps page back so a retry asks for the same page; on page 1 the
        // value stays 1.
        if (page != 1)
            page--;
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {

    }
}
