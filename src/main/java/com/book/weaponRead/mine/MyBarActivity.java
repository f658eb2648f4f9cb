/*
 * Lists the post bars the user follows, one page at a time, through MyFollowPresenter with
 * ParamContent.POSTBAR. The page counter moves ahead before each load-more request and moves back
 * when a later page fails or comes back empty. onFollowSuccess chooses between the empty view and
 * the list, and decides whether load-more stays on. Tapping a row opens the bar unless its status
 * is 1. Tapping a child view asks the presenter to act on the follow, after which page 1 is
 * reloaded. A sticky UPDATEEXPERT event also reloads page 1.
 */
package com.book.weaponRead.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.MyBarAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的贴吧
 * */
public class MyBarActivity extends BaseActivity<MyFollowPresenter> implements MyFollowView {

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
    private MyBarAdapter barAdapter;
    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;
    /**
     * Position of a pending follow action, or -1 when none is pending; onActFollowSuccess reloads
     * only when it is set.
     */
    private int pos = -1;
    /**
     * Assigned only from page 1, and row taps are checked against its size.
     */
    private List<FollowBean> list;

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("我的贴吧");
        // Pull-to-refresh stays off the whole time. Load-more is turned on only after a page shows
        // that more items remain.
        ll_refresh.setEnableRefresh(false);
        ll_refresh.setEnableLoadMore(false);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.addItemDecoration(BGADivider.newBitmapDivider()
                .setSizeDp(1)
                .setColorResource(R.color.color_FAFAFA, false));
        lv_content.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        barAdapter =new MyBarAdapter(lv_content);
        lv_content.setAdapter(barAdapter);
        initListener();
        mPresenter.getMyFollowPage(ParamContent.POSTBAR, page);
    }
    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves ahead before the request, and onFollowSuccess or onFollowError
                // steps it back if that page brings nothing.
                page = page + 1;
                mPresenter.getMyFollowPage(ParamContent.POSTBAR, page);
            }
        });
        barAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores taps on positions outside list.
                if(null!=list&&list.size()>position){
                    String id =list.get(position).getTargetId();
                    // Status 1 shows the of_the_shelf message instead of opening the bar.
                    if(1!=list.get(position).getStatus()){
                        JumpUtils.goBarPostList(mContext,id);
                    }else{
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });
        barAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if(null!=list&&list.size()>position){
                    // Remembers the row, so onActFollowSuccess knows that a request of its own has
                    // finished.
                    pos =position;
                    mPresenter.actFollow(list.get(position).getTargetId(),1,ParamContent.POSTBAR);
                }
            }
        });
    }
    @OnClick({R.id.iv_back})
    void onClick() {
       finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_list;
    }

    @Override
    public void onLikeSuccess() {
    }


    @Override
    public void onFollowSuccess(FollowData data) {
        // An empty or missing first page shows the empty view and hides the list. An empty later
        // page keeps the list, rolls page back by one and stops load-more.
        if(null==data||null==data.getList()||data.getList().size()<=0){
            if(page==1){
                view_empty.setVisibility(View.VISIBLE);
                ll_refresh.setVisibility(View.GONE);
            }else{
                page--;
                ll_refresh.setEnableLoadMore(false);
            }
        }else{
            view_empty.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
            List<FollowBean> mData = data.getList();
            if(page==1){
                // Page 1 replaces the adapter data; later pages are appended.
                list=mData;
                barAdapter.setData(mData);
            }else{
                barAdapter.addMoreData(mData);
            }
            // Load-more stays on while the total differs from list's size. For example, a total of
            // 20 with 10 in list keeps it on, while 10 with 10 turns it off.
            if(data.getTotalCount()==list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }
        // Both finish calls run on every path, so neither the refresh indicator nor the load-more
        // indicator is left spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String msg) {
        // A failed first load shows the empty view. A failed later page only undoes the page
        // increment and keeps what is already shown.
        if(page==1){
            view_empty.setVisibility(View.VISIBLE);
            ll_refresh.setVisibility(View.GONE);
        }else{
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object result) {
        // Reloads from page 1 so the list reflects the change, then clears pos.
        if(-1!=pos){
            page=1;
            mPresenter.getMyFollowPage(ParamContent.POSTBAR, page);
            pos=-1;
        }
    }

    @Override
    public void onFileError(String msg) {

    }

    @Override
    public void onFileSuccess(File result) {

    }

    /**
     * Sticky, so a matching string posted before this subscriber registers is still delivered. It
     * runs on the main thread and reloads page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        if (string.equals(Contents.UPDATEEXPERT)) {
            page = 1;
            mPresenter.getMyFollowPage(ParamContent.POSTBAR, page);
        }
    }
}
