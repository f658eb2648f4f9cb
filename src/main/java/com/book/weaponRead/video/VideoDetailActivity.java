/*
 * Shows one video's detail screen. initData reads the id and type extras, sets three tab labels
 * and asks the presenter for the video. The presenter's onVideoSuccess callback then fills the
 * header, builds the three tab fragments and sets the save icon from the follow state. Tapping the
 * save icon sends a follow request through the same presenter, and onActFollowSuccess flips the
 * local flag, swaps the icon and posts a sticky update event. The tab pages can exist only after
 * the detail arrives, because each fragment is built from fields of that response.
 */
package com.book.weaponRead.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.presenter.VideoDetailPresenter;
import com.book.weaponRead.presenter.view.VideoDetailView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.ClassListFragment;
import com.book.weaponRead.video.fragment.RelevantVideoFragment;
import com.book.weaponRead.video.fragment.VideoDescFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailView {

    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;

    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * mFragments and mChannels are parallel: the adapter pairs fragment i with channel i for its
     * tab title, so both must keep the order 详情, 目录, 同类课程.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    @BindView(R.id.iv_img)
    ImageView iv_img;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_class_num)
    TextView tv_class_num;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.tv_play_num)
    TextView tv_play_num;

    /**
     * Whether the current video is saved. It is loaded from the detail response and flipped only
     * after a follow request succeeds, and it picks both the save icon and the value sent by the
     * next tap.
     */
    private boolean hasFollowed;

    /**
     * type is only handed on to RelevantVideoFragment; id is used for the detail fetch, the follow
     * request and the related-videos page.
     */
    private int type;
    private String id;


    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    protected void initData() {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.mipmap.logo_save_white);
        // Expects the launching intent to carry extras with "id" and "type"; getExtras() returns
        // null when there are no extras, and this line would then throw.
        id=getIntent().getExtras().getString("id");
        type=getIntent().getExtras().getInt("type");
        ll_tab.setTabIndicatorFullWidth(false);

        mChannels.add(new Channel("详情", "1"));
        mChannels.add(new Channel("目录", "2"));
        mChannels.add(new Channel("同类课程", "3"));

        // The fragments are built later, in onVideoSuccess, because they need fields of the
        // fetched detail.
        mPresenter.getVideo(id);
    }

    /**
     * Builds the three fragments from the detail data and attaches them to the pager and tab bar,
     * appending to mFragments in the same order as mChannels.
     */
    private void initVPData(VideoDetailData data) {
        mFragments.add(new VideoDescFragment(data));
        mFragments.add(new ClassListFragment(data.getId()));
        mFragments.add(new RelevantVideoFragment(data.getCategory1Id(),id,type));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        // Opens on index 1, the 目录 tab, rather than the first tab.
        vp_content.setCurrentItem(1);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                if (hasFollowed) {
                    // Sends 1 while hasFollowed is true and 0 otherwise. The flag and icon change
                    // only in onActFollowSuccess, so a failed request leaves both as they were.
                    mPresenter.actFollow(id, 1, ParamContent.VIDEO);
                }else{
                    mPresenter.actFollow(id, 0, ParamContent.VIDEO);
                }
                break;
        }
    }

    @Override
    public void onVideoSuccess(VideoDetailData data) {
        initVPData(data);
        ImageUtil.loadImage(data.getVideoImg(), iv_img);
        tv_title.setText(data.getVideoName());
        tv_num.setText(data.getViewNum() + "次播放");
        if (data.getRelatedExperts() != null && data.getRelatedExperts().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.getRelatedExperts().size(); i++) {
                builder.append(data.getRelatedExperts().get(i).getName() + "  ");
            }
        }
        tv_name.setText(data.getTeacherName());
        tv_class_num.setText("共" + data.getSourceNum() + "讲  " + data.getCreateDate());
        // The icon is set from the server's follow state so the first tap sends the matching
        // value.
        hasFollowed = data.getHasFollowed();
        if (hasFollowed) {
            iv_right.setImageResource(R.mipmap.logo_save_white_press);
        } else {
            iv_right.setImageResource(R.mipmap.logo_save_white);
        }
    }

    @Override
    public void onActFollowSuccess(Object data) {
        hasFollowed = !hasFollowed;
        // A sticky post is kept by EventBus, so screens that subscribe later still receive the
        // follow change.
        EventBus.getDefault().postSticky(Contents.UPDATEVIDEO);
        if (hasFollowed) {
            iv_right.setImageResource(R.mipmap.logo_save_white_press);
        } else {
            iv_right.setImageResource(R.mipmap.logo_save_white);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_detail;
    }
}
