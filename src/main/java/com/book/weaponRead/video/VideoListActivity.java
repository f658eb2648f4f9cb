/*
 * Lists videos page by page, either for a fixed recommendation mode chosen by the intent or
 * filtered by a two-level category picker. In category mode the presenter first returns the
 * category list. That list fills the first tag row and, through setTag2Data, the second row from
 * the selected parent's children; only then is a page requested. Every list request goes through
 * videoGetPage with the shared page, firstCateId, lastCateId and recommendFlag fields. Results
 * come back in onGetVideoSuccess or onGetVideoError, which replace or append the list and keep
 * page in step with what actually loaded.
 */
package com.book.weaponRead.video;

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

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TagAdapter;
import com.book.weaponRead.adapter.VideoAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.VideoListPresenter;
import com.book.weaponRead.presenter.view.VideoListView;
import com.book.weaponRead.utils.JumpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 1：精选视频（recommendFlag="hot"）  2:热门领读(recommendFlag="related")  3:重磅上新(recommendFlag="new")  4:按传入的id和title(recommendFlag="hotMain")
 * 其他：显示分类标签
 */
public class VideoListActivity extends BaseActivity<VideoListPresenter> implements VideoListView {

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

    private TagAdapter tag1Adapter;
    private TagAdapter tag2Adapter;
    private TagAdapter tag3Adapter;

    private List<CategoryData> tag1List;
    private List<CategoryData> tag2List;
    private List<CategoryData> tag3List;

    /**
     * Current 1-based page, shared by every request. It is reset to 1 on each filter change,
     * advanced by load more, and stepped back when a later page is empty or fails.
     */
    private int page = 1;
    /**
     * Category filters sent with each request. They stay null in the fixed modes, except hotMain,
     * which takes firstCateId from the "id" extra. They are "" when an 全部 tag is selected.
     */
    private String firstCateId;
    private String lastCateId;
    /**
     * Read with a default of "", so a missing extra falls into the category mode. A tap on the
     * third tag row overwrites it with that tag's id.
     */
    private String recommendFlag;

