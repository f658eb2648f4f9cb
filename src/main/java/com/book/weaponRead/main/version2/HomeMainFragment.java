/*
 * Hosts the home screen: a search bar, an organisation button, a now-playing icon and a tab strip
 * over five pages (home, e-books, audiobooks, videos, columns). initData builds the pages and
 * registers with EventBus. Three sticky main-thread subscribers then drive the play icon's
 * animation, a flag that blocks header clicks, the header buttons on login or logout, and which
 * tab is selected. Stored preference values decide whether the organisation button and play icon
 * show and where a tap on the play icon leads. The registration is dropped in onDestroyView,
 * before the base onDestroyView runs.
 */
package com.book.weaponRead.main.version2;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.audio.AudioList3Fragment;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.book.BookList3Fragment;
import com.book.weaponRead.book.BookUrlActivity;
import com.book.weaponRead.book.topic.TopicListFragment;
import com.book.weaponRead.main.MessageActivity;
import com.book.weaponRead.main.NewOrgActivity;
import com.book.weaponRead.mine.LoginActivity;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList3Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *首页第一课堂
 */
public class HomeMainFragment extends BaseFragment {
    @BindView(R.id.ll_search)  LinearLayout ll_search;

    @BindView(R.id.iv_message)
    ImageView iv_message;//首页写在界面上的消息按钮

