/*
 * Shows the video recommendation page. initData sets up four lists and their click handlers, then
 * lazyLoad asks the presenter for the index data once. onSuccess spreads the returned
 * VideoIndexData over a banner, a featured newest video with a horizontal strip of the remaining
 * newest ones, a two-column ranking grid, and two-column like and publish grids. onSuccess also
 * keeps the lists that the click handlers index into, so a tap on a list item opens video detail
 * with type 1 for the item at that position.
 */
package com.book.weaponRead.video.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.VideoAdapter;
import com.book.weaponRead.adapter.VideoHAdapter;
import com.book.weaponRead.adapter.VideoRankAdapter;
import com.book.weaponRead.base.LazyFragment;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.StatisticsReadBean;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoIndexData;
import com.book.weaponRead.main.RankActivity;
import com.book.weaponRead.presenter.RecommendVideoPresenter;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.TextColorSizeHelper;
import com.book.weaponRead.view.SelectableRoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 功能:  推荐fragment
 */

public class RecommendVideoFragment extends LazyFragment<RecommendVideoPresenter> implements RecommendVideoPresenter.RecommendVideoView {


    /**
     * Views filled in by RecommendVideoFragment_ViewBinding from fra_recommend_video and set back
     * to null by its unbind, so they can only be used while the binding is live.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_new_class)
    LinearLayout ll_new_class;
    @BindView(R.id.rl_new)
    RelativeLayout rl_new;
    @BindView(R.id.iv_new_img)
    SelectableRoundedImageView iv_new_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.lv_new_class)
    RecyclerView lv_new_class;

    @BindView(R.id.lv_class_rank)
    RecyclerView lv_class_rank;

    @BindView(R.id.ll_hot_class)
    LinearLayout ll_hot_class;
    @BindView(R.id.lv_hot_class)
    RecyclerView lv_hot_class;
    @BindView(R.id.ll_like_class)
    LinearLayout ll_like_class;
    @BindView(R.id.lv_like_class)
    RecyclerView lv_like_class;
    @BindView(R.id.tv_rank_tip)
    TextView tv_rank_tip;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;

    /**
     * First item of the newest list, shown in the featured card. It stays null until onSuccess
     * gets a non-empty newest list, which is why the card click checks it.
     */
    private VideoBean newBean;
    private VideoHAdapter newAdapter;
    private VideoAdapter likeAdapter, hotAdapter;
    private VideoRankAdapter rankAdapter;

    /**
     * Lists from the last onSuccess, held so the click handlers can map an adapter position back
     * to a VideoBean or StatisticsReadBean id. They are null before the first response.
     */
    private List<VideoBean> newList, likeList, hotList;
    private List<StatisticsReadBean> rankList;

    @Override
    protected RecommendVideoPresenter createPresenter() {
        return new RecommendVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_recommend_video;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        // The adapters are created before initListener, which attaches click listeners to them and
        // would fail on null adapters. Like, hot and rank use two-column grids; the newest strip
        // scrolls horizontally.
        likeAdapter = new VideoAdapter(lv_like_class);
        lv_like_class.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_like_class.setAdapter(likeAdapter);

        hotAdapter = new VideoAdapter(lv_hot_class);
        lv_hot_class.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_hot_class.setAdapter(hotAdapter);

        rankAdapter = new VideoRankAdapter(lv_class_rank);
        lv_class_rank.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_class_rank.setAdapter(rankAdapter);

        newAdapter = new VideoHAdapter(lv_new_class);
        lv_new_class.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lv_new_class.setAdapter(newAdapter);


        initListener();

        // isPre marks the views as ready. lazyLoad only fetches when the fragment is also visible,
        // so this call may return without making a request.
        isPre = true;
        lazyLoad();
    }