    private VideoAdapter videoAdapter;
    private List<VideoBean> videoList;


    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected void initData() {
        recommendFlag = getIntent().getExtras().getString("recommendFlag", "");
        iv_right.setImageResource(R.mipmap.icon_small_search);
        // Pull-to-refresh is off; only load-more paging is used.
        ll_refresh.setEnableRefresh(false);

        // Gives the divider a full-width 10dp height with no bottom margin; the fixed modes hide
        // it again below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10));
        layoutParams.bottomMargin = 0;
        view_line.setLayoutParams(layoutParams);

        tag1Adapter = new TagAdapter(lv_tag_1, 0);
        lv_tag_1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_1.setAdapter(tag1Adapter);

        tag2Adapter = new TagAdapter(lv_tag_2, 0);
        lv_tag_2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_2.setAdapter(tag2Adapter);

        tag3Adapter = new TagAdapter(lv_tag_3, 0);
        lv_tag_3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        lv_tag_3.setAdapter(tag3Adapter);

        videoAdapter = new VideoAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(videoAdapter);

        tag1List = new ArrayList<>();
        tag2List = new ArrayList<>();
        tag3List = new ArrayList<>();
        // The third row offers 热门 with id "1" and 最新 with id "0", but it is hidden here.
        tag3List.add(new CategoryData("1", "热门"));
        tag3List.add(new CategoryData("0", "最新"));
        lv_tag_3.setVisibility(View.GONE);

        // Listeners are attached before any request, so load more and tag taps work as soon as
        // data arrives.
        initListener();

        // The fixed modes hide the category row, divider and search icon and request page 1 at
        // once. The last branch shows them and waits for the category list, whose callback makes
        // the first page request.
        if ("hot".equals(recommendFlag)) {
            lv_tag_1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_top_title.setText("精选视频");
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        } else if ("related".equals(recommendFlag)) {
            lv_tag_1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_top_title.setText("热门领读");
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        } else if ("new".equals(recommendFlag)) {
            lv_tag_1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_top_title.setText("重磅上新");
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        } else if ("hotMain".equals(recommendFlag)) {
            firstCateId=getIntent().getExtras().getString("id");
            lv_tag_1.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
            tv_top_title.setText(getIntent().getExtras().getString("title"));
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        } else {
            lv_tag_1.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            tv_top_title.setText(R.string.txt_video);
            mPresenter.getCategoryList(ParamContent.VIDEO);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_book_list;
    }

    /**
     * fIndex is the selected first-level tag; setTag2Data uses it to pick whose children fill the
     * second row.
     */
    private int fIndex = 0;
    private int cIndex = 0;

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                startActivity(SearchVideoActivity.class);
                break;
        }
    }

    private void initListener() {
        ll_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If no page has loaded yet, videoList is null and paging restarts at 1. Otherwise
                // it asks for the next page, for example 2 after page 1.
                page = videoList == null ? 1 : page + 1;
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag1Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A first-level tap restarts at page 1 and rebuilds the second row for the new
                // parent, which resets lastCateId. Only then does it request, so the old child
                // filter is not sent with the new parent.
                page = 1;
                tag1Adapter.setSelectedList(position);
                fIndex = position;
                firstCateId = tag1List.get(position).getId();
                setTag2Data();
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag2Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Narrows by the tapped second-level tag while keeping the current firstCateId.
                page = 1;
                tag2Adapter.setSelectedList(position);
                cIndex = position;
                lastCateId = tag2List.get(position).getId();
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        tag3Adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                page = 1;
                tag3Adapter.setSelectedList(position);
                // Replaces recommendFlag with "1" or "0" from tag3List for this request and all
                // later ones.
                recommendFlag = tag3List.get(position).getId();
                mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Opens the tapped video's detail screen, passing 1 as the type.
                if (videoList != null && videoList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getId(), 1);
            }
        });
    }


    /**
     * Rebuilds the second row from the children of tag1List[fIndex], prefixed with an 全部 entry
     * whose id is "". It selects that entry, so lastCateId becomes "". If the parent has no
     * children, the row is hidden and lastCateId is still "". It reads tag1List.get(fIndex), so
     * that index must already exist.
     */
    protected void setTag2Data() {
        tag2List.clear();
        if (tag1List != null && tag1List.get(fIndex) != null && tag1List.get(fIndex).getChildren() != null) {
            tag2List.add(new CategoryData("", getString(R.string.txt_all)));
            tag2List.addAll(tag1List.get(fIndex).getChildren());
            lastCateId = tag2List.get(0).getId();
            tag2Adapter.setData(tag2List);
            tag2Adapter.setSelectedList(0);
            lv_tag_2.setVisibility(View.VISIBLE);
        } else {
            lastCateId = "";
            lv_tag_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> data) {
        // A null or empty category list makes no request, so nothing loads in category mode.
        if (data != null && data.size() > 0) {
            tag1List.clear();
            // Index 0 is an 全部 entry with id "", so the first request is sent with firstCateId ""
            // and the row's first tag stands for all categories.
            tag1List.add(new CategoryData("", getString(R.string.txt_all)));
            tag1List.addAll(data);
            firstCateId = tag1List.get(0).getId();
            tag1Adapter.setData(tag1List);
            setTag2Data();
            mPresenter.videoGetPage(page, firstCateId, lastCateId, recommendFlag);
        }
    }

    @Override
    public void onGetVideoSuccess(VideoData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_content.setVisibility(View.VISIBLE);
            view_empty.setVisibility(View.GONE);
            List<VideoBean> vData = data.getList();
            // Page 1 replaces the list; later pages are appended to the adapter.
            if (page == 1) {
                videoList = vData;
                videoAdapter.setData(videoList);
            } else {
                videoAdapter.addMoreData(vData);
            }
            // Load more is turned off once the held count equals totalCount, for example 20 of 20,
            // and back on otherwise.
            if(data.getTotalCount()==videoList.size()){
                ll_refresh.setEnableLoadMore(false);
            }else {
                ll_refresh.setEnableLoadMore(true);
            }
        } else if (page != 1) {
            // An empty later page undoes the increment: if page 3 comes back empty, page returns
            // to 2 and the next load more asks for 3 again. An empty first page shows the empty
            // view instead.
            page--;
        } else {
            lv_content.setVisibility(View.GONE);
            view_empty.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every path, so the paging indicator always stops.
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoError(String msg) {
        // A failed later page rolls page back the same way as an empty one; a failed first page
        // keeps page at 1.
        if (page != 1) {
            page--;
        }
        ToastUtils.showLong(msg);
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onGetVideoListSuccess(List<VideoBean> data) {

    }
}
