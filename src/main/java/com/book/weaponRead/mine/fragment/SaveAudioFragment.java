/*
 * Shows the user's followed items as a paged list: a vertical list when type is
 * ParamContent.AUDIO, and a three-column grid otherwise. Pages come from
 * MyFollowPresenter.getMyFollowPage(type, page). They are requested on the first visible load, on
 * pull-to-refresh, on load-more, after an unfollow succeeds, and on UPDATEAUDIO or LOGIN events
 * from EventBus. Every trigger except load-more resets page to 1. A long press opens a
 * confirmation dialog that calls actFollow. The EventBus registration made in initData is removed
 * in onDestroyView.
 */
package com.book.weaponRead.mine.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.FollowBookAdapter;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.FollowBean;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.presenter.MyFollowPresenter;
import com.book.weaponRead.presenter.view.MyFollowView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveAudioFragment extends LazyFragment<MyFollowPresenter> implements MyFollowView{

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private String type;
    private FollowBookAdapter adapter;
    /**
     * The 1-based page last requested; load-more raises it, the error and empty-page paths lower
     * it, and the other triggers reset it to 1.
     */
    private int page = 1;
    /**
     * Set only by a first-page result; item clicks, long presses and the total-count check all
     * read it.
     */
    private List<FollowBean> list;

    public SaveAudioFragment(){}

    public SaveAudioFragment(String string){
        this.type = string;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_refresh;
    }

    @Override
    protected MyFollowPresenter createPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void initData() {
        // Because the subscriber is sticky, the most recent sticky String event is delivered at
        // registration, so onEvent can issue a request before lazyLoad runs.
        EventBus.getDefault().register(this);
        ll_refresh.setEnableRefresh(true);
        ll_refresh.setEnableLoadMore(false);
        // Margins depend on the layout: 15, 10, 10 dp (left, top, right) for the audio list, and
        // 10, 20, 10 dp for the grid.
        SmartRefreshLayout.LayoutParams params =new SmartRefreshLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        if (ParamContent.AUDIO.equals(type)){
            params.setMargins(SizeUtils.dp2px(15),SizeUtils.dp2px(10),SizeUtils.dp2px(10),0);
            adapter = new FollowBookAdapter(lv_content,R.layout.item_book_v);
            lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        }else {
            params.setMargins(SizeUtils.dp2px(10),SizeUtils.dp2px(20),SizeUtils.dp2px(10),0);
            adapter = new FollowBookAdapter(lv_content);
            lv_content.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        lv_content.setLayoutParams(params);
        lv_content.setAdapter(adapter);
        initListener();
        isPre = true;
        lazyLoad();
    }

    private void initListener() {
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onFollowSuccess replace the list rather than append to it.
                page = 1;
                mPresenter.getMyFollowPage(type,page);
            }
        });
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page ++;
                mPresenter.getMyFollowPage(type,page);
            }
        });

        adapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
            @Override
            public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
                if (list!=null&&list.size()>position){
                    showDialog(list.get(position).getTargetSourceType(), list.get(position).getTargetId());
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list!=null&&list.size()>position){
                    // Items with status 1 only show a toast; any other status opens the detail
                    // screen, passing the fragment's type.
                    if (list.get(position).getStatus() != 1) {
                        JumpUtils.goAudioDetail(mContext
                                , list.get(position).getTargetId(), list.get(position).getTargetSourceType(),type);
                    } else {
                        ToastUtils.showShort(R.string.of_the_shelf);
                    }
                }
            }
        });
    }

    /**
     * The parameter type shadows the field; here it is the item's target source type, and that
     * value is what actFollow receives.
     */
    public void showDialog(String type,String workId) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_book, null);//引进布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        //使用下面方法得到的宽度会随着屏幕方向的改变发生不适应的现象
        int width = wm.getDefaultDisplay().getWidth() / 3 * 2;
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(dialogView);
        // Touches outside the dialog are ignored, so only the two buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        LinearLayout dialog_sure = (LinearLayout) dialogView.findViewById(R.id.dialog_linear_sure);
        TextView textView= (TextView) dialogView.findViewById(R.id.texttitles);
        textView.setText("确认要删除此书吗?");
        dialog_sure.setOnClickListener(view -> {
            // The list is not changed here; it reloads from page 1 when onActFollowSuccess is
            // called.
            mPresenter.actFollow(workId,1,type);
            dialog.cancel();

        });
        LinearLayout dialog_cancle = (LinearLayout) dialogView.findViewById(R.id.dialog_linear_cancle);
        dialog_cancle.setOnClickListener(v -> {
            dialog.cancel();
        });
    }

    @Override
    protected void lazyLoad() {
        if (isPre && isVisible){
            isPre = false;
            mPresenter.getMyFollowPage(type,page);
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onFollowSuccess(FollowData workBaseData) {
        // A null or empty first page shows the empty view. An empty later page steps page back.
        if (workBaseData!=null&&workBaseData.getList()!=null&&workBaseData.getList().size()>0) {
            view_empty.setVisibility(View.GONE);
            lv_content.setVisibility(View.VISIBLE);
            List<FollowBean> works = workBaseData.getList();
            if (page == 1) {
                list = works;
                adapter.setData(list);
            } else {
                adapter.addMoreData(works);
            }

            // Load-more stays on while the server total differs from the first-page list's size,
            // for example 30 total against 12 held.
            if (workBaseData.getTotalCount() == list.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page != 1) {
            // An empty later page rolls the counter back, so the next load-more asks for the same
            // page again.
            page--;
        }else {
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onFollowError(String msg) {
        // Only a later page rolls back; a failed first page keeps whatever views are already
        // shown.
        if (page!=1){
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onActFollowSuccess(Object bean) {
        page = 1;
        mPresenter.getMyFollowPage(type,page);
    }

    @Override
    public void onFileSuccess(File file) {

    }

    @Override
    public void onFileError(String msg) {

    }

    @Override
    public void onLikeSuccess() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // LOGOUT only switches to the empty view, leaving the adapter data and page unchanged.
        if(event.equals(Contents.UPDATEAUDIO)||event.equals(Contents.LOGIN)) {
            page = 1;
            mPresenter.getMyFollowPage(type,page);
        }else if(event.equals(Contents.LOGOUT)){
            view_empty.setVisibility(View.VISIBLE);
            lv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initData, so events stop before the bound
        // views are released.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
