/*
 * Shows a paged list of live sessions, filtered by rows of horizontal tags above it. The filter is
 * held in four fields, status, courseType, firstCateId and lastCateId, and every getLivePage call
 * sends these. Tapping a tag updates one of the fields, resets page to 1 and requests again.
 * onGetLivePageSuccess then replaces or appends rows depending on page. onCategorySuccess fills
 * the first-level tags and rebuilds the second row through setTag2Data. In that case tag2List
 * changes from course types to subcategories. Booking uses pos in the same way as in
 * LiveList2Fragment.
 */
package com.book.weaponRead.live.fragment;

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
import com.book.weaponRead.adapter.LiveAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.LiveBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.presenter.LivePresenter;
import com.book.weaponRead.presenter.view.LiveView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.StaticUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends LazyFragment<LivePresenter> implements LiveView {

    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;

    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private TagAdapter tag3Adapter;
    private LiveAdapter liveAdapter;

    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    private List<CategoryData> tag3List;
    private List<LiveBean> liveList;

    private String firstCateId;
    private String lastCateId;
    /**
     * Holds the id of the selected row in tag3List and is sent as the status argument.
     */
    private String status;
    /**
     * Starts as the id of the first entry in tag2List, "single".
     */
    private String courseType; //专题/公开课
    private int page = 1; //分页页码
    private int fIndex = 0; //一级标签选中位置
    private int pos = -1; //预约修改的 item 位置
    private int cIndex = 0; //专题/公开课选中位置

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_class_list;
    }

    @Override
    protected void initData() {

        // Pull-to-refresh is off; lists reload only through tag taps, category results and
        // load-more.
        ll_refresh.setEnableRefresh(false);

        // All three tag rows scroll horizontally and start with their first row selected.
        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        // The first-level row gets no data in initData; only onCategorySuccess fills tag1List.
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);
        //直播没有第一级
        lv_tag_1.setVisibility(View.GONE);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);

        liveAdapter = new LiveAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(liveAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();

        // These ids are what courseType carries; setTag2Data later replaces these entries with
        // category children.
        tag2List.add(new CategoryData("single", "公开课"));
        tag2List.add(new CategoryData("course", "专题讲座"));

        // These ids are sent unchanged as the status argument.
        tag3List.add(new CategoryData("1", "正在直播"));
        tag3List.add(new CategoryData("0", "直播预告"));
        tag3List.add(new CategoryData("3", "直播回放"));

        tag2Adapter.setData(tag2List);
        tag3Adapter.setData(tag3List);

        initListener();

        isPre = true;
        // These must be set before lazyLoad, which sends them, and they match the index 0 given to
        // each TagAdapter.
        courseType = tag2List.get(0).getId();
        status = tag3List.get(0).getId();

        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Sends one request only when both flags are set, then clears isPre.
        if (isPre && isVisible) {
            mPresenter.getLivePage(page,status,courseType,firstCateId,lastCateId);
            isPre = false;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no list loaded yet this asks for page 1; otherwise it asks for the page
                // after the current one.
                page = liveList == null ? 1 : page + 1;
                mPresenter.getLivePage(page,status,courseType,firstCateId,lastCateId);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //重置分页
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                // Reads the category at the tapped index of tag1List, which onCategorySuccess
                // filled.
                firstCateId = tag1List.get(fIndex).getId();
                // Rebuilds the second row and lastCateId first; the request that follows passes
                // "0" as the course type rather than courseType.
                setTag2Data();
                //重新读取列表
                mPresenter.getLivePage(page,status,"0",firstCateId,lastCateId);
            }
        });

        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //重置分页
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;
                // The id comes from whatever tag2List holds at that moment: a course type at
                // first, or a subcategory id after setTag2Data.
                courseType = tag2List.get(cIndex).getId();
                //重新读取列表
                mPresenter.getLivePage(page,status,courseType,firstCateId,lastCateId);
            }
        });

        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                //重置分页
                page = 1;
                tag3Adapter.setSelectedList(position);
                // Unlike the other rows, the index is used directly and not stored in a field.
                status = tag3List.get(position).getId();
                //重新读取列表
                mPresenter.getLivePage(page,status,courseType,firstCateId,lastCateId);
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position){
                    int status = liveList.get(position).getStatus();
                    // "course" rows open the detail screen; other rows leave the destination to
                    // StaticUtil.setLiveJump.
                    if ("course".equals(liveList.get(position).getCourseType())){
                        JumpUtils.goLiveDetail(mContext,liveList.get(position).getLiveId());
                        return;
                    }
                    StaticUtil.setLiveJump(mContext,status,liveList.get(position).getViewUrl(),liveList.get(position).getLiveId());
                }
            }
        });

        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_order){
                    //预约
                    if (liveList != null && liveList.size() >= position){
                        // Already-booked rows send nothing, so pos is left unchanged.
                        if (!liveList.get(position).isHasApp()){
                            pos = position;
                            mPresenter.actSaveApp(liveList.get(position).getId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Rebuilds tag2List from the children of the first-level category at fIndex and resets
     * lastCateId.
     */
    protected void setTag2Data() {
        //切换标签2
        tag2List.clear();
        if (tag1List != null && tag1List.get(fIndex) != null && tag1List.get(fIndex).getChildren() != null) {
            // The leading "all" entry has an empty id, so lastCateId becomes "" and the selection
            // returns to index 0.
            tag2List.add(new CategoryData("", getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setSelectedList(0);
            lv_tag_2.setVisibility(View.VISIBLE);
        } else {
            // With no children, the second row is hidden and the filter on the last category is
            // cleared.
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void onCategorySuccess(List<CategoryData> o) {
        // A null or empty response leaves the existing tags and list untouched.
        if (o != null && o.size() > 0){
            tag1List.clear();
            // An "all" entry with an empty id goes first, so firstCateId starts as "".
            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(o);
            firstCateId = tag1List.get(0).getId();
            //获取二级数据
            setTag2Data();
            //刷新直播列表
            mPresenter.getLivePage(page,status,courseType,firstCateId,lastCateId);
        }
    }

    @Override
    public void onGetLivePageSuccess(LiveData o) {
        // A non-empty result shows the list and hides the empty view.
        if (o != null && o.getList() != null && o.getList().size() > 0){
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);

            List<LiveBean> list = o.getList();
            // Page 1 replaces the adapter's data and liveList; later pages are appended through
            // the adapter.
            if (page == 1){
                liveList = list;
                liveAdapter.setData(liveList);
            }else {
                liveAdapter.addMoreData(list);
            }
            // Load-more stays enabled until the server's total count equals the size of liveList.
            if (o.getTotalCount() == liveList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        }else if (page != 1){
            // An empty later page keeps the loaded items and steps the page back.
            page -= 1;
        }else {
            // A null or empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Runs on every outcome so that no loading indicator is left spinning.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetLiveError(String o) {
        // Stepping back a failed later page makes the next load-more retry that page.
        if (page != 1){
            page -= 1;
        }
        ToastUtils.showLong(o);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveAppSuccess(Object o) {
        // Updates the row saved when the booking was sent, then clears the marker.
        if (pos != -1){
            liveAdapter.changeStatus(pos);
        }
        pos = -1;
    }
}
