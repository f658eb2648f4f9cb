/*
 * Shows the user's followed experts as a paged list that grows on pull-up, opens an expert's
 * detail page on a row tap, and sends a follow action on a row child tap. initData builds the list
 * and asks the presenter for page 1, and the presenter answers through the MyFollowView callbacks.
 * Those callbacks replace or append rows and switch the load-more and empty views. The page
 * counter is shared by the load-more listener and the callbacks: it goes up before a request and
 * back down when a later page fails or comes back empty. A successful follow action reloads the
 * list from page 1.
 */
package com.book.weaponRead.mine;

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
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.FollowBarAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.presenter.MyFollowPresenter;
import com.book.weaponRead.presenter.view.MyFollowView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.util.List;

public class MyFollowActivity extends BaseActivity<MyFollowPresenter> implements MyFollowView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    private FollowBarAdapter barAdapter;
    /**
     * One-based number of the page most recently requested; the callbacks read it to tell a first
     * load from an appended page.
     */
    private int page = 1;
    /**
     * Holds only the rows of the latest page-1 response; later pages go to the adapter alone.
     */
    private List<FollowBean> list;
    /**
     * Index of the row whose follow action is in flight, or -1 when none; onActFollowSuccess
     * reloads only while it is set.
     */
    private int pos = -1;

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText(R.string.my_follow);
        // Pull-down refresh stays off, and load-more stays off until onFollowSuccess sees that the
        // server holds more rows than are kept.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        barAdapter = new FollowBarAdapter(lv_content,R.layout.item_exper, ParamContent.EXPERTS);
        lv_content.setAdapter(barAdapter);
        initListener();
        // Results of this first request arrive in onFollowSuccess or onFollowError.
        mPresenter.getMyFollowPage(ParamContent.EXPERTS,page);
    }

    private void initListener(){
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request so the callbacks know which page is in
                // flight; they lower it again on failure.
                page++;
                mPresenter.getMyFollowPage(ParamContent.EXPERTS,page);
            }
        });
        barAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(null!=list&&list.size()>=position){
                    // A row with status 1 is not opened; a short toast is shown instead.
                    if (list.get(position).getStatus()!=1){
                        JumpUtils.goExpertDetail(mContext,list.get(position).getTargetId());
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });
        barAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if(null!=list&&list.size()>=position){
                    // Remembering the row tells onActFollowSuccess that a response belongs to a
                    // tap made here.
                    pos = position;
                    mPresenter.actFollow(list.get(position).getTargetId(),1,ParamContent.EXPERTS);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @OnClick(R.id.iv_back)
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onFileSuccess(File file) {

    }

    @Override
    public void onFileError(String msg) {

    }

    @Override
    public void onFollowSuccess(FollowData data) {
        if(null!=data&&null!=data.getList()&&data.getList().size()>0){
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<FollowBean> list1 = data.getList();
            // Page 1 replaces both the kept list and the adapter data; any other page is only
            // appended to the adapter.
            if(page==1){
                list = list1;
                barAdapter.setData(list);
            }else {
                barAdapter.addMoreData(list1);
            }
            // Load-more stays on while the server's total count differs from the size of the kept
            // list, e.g. total 25 against 10 kept rows leaves it on.
            if(data.getTotalCount()==list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if(page!=1){
            --page;
            ll_refresh.setEnableLoadMore(false);
        }else {
            // An empty first page hides the list and shows the empty view.
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }
        // Both finish calls run so whichever indicator is spinning is closed on every path.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String str) {
        // A failed first page keeps the counter at 1; a failed later page rolls it back, so
        // failing on page 3 leaves 2 and the next pull asks for 3 again.
        if(page!=1){
            --page;
        }
        ToastUtils.showLong(str);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object o) {
        // Responses with no tap pending are ignored; otherwise the whole list is reloaded from
        // page 1 and the pending index cleared.
        if(-1!=pos){
            page = 1;
            mPresenter.getMyFollowPage(ParamContent.EXPERTS,page);
            pos = -1;
        }
    }

    @Override
    public void onLikeSuccess() {

    }
}
