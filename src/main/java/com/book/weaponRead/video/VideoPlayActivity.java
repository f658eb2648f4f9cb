/*
 * Plays one video, chosen by the "id" intent extra, and shows its details below the player.
 * initData keeps the screen on, prepares three fixed tab titles, registers both player views and
 * asks the presenter for the video source. onVideoSuccess stores the result, builds the three
 * detail pages and picks a player by platform type: "qy" uses ll_video with the video URL, any
 * other type uses tv_video with the CC id. videoType is recorded so onDestroy pauses and releases
 * the same player that was used. Rotation to landscape hides the detail area, and back in
 * landscape first returns to portrait.
 */
package com.book.weaponRead.video;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.VideoDetailData;
import com.book.weaponRead.presenter.VideoDetailPresenter;
import com.book.weaponRead.presenter.view.VideoDetailView;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.CommentFragment;
import com.book.weaponRead.video.fragment.NotesFragment;
import com.book.weaponRead.video.fragment.PlayDescFragment;
import com.book.weaponRead.view.supervideoview.SuperVideoView2;
import com.book.weaponRead.view.supervideoview.SuperVideoView4;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.uitl.SnackbarUtil;

public class VideoPlayActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_video)
    SuperVideoView2 tv_video;

    @BindView(R.id.ll_video)
    SuperVideoView4 ll_video;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    private  Snackbar snackbar;

    /**
     * Stays null until a non-null VideoDetailData arrives, so onDestroy then takes its non-"qy"
     * branch.
     */
    private String videoType;

    private String id;

    private boolean isVerticalScreen = true;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    private VideoDetailData data;

    @Override
    protected int getLayoutId() {
        return R.layout.act_video_play;
    }

    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    protected void initData() {

        //设置屏幕一直亮着
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The launching intent must carry extras holding the "id" string. The same id is used to
        // fetch the source and is passed to whichever player starts.
        id = getIntent().getExtras().getString("id");

        ll_tab.setTabIndicatorFullWidth(false);

        //添加内容
        mChannels.add(new Channel("详情", "1"));
        // These titles must stay in the same order as the fragments added in initVPData: details,
        // notes, comments.
        mChannels.add(new Channel("讲义", "2"));
        mChannels.add(new Channel("评论", "3"));

        // Both players are registered up front because the player to use is only known once the
        // response arrives.
        tv_video.register(this);
        ll_video.register(this);


        // The details, tabs and playback all start from onVideoSuccess, not from here.
        mPresenter.getVideoSource(id);
    }

    /**
     * Fills the header texts and builds the three detail pages. It runs once per successful
     * response and appends to mFragments each time.
     */
    private void initVPData(VideoDetailData data){

        tv_time.setText(data.getCreateDate());
        tv_title.setText(data.getSourceName());
        tv_info.setText("主讲人: " + data.getTeacherName());

        mFragments.add(new PlayDescFragment(data));
        mFragments.add(new NotesFragment(data));
        mFragments.add(new CommentFragment(data.getId()));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With three channels the limit is 3, so no detail page is ever destroyed while swiping.
        vp_content.setOffscreenPageLimit(mChannels.size());

        LayUtil.setTabView(mContext,ll_tab,vp_content);

        // Linking the tab strip builds the tabs from the adapter's pages, so it must follow
        // setAdapter.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
    }

    //权限获取
    private void initPermission(){

        //RxPermissions
        RxPermissions rxPermissions = new RxPermissions(VideoPlayActivity.this);

        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            snackbar = SnackbarUtil.LongSnackbar(ll_root,"权限说明：用于下载本地图书，图片，资源等场景",1);
            snackbar.show();
        }

        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (snackbar !=null){

                            snackbar.dismiss();
                        }

                        if (permission.granted && data !=null) {

                            // 用户已经同意该权限
                            tv_video.setVisibility(View.VISIBLE);
                            ll_video.setVisibility(View.GONE);
                            tv_video.setVideoPath(data.getCcId(), id, data.getUserViewLongSec());

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            showToast("部分权限未获取!!");
                            VideoPlayActivity.this.finish();

                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            showToast("部分权限未获取!!");
                            VideoPlayActivity.this.finish();
                        }


                    }
                });


    }

    /**
     * Only the back icon is bound here; it closes the activity without the orientation check that
     * onBackPressed makes.
     */
    @OnClick({R.id.iv_back})
    void onClick(){

        finish();
    }

    @Override
    public void onActFollowSuccess(Object result) {

    }

    @Override
    public void onVideoSuccess(VideoDetailData data) {


        // A null result leaves the page without details or playback.
        if (data !=null){

            // The response is stored in a field before anything else uses it.
            this.data = data;
            initVPData(data);

            videoType = data.getPlatType();

            // The constant is placed first so a null platform type falls to the else branch
            // instead of throwing.
            if ("qy".equals(data.getPlatType())){
                tv_video.setVisibility(View.GONE);
                ll_video.setVisibility(View.VISIBLE);

                // The id and the user's viewed-seconds value from the response are passed along
                // with the URL.
                ll_video.setVideoPath(data.getVideoUrl(),id,data.getUserViewLongSec());

            }else {
                tv_video.setVisibility(View.VISIBLE);
                ll_video.setVisibility(View.GONE);
                // Any type other than "qy" plays by CC id through tv_video.
                tv_video.setVideoPath(data.getCcId(), id, data.getUserViewLongSec());
            }
        }

    }

    private long startTime;

    @Override
    protected void onResume() {
        super.onResume();

        startTime = System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the keep-screen-on flag set in initData.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Releases only the player chosen in onVideoSuccess; a playing player is paused first, and
        // onDestroy runs on the chosen player either way.
        if ("qy".equals(videoType)){

            if (ll_video != null && ll_video.player != null && ll_video.player.isPlaying()){

                ll_video.onVPause2();
            }

            ll_video.onDestroy();
        }else {

            if (tv_video != null && tv_video.player != null && tv_video.player.isPlaying()){

                tv_video.onVPause2();
            }
            tv_video.onDestroy();
        }


    }

    /**
     * 在这里修改返回操作默认操作
     */
    @Override
    public void onBackPressed() {

        // In landscape, back forces portrait instead of leaving. isVerticalScreen is only updated
        // in onConfigurationChanged, so the next back press after the rotation closes the page.
        if (!isVerticalScreen) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 当屏幕旋转时将会调用此方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait shows the title, info, time, divider, tabs and pager again. Any other
        // orientation hides all six, so only the player area remains in the layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isVerticalScreen = true;

            tv_title.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            ll_tab.setVisibility(View.VISIBLE);
            vp_content.setVisibility(View.VISIBLE);
        } else {
            isVerticalScreen = false;

            tv_title.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            ll_tab.setVisibility(View.GONE);
            vp_content.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key events go to tv_video first and are consumed if it handles them. ll_video is never
        // asked, even for "qy" videos.
        if (tv_video.onKeyDown(keyCode,event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