    /**
     * Organisation button, shown only for a logged-in user with a non-empty stored ORGNAME.
     */
    @BindView(R.id.tv_new_org)  ImageView tv_new_org;
    @BindView(R.id.ll_tab)  TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.iv_play)
    ImageView iv_play;//正在播放的图标





    /**
     * Pages and their tab titles are matched by index, so both lists must keep the same length and
     * order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Set by a PRISHOW string event and cleared by PRIHIDE; while true, header taps post ISSHOWPRI
     * instead of acting.
     */
    private boolean isShowPri=false;
    /**
     * Frame animation drawn by iv_play, started and stopped by setImg.
     */
    private AnimationDrawable animationDrawable;


    @Override
    protected int getLayoutId() {
        return R.layout.fra_find_new;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; this screen makes no requests through one.
        return null;
    }

    @Override
    protected void initData() {
        // Registering delivers the most recent sticky PlayEvent, String and CommEvent at once, as
        // well as later posts, so the play icon's animation is taken first.
        animationDrawable= (AnimationDrawable) iv_play.getDrawable();
        EventBus.getDefault().register(this);
        ll_tab.setTabIndicatorFullWidth(false);
        // The message button is hidden in both branches; only the organisation button depends on
        // being logged in with a non-empty ORGNAME.
        if (MainApplication.isLogin()&&!"".equals(SPUtils.getInstance().getString(Contents.ORGNAME))){
            iv_message.setVisibility(View.GONE);
            tv_new_org.setVisibility(View.VISIBLE);
        }else {
            iv_message.setVisibility(View.GONE);
            tv_new_org.setVisibility(View.GONE);
        }

        // Titles and fragments are added in the same order, so tab i labels page i; for example,
        // tab 1 is the BookList3Fragment page.
        mChannels.add(new Channel("首页", ""));
        mChannels.add(new Channel( "电子书", ""));
        mChannels.add(new Channel( "有声书", ""));
        mChannels.add(new Channel( "视频", ""));
        mChannels.add(new Channel("专栏", ""));
        mFragments.add(new NewHomeFragment());
        mFragments.add(new BookList3Fragment());
        mFragments.add(new AudioList3Fragment());
        mFragments.add(new VideoList3Fragment());
        mFragments.add(new TopicListFragment(""));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // An off-screen limit equal to the channel count (5) keeps every page alive once created
        // instead of rebuilding it on a swipe.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext,ll_tab,vp_content);
        // Links the tab strip and the pager so that selecting either one moves the other.
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);


        getShowStatus();


    }

    /**展示正在播放的图标*/
    private void getShowStatus(){
        // The icon shows only when a ZHANGYUEVOICEID other than the default -1 or a non-null
        // VOICEID is stored and the user is logged in; for example, a stored id of 42 while logged
        // out still hides it.
        int zyVoiceId = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
        String voiceId = SPUtils.getInstance().getString(Contents.VOICEID, null);
        boolean isShow=-1!=zyVoiceId||voiceId!=null;
        if (isShow&&MainApplication.isLogin()){
            iv_play.setVisibility(View.VISIBLE);
        }else {
            iv_play.setVisibility(View.GONE);
        }
    }

    /**正在播放图片动画*/
    private void setImg(boolean isPlay){
        // Any PlayEvent makes the icon visible, even if getShowStatus hid it.
        iv_play.setVisibility(View.VISIBLE);
        if(isPlay){
            animationDrawable.start();
        }else{
            // Stopping keeps whatever frame was showing, so frame 0 is selected to reset the icon.
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);

        }
    }

    @OnClick({R.id.ll_search,R.id.iv_message,R.id.tv_new_org,R.id.iv_play})
    void onClick(View view){
        // Checked before the switch, so none of the four buttons works while the flag is set.
        if (isShowPri){
            EventBus.getDefault().post(Contents.ISSHOWPRI);
            return;
        }
        switch (view.getId()){
            case R.id.ll_search:
                startActivity(SearchAllActivity2.class);
                break;
            case R.id.iv_message://消息
                if( MainApplication.isLogin()){
                    startActivity(MessageActivity.class);
                }else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_new_org://组织机构
                // Copies the stored ORGKEY into the shared BaseContent.orgKey so the value is in
                // place before NewOrgActivity starts.
                BaseContent.orgKey=SPUtils.getInstance().getString(Contents.ORGKEY);
                startActivity(NewOrgActivity.class);
                break;
            case R.id.iv_play:
                String voiceId = SPUtils.getInstance().getString(Contents.VOICEID, null);
                int voicePos = SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS, 0);
                int zyVoiceId = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID,-1);
                // A stored ZHANGYUEVOICEID takes priority and opens BookUrlActivity as an
                // audiobook. Otherwise VOICEID resumes playback at VOICEPLAYPOS (default 0). With
                // neither stored, the tap does nothing.
                if (-1!=zyVoiceId){
                    Bundle bundle=new Bundle();
                    bundle.putString("sourceType", ParamContent.ZYABOOK);
                    bundle.putString("id", String.valueOf(zyVoiceId));
                    bundle.putString("type", "abook");
                    startActivity(BookUrlActivity.class,bundle);
                }else {
                    if (voiceId!=null){
                        JumpUtils.goVideoPlay(mContext,voiceId,voicePos);
                    }

                }



                break;
        }
    }

    /**
     * Runs on the main thread because it changes the ImageView and its animation.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {

        setImg(event.isPlaying());

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

        // An unrecognised string is ignored. The null checks below keep the LOGIN and LOGOUT cases
        // from touching views after unbind has set them to null.
        if (event.equals(Contents.PRISHOW)){
            isShowPri=true;
        }else if (Contents.PRIHIDE.equals(event)){
            isShowPri=false;
        }else if (event.equals(Contents.LOGOUT)){
            if (iv_message!=null&&tv_new_org!=null){
                tv_new_org.setVisibility(View.GONE);
                iv_message.setVisibility(View.GONE);
            }
        }else if (Contents.LOGIN.equals(event)){
            if (iv_message!=null&&tv_new_org!=null) {
                // The organisation button is first shown and then hidden again unless the user is
                // logged in with a non-empty ORGNAME, which matches the check in initData.
                iv_message.setVisibility(View.GONE);
                tv_new_org.setVisibility(View.VISIBLE);
                if (MainApplication.isLogin()&&!"".equals(SPUtils.getInstance().getString(Contents.ORGNAME))){
                    tv_new_org.setVisibility(View.VISIBLE);
                }else {
                    tv_new_org.setVisibility(View.GONE);
                }
            }

        }
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        // showIndex picks a page by position, so 1 selects the e-book page. vp_content is checked
        // because the views may already be unbound.
        if (event.type.equals(Contents.HOMETAB)){
            if (vp_content!=null){
                vp_content.setCurrentItem(event.showIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base call stops events from reaching this fragment while its
        // views are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
