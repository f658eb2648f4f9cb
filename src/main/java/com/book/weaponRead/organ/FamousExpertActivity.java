/*
 * Shows a page with a banner carousel, a two-column grid of videos and a vertical list of experts,
 * each filled by its own presenter request. The three requests are sent together on start and
 * again on pull-to-refresh. Each list or banner callback either fills its section or hides it,
 * then ends the refresh animation. A follow tap on an expert row records the row in expertPos and
 * sends a follow or unfollow request. onActFollowSuccess uses that index to flip the row's flag,
 * and it, showError and a new expert page all reset it to -1 so later taps are accepted.
 */
package com.book.weaponRead.organ;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ExpertAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.CompanyData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.HotExpertPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.video.VideoListActivity;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.RectangleIndicator2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 名家领读
 */
public class FamousExpertActivity extends BaseActivity<HotExpertPresenter> implements HotExpertPresenter.HotExpertView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.ll_video_more)
    LinearLayout ll_video_more;

    @BindView(R.id.lv_video)
    RecyclerView lv_video;

    @BindView(R.id.ll_expert_more)
    LinearLayout ll_expert_more;

    @BindView(R.id.lv_expert)
    RecyclerView lv_expert;

    @BindView(R.id.ll_refresh)
    SmartRefreshLayout ll_refresh;

    /**
     * Adapter for the video grid, plus the list last delivered by onGetVideoSuccess; the grid's
     * click handler looks up ids by position in this list, so it must match what the adapter
     * shows.
     */
    private VideoHAdapter hotBookAdapter;
    private List<VideoBean> hotBookList;
    /**
     * Adapter for the expert list, plus its backing list; the list is replaced only when a
     * non-empty page arrives, so after an empty or failed reload it still holds the earlier rows
     * while the section is hidden.
     */
    private ExpertAdapter adapter;
    private List<CompanyBean> list;
    /**
     * Index of the expert row whose follow request is in flight; -1 means none. A follow tap is
     * ignored while a request is in flight.
     */
    private int expertPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.act_famous_expert;
    }

    /**
     * The presenter is given this activity as its view, which is how the on...Success and
     * on...Error callbacks below reach it.
     */
    @Override
    protected HotExpertPresenter createPresenter() {
        return new HotExpertPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("名家领读");
        // Load-more stays off because every request on this page asks only for page 1.
        ll_refresh.setEnableLoadMore(false);
        hotBookAdapter = new VideoHAdapter(lv_video);
        lv_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_video.setAdapter(hotBookAdapter);
        adapter = new ExpertAdapter(lv_expert);
        lv_expert.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_expert.setAdapter(adapter);
        // A tap on a video opens its detail screen using the id taken from hotBookList at the
        // tapped position.
        hotBookAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // hotBookList is null until the first non-empty video page arrives, so taps before
                // then do nothing.
                if (hotBookList != null && hotBookList.size() >= position) {
                    JumpUtils.goVideoDetail(mContext, hotBookList.get(position).getId(),1);
                }
            }
        });
        // A tap on an expert row opens that expert's detail screen by id.
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (list != null && list.size() >= position) {
                    JumpUtils.goExpertDetail(mContext, list.get(position).getId());
                }
            }
        });
        // Of the row's child views, only the follow button is handled; other child clicks fall
        // through.
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.tv_follow) {
                    if (-1 == expertPos && list != null && list.size() >= position) {
                        expertPos = position;
                        // The value sent depends on the row's current flag: 1 when already
                        // followed, 0 when not. The row itself is not changed here;
                        // onActFollowSuccess inverts the flag once the request succeeds.
                        if (list.get(position).isHasFollow()) {
                            mPresenter.actFollow(list.get(position).getId(), 1, ParamContent.EXPERTS);
                        } else {
                            mPresenter.actFollow(list.get(position).getId(), 0, ParamContent.EXPERTS);
                        }
                    }
                }
            }
        });
        // Refresh repeats the same three requests as the first load; whichever callback returns
        // first calls finishRefresh, so the spinner stops at the first response, not the last.
        ll_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.bannerList(ParamContent.EXPERTS);
                mPresenter.videoGetPage(1);
                mPresenter.getCompanyPage(1, ParamContent.EXPERTS, "1");
            }
        });
        // The three requests are independent and each callback touches only its own section, so
        // they can complete in any order.
        mPresenter.bannerList(ParamContent.EXPERTS);
        mPresenter.videoGetPage(1);
        mPresenter.getCompanyPage(1, ParamContent.EXPERTS, "1");
    }

    /**
     * A fresh Bundle per click carries the extras for the next screen: search and the full expert
     * list get companyType EXPERTS, the full video list gets recommendFlag "related", and back
     * just closes this screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.ll_video_more, R.id.ll_expert_more})
    void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                bundle.putString("companyType", ParamContent.EXPERTS);
                startActivity(SearchExpertActivity.class, bundle);
                break;
            case R.id.ll_video_more:
                bundle.putString("recommendFlag", "related");
                startActivity(VideoListActivity.class, bundle);
                break;
            case R.id.ll_expert_more:
                bundle.putString("companyType", ParamContent.EXPERTS);
                startActivity(ExpertListActivity.class, bundle);
                break;
        }
    }

    /**
     * A non-empty page replaces hotBookList and the grid data and shows the section; a null or
     * empty page hides the grid and its "more" link but leaves hotBookList as it was.
     */
    @Override
    public void onGetVideoSuccess(VideoData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_video.setVisibility(View.VISIBLE);
            ll_video_more.setVisibility(View.VISIBLE);
            hotBookList = data.getList();
            hotBookAdapter.setData(hotBookList);
        } else {
            lv_video.setVisibility(View.GONE);
            ll_video_more.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * A failed video load hides the video section and ends the refresh, keeping any earlier
     * hotBookList.
     */
    @Override
    public void onGetVideoError(String msg) {
        lv_video.setVisibility(View.GONE);
        ll_video_more.setVisibility(View.GONE);
        ll_refresh.finishRefresh();
    }

    /**
     * Each success, including each refresh, builds a new banner adapter over the given list; every
     * slide loads its image through ImageUtil and a tap hands the slide's BannerData to
     * JumpUtils.jumpBanner.
     */
    @Override
    public void onBannerSuccess(List<BannerData> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2 adapter = new BannerImageAdapter2<BannerData>(bannerList) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData mData, int position, int size) {
                    ImageUtil.loadImage(mData.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The cast matches the adapter's element type, since the adapter was built
                    // from a List<BannerData>.
                    BannerData bannerData = (BannerData) data;
                    JumpUtils.jumpBanner(mContext, bannerData);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            banner.setIndicatorGravity(1);
            // addBannerLifecycleObserver ties the banner to this activity's lifecycle.
            banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    @Override
    public void onCompanyPageSuccess(CompanyData data) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            lv_expert.setVisibility(View.VISIBLE);
            ll_expert_more.setVisibility(View.VISIBLE);
            // expertPos is cleared because any pending index points into the old list; a follow
            // response that arrives after this is then ignored by onActFollowSuccess.
            expertPos = -1;
            list = data.getList();
            adapter.setData(list);
        } else {
            lv_expert.setVisibility(View.GONE);
            ll_expert_more.setVisibility(View.GONE);
        }
        ll_refresh.finishRefresh();
        ll_refresh.finishLoadMore();
    }

    /**
     * A failed expert load hides the expert section and ends the refresh, leaving list unchanged.
     */
    @Override
    public void onCompanyPageError(String msg) {
        lv_expert.setVisibility(View.GONE);
        ll_expert_more.setVisibility(View.GONE);
        ll_refresh.finishRefresh();
    }

    /**
     * Example: tapping follow on row 2 of an unfollowed expert sets expertPos to 2 and sends 0; on
     * success row 2's flag becomes true, only that row is redrawn, expertPos returns to -1, and
     * the sticky event reaches subscribers that register later as well.
     */
    @Override
    public void onActFollowSuccess(Object rsp) {
        //刷新关注状态
        if (-1 != expertPos) {
            list.get(expertPos).setHasFollow(!list.get(expertPos).isHasFollow());
            adapter.notifyItemChanged(expertPos);
            expertPos = -1;
            //发送更新专家列表标记
            EventBus.getDefault().postSticky(Contents.UPDATEEXPERT);
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Follow and banner failures both arrive here; a failed follow frees the follow buttons.
        expertPos = -1;
    }


}
