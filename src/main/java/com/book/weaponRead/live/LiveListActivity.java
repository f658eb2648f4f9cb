/*
 * Shows a paged list of live sessions filtered by a status row and two category rows, and sends
 * each filter change and each load-more to LivePresenter.getLivePage with the current page, status
 * and category ids. The presenter answers through the LiveView callbacks. onGetLivePageSuccess
 * replaces or appends list data depending on page, and onGetLiveError steps the page back.
 * onCategorySuccess rebuilds the first category row, and onSaveAppSuccess updates the row whose
 * booking was requested. The fields page, status, firstCateId, lastCateId and pos are shared
 * between the click handlers and these callbacks, so each filter click resets page to 1 before
 * requesting.
 */
package com.book.weaponRead.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.LiveAdapter;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.base.BaseActivity;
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

/**
 * 直播列表
 */
public class LiveListActivity extends BaseActivity<LivePresenter> implements LiveView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;
    @BindView(R.id.lv_tag_1)
    RecyclerView lv_tag_1;
    @BindView(R.id.lv_tag_2)
    RecyclerView lv_tag_2;
    @BindView(R.id.lv_tag_3)
    RecyclerView lv_tag_3;
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Adapters for the three horizontal filter rows; a click marks the chosen tag through
     * setSelectedList before the new request is sent.
     */
    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private TagAdapter tag3Adapter;
    private LiveAdapter liveAdapter;

    /**
     * tag1List gets an "all" entry with an empty id, followed by the categories from
     * onCategorySuccess; tag2List is rebuilt from the children of the selected first-level entry.
     */
    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    private List<CategoryData> tag3List;
    /**
     * Holds the list object given with the first page; later pages go to the adapter through
     * addMoreData and are not assigned here.
     */
    private List<LiveBean> liveList;

    private String status;//状态:0=即将开播, 1=正在直播, 3=直播回放
    private String firstCateId;//一级分类
    private String lastCateId;//最后分类

    /**
     * The 1-based page of the last request. It is reset to 1 on each filter change and incremented
     * on load-more. It is stepped back when a later page fails or comes back empty.
     */
    private int page = 1;
    /**
     * fIndex indexes tag1List and cIndex indexes tag2List for the selected category in each row.
     */
    private int fIndex = 0;
    /**
     * Position whose booking request is pending, or -1 when none; it is set before actSaveApp and
     * cleared in onSaveAppSuccess.
     */
    private int pos = -1;
    private int cIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_list;
    }

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(SearchLiveActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        tv_top_title.setText("直播讲座");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        iv_right.setVisibility(View.VISIBLE);
        // Pull-to-refresh is off, so only load-more at the bottom of the list sends further
        // requests.
        ll_refresh.setEnableRefresh(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10));
        params.bottomMargin = 0;

        view_line.setVisibility(View.GONE);
        //分类适配器
        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);

        //列表适配器
        liveAdapter = new LiveAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_content.setAdapter(liveAdapter);

        //分类数据
        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();

        //tag3分类数据
        tag3List = new ArrayList<>();
        // The order matters: the first entry, "3", becomes the initial status read at the end of
        // initData.
        tag3List.add(new CategoryData("3", "直播回放"));//状态:0=即将开播, 1=正在直播, 3=直播回放
        tag3List.add(new CategoryData("0", "即将开播"));
        tag3List.add(new CategoryData("1", "正在直播"));


        // Both category rows start hidden; the status row is the only filter shown at first.
        lv_tag_1.setVisibility(View.GONE);
        lv_tag_2.setVisibility(View.GONE);
        tag3Adapter.setData(tag3List);
        lv_tag_3.setPadding(0,SizeUtils.dp2px(5),0,0);
        initListener();

        status = tag3List.get(0).getId();
        // First request: page 1, status "3", and both category ids still null because nothing has
        // assigned them yet.
        mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no first page has been stored yet, load-more restarts at page 1 instead of
                // advancing.
                page = liveList == null ? 1 : page + 1;
                mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
            }
        });

        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Marks the new first-level selection and stores its id. setTag2Data then rebuilds
                // the second row and resets lastCateId, so the request carries the new first-level
                // id with the second level reset.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(fIndex).getId();
                setTag2Data();

                mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
            }
        });

        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Only lastCateId changes here; firstCateId and status keep their current values.
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex=position;
                lastCateId = tag2List.get(cIndex).getId();
                mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
            }
        });

        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag3Adapter.setSelectedList(position);
                // Changing status keeps both category ids and restarts from page 1.
                status = tag3List.get(position).getId();
                mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
            }
        });

        liveAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (liveList != null && liveList.size() >= position) {
                    int tag = liveList.get(position).getStatus();
                    // Items of course type open the detail screen by live id; all others go to
                    // StaticUtil.setLiveJump with the item's status, view URL and live id.
                    if ("course".equals(liveList.get(position).getCourseType())){
                        JumpUtils.goLiveDetail(mContext, liveList.get(position).getLiveId());
                    }else {
                        StaticUtil.setLiveJump(mContext, tag, liveList.get(position).getViewUrl(), liveList.get(position).getLiveId());
                    }
                }
            }
        });

        liveAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.tv_order:
                        // A booking is sent only for an item not yet booked (isHasApp false). The
                        // position is remembered so the success callback can update that row.
                        if (liveList != null && liveList.size() >= position && !liveList.get(position).isHasApp()){
                            pos = position;
                            mPresenter.actSaveApp(liveList.get(position).getId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onGetLivePageSuccess(LiveData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<LiveBean> list = data.getList();
            // Page 1 replaces both liveList and the adapter data; any later page is appended to
            // the adapter.
            if (page == 1) {
                liveList = list;
                liveAdapter.setData(list);
            } else {
                liveAdapter.addMoreData(list);
            }
            // Load-more is turned off once the total count equals liveList's size. For example, if
            // the first page brings 10 items and the total count is 10, load-more is off; if it
            // brings 10 of 25, load-more stays on.
            if (data.getTotalCount() == liveList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else{
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page > 1) {
            // A null or empty later page keeps the loaded items and steps the page back.
            page--;
        } else {
            // A null or empty first page hides the list and shows the empty view.
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every outcome, so the layout's loading indicator always stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetLiveError(String error) {
        // A failed later page steps page back, so the next load-more asks for the same page again;
        // a failed first page stays at 1.
        if (page != 1) {
            page--;
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onSaveAppSuccess(Object result) {
        // changeStatus updates the adapter row at pos only when a booking was pending; pos is then
        // cleared either way.
        if (pos != -1) {
            liveAdapter.changeStatus(pos);
        }
        pos = -1;
    }

    /**
     * 获取两级分类数据
     *
     */
    @Override
    public void onCategorySuccess(List<CategoryData> categories) {
        // Null or empty categories leave the first row and the filters unchanged. Otherwise an
        // "all" entry with an empty id is placed first and chosen as firstCateId, and the list is
        // requested again with the current page.
        if (categories != null && categories.size() > 0) {
            tag1List.clear();

            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(categories);
            firstCateId = tag1List.get(0).getId();

            tag1Adapter.setData(tag1List);
            mPresenter.getLivePage(page, status, "", firstCateId, lastCateId);
        }
    }

    protected void setTag2Data() {
        tag2List.clear();
        // fIndex must be a valid index into tag1List. When that entry has children, the second row
        // gets an "all" entry with an empty id, which is selected and becomes lastCateId.
        // Otherwise lastCateId becomes "" and the row is hidden.
        if(tag1List!=null && tag1List.get(fIndex)!=null && tag1List.get(fIndex).getChildren()!=null) {
            tag2List.add(new CategoryData("", getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId=tag2List.get(0).getId();
            tag2Adapter.setSelectedList(0);
            lv_tag_2.setVisibility(View.VISIBLE);
        } else {
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        }
    }
}
