/*
 * Shows the user's certificates as a paged vertical list, fetching pages through
 * ActivityListPresenter and rendering them with CertificateAdapter. initData sets up the list and
 * sets isPre, then lazyLoad asks for the first page only when the fragment is both prepared and
 * visible. The presenter answers through onGetSuccess or onGetError, which share the page counter
 * with the load-more listener. The listener raises the counter before each request, and onGetError
 * lowers it again when a later page fails. Tapping a row opens PicShowActivity with that
 * certificate's URL.
 */
package com.book.weaponRead.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.CertificateAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.bean.ActivityData;
import com.book.weaponRead.mine.PicShowActivity;
import com.book.weaponRead.presenter.ActivityListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 我的证书列表页面
 */
public class CertificateFragment extends LazyFragment<ActivityListPresenter> implements ActivityListPresenter.ActivityListView{
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    /**
     * The 1-based page last requested; the callbacks compare it to 1 to decide between replacing
     * the list and appending to it.
     */
    private int page = 1;
    private CertificateAdapter adapter;
    /**
     * Only a first-page result assigns this list; the click handler and the total-count check in
     * onGetSuccess both read it.
     */
    private List<ActivityBean> beanList;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this);
    }

    @Override
    protected void initData() {
        // Both gestures start disabled; onGetSuccess turns load-more on only while items remain,
        // and pull-to-refresh is never enabled here.
        ll_refresh.setEnableLoadMore(false);
        ll_refresh.setEnableRefresh(false);
        adapter = new CertificateAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        lv_content.setAdapter(adapter);
        // isPre marks the views as ready, and lazyLoad requests only if isVisible is also true.
        isPre = true;
        lazyLoad();
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter rises before the request so that onGetSuccess sees page > 1 and
                // appends, and onGetError can step it back.
                page ++;
                mPresenter.getUserCertPage(page);
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Bounds check, so a position past the end of the first-page list opens nothing.
                if (beanList!=null&&beanList.size()>position){
                    String url = beanList.get(position).getCertUrl();
                    Bundle bundle =new Bundle();
                    bundle.putString("url",url);
                    startActivity(PicShowActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {
        // Clearing isPre after the request means one initData triggers at most one first-page
        // fetch.
        if (isPre && isVisible){
            mPresenter.getUserCertPage(page);
            isPre = false;
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onProgress(int currentProgress) {

    }

    @Override
    public void onGetSuccess(ActivityData data) {
        // A null or empty first page hides the list and shows the empty view.
        if (data!=null&&data.getList()!=null&&data.getList().size()>0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<ActivityBean> certs = data.getList();
            if (page == 1) {
                beanList = certs;
                adapter.setData(certs);
            } else {
                adapter.addMoreData(certs);
            }
            // Load-more stays enabled while the server total differs from beanList's size; for
            // example, a totalCount of 25 with 10 items received enables it, and 10 of 10 disables
            // it.
            if (data.getTotalCount() == beanList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page == 1) {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both animations are finished, because either gesture may have started the request.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetError(String msg) {
        ToastUtils.showLong(msg);
        ll_refresh.finishLoadMore(false);
        // A failed later page steps the counter back so the next load-more asks for the same page
        // again; a failed first page shows the empty view instead.
        if (page > 1) {
            page--;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
    }
}