    /**
     * Each listener reads the list field set in onSuccess, so positions in the newest strip count
     * from the second newest item: tapping position 0 opens newest item 1. The null checks skip
     * clicks made before any data has arrived.
     */
    private void initListener() {
        newAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (newList != null && newList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, newList.get(position).getId(), 1);
            }
        });

        rankAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (rankList != null && rankList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, rankList.get(position).getId(), 1);
            }
        });
        hotAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (hotList != null && hotList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, hotList.get(position).getId(), 1);
            }
        });

        likeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (likeList != null && likeList.size() >= position)
                    JumpUtils.goVideoDetail(mContext, likeList.get(position).getId(), 1);
            }
        });


    }


    @Override
    protected void lazyLoad() {
        // Fetches only when the views are ready (isPre) and the fragment is visible. Clearing
        // isPre after the request means later calls do nothing until initData sets it again.
        if (!isPre || !isVisible) {
            return;
        }
        mPresenter.videoIndex();
        isPre = false;
    }


    /**
     * Handles the two views wired by the binding class. The featured card opens its video only
     * once newBean is loaded, and the rank icon starts RankActivity with a bundle holding pos = 1.
     */
    @OnClick({R.id.rl_new, R.id.iv_rank})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new://最新课程

                if (newBean != null)
                    JumpUtils.goVideoDetail(mContext, newBean.getId(), 1);
                break;
            case R.id.iv_rank://排行榜

                Bundle bundle = new Bundle();
                bundle.putInt("pos", 1);
                startActivity(RankActivity.class, bundle);
                break;
        }
    }


    /**
     * Hides the banner for a null or empty list. Otherwise it builds a fresh image adapter on each
     * call, which loads each BannerData image URL into its holder and hands the tapped BannerData
     * to JumpUtils.jumpBanner.
     */
    private void setBanner(List<BannerData> list) {
        if (list != null && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter adapter = new BannerImageAdapter<BannerData>(list) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            adapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            // addBannerLifecycleObserver registers this fragment as the banner's lifecycle owner.
            banner.setAdapter(adapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(VideoIndexData videoIndexData) {
        // A null response changes nothing, so the previous content stays on screen.
        if (videoIndexData != null) {
            setBanner(videoIndexData.getBanner());

            // Stored before any view is updated, so the click handlers see the same lists the
            // adapters are given.
            likeList = videoIndexData.getLike();
            hotList = videoIndexData.getPublish();
            rankList = videoIndexData.getTop();

            // Splits newest into the featured item and the rest. With four items, item 0 fills the
            // card and subList(1, 4) gives items 1 to 3 for the strip; with one item, the strip
            // gets an empty list. subList is a view over the response list, not a copy.
            if (videoIndexData.getNewest() != null && videoIndexData.getNewest().size() > 0) {
                newBean = videoIndexData.getNewest().get(0);
                rl_new.setVisibility(View.VISIBLE);
                lv_new_class.setVisibility(View.VISIBLE);
                newList = videoIndexData.getNewest().subList(1, videoIndexData.getNewest().size());
                newAdapter.setData(newList);

                ImageUtil.loadImage(newBean.getVideoImg(), iv_new_img);
                // color parses to opaque white. background, read as AARRGGBB, is black with alpha
                // 0x60, and radius is 5dp converted to pixels.
                int color = Color.parseColor("#ffffff");
                int background = Color.parseColor("#60000000");
                int radius = SizeUtils.dp2px(5);
                // The title text is the category name, a space, then the video name. The category
                // name is also passed alone in the array argument, together with 12sp converted to
                // pixels.
                String s = newBean.getCategory1Name() + " " + newBean.getVideoName();
                String[] strings = {newBean.getCategory1Name()};
                tv_title.setText(TextColorSizeHelper.getTextSpan(mContext, SizeUtils.sp2px(12),
                        color, background, radius, s, "", strings));
                tv_author.setText(newBean.getTeacherName());
                // videoInfo is parsed as HTML, so tags in it render as formatting rather than as
                // literal text.
                tv_desc.setText(Html.fromHtml(newBean.getVideoInfo()));
            } else {
                rl_new.setVisibility(View.GONE);
                lv_new_class.setVisibility(View.GONE);
            }

            // The rank tip, icon and grid are shown or hidden together, so the rank icon can only
            // be tapped when there is rank data.
            if (rankList != null && rankList.size() > 0) {
                tv_rank_tip.setVisibility(View.VISIBLE);
                iv_rank.setVisibility(View.VISIBLE);
                lv_class_rank.setVisibility(View.VISIBLE);
                rankAdapter.setData(videoIndexData.getTop());
            } else {
                tv_rank_tip.setVisibility(View.GONE);
                iv_rank.setVisibility(View.GONE);
                lv_class_rank.setVisibility(View.GONE);
            }

            // The like and publish grids are refilled on every non-null response, whatever their
            // contents; their ll_ wrapper layouts keep their current visibility.
            likeAdapter.setData(videoIndexData.getLike());
            hotAdapter.setData(videoIndexData.getPublish());
        }
    }
}
