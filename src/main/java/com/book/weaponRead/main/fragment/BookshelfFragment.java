/*
 * Shows the bookshelf: two tabs, for saved e-books and for saved audio books (SaveAudioFragment
 * given ParamContent.ABOOK), plus a play icon that resumes the last item played. Icon visibility
 * is read from SPUtils preferences. The icon shows only for a logged-in user who has a stored
 * Contents.ZHANGYUEVOICEID book id or a stored Contents.VOICEID path. Tapping it reopens that
 * item, and the book id takes priority over the path. Sticky PlayEvents from EventBus, registered
 * in onActivityCreated and unregistered in onDestroyView, start or stop the icon's frame
 * animation. That animation depends on the drawable captured in initData.
 */
package com.book.weaponRead.main.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.application.MainApplication;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.PlayEvent;
import com.book.weaponRead.book.BookUrlActivity;
import com.book.weaponRead.mine.fragment.SaveAudioFragment;
import com.book.weaponRead.mine.fragment.SaveBookFragment;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookshelfFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fra_subscribe;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    /**
     * Parallel lists: page i of mFragments is shown under the title from mChannels at index i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private List<Channel> mChannels = new ArrayList<>();
    /**
     * Set from iv_play's drawable in initData; setImg depends on it, so a PlayEvent handled before
     * initData would find it null.
     */
    private AnimationDrawable animationDrawable;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

        tv_title.setText("书架");

        ll_tab.setTabIndicatorFullWidth(false);
        mChannels.add(new Channel(getString(R.string.txt_e_book), "1"));
        mChannels.add(new Channel(getString(R.string.txt_a_book), "2"));


        mFragments.add(new SaveBookFragment());

        mFragments.add(new SaveAudioFragment(ParamContent.ABOOK));

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the two channels keeps both shelf pages alive across tab switches.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);

        // The cast needs iv_play's drawable to be an AnimationDrawable; any other drawable makes
        // it throw ClassCastException.
        animationDrawable = (AnimationDrawable) iv_play.getDrawable();
        // Sets the icon's initial visibility from stored state before any PlayEvent arrives.
        getShowStatus();
    }

    /**
     * Shows the icon when either stored value is present and the user is logged in. Example: the
     * id is -1 (absent) and a path is stored, logged in, so the icon is VISIBLE. If both are
     * absent, or the user is logged out, the icon is GONE.
     */
    private void getShowStatus(){
        int BookId = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
        String videoPath = SPUtils.getInstance().getString(Contents.VOICEID, null);
        boolean flag = false;
        if(-1 != BookId || videoPath != null)
            flag = true;
        if(flag && MainApplication.isLogin()){
            iv_play.setVisibility(View.VISIBLE);
        }else{
            iv_play.setVisibility(View.GONE);
        }
    }

    /**
     * Always makes the icon visible, even if getShowStatus hid it, so any PlayEvent shows it.
     */
    private void setImg(boolean isPlay){
        iv_play.setVisibility(View.VISIBLE);
        if(isPlay)
            animationDrawable.start();
        else{
            // Stopping alone would freeze the icon on whatever frame was current; selecting frame
            // 0 resets it to its resting image.
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    @OnClick({R.id.iv_play})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // The -1 and null defaults mark "nothing stored"; the saved position defaults to
                // 0, which starts playback from the beginning.
                int BookId = SPUtils.getInstance().getInt(Contents.ZHANGYUEVOICEID, -1);
                String videoPath = SPUtils.getInstance().getString(Contents.VOICEID, null);
                int VoicePosition = SPUtils.getInstance().getInt(Contents.VOICEPLAYPOS, 0);
                // When both a book id and a path are stored, only the book branch runs. It passes
                // the int id as a string, with the source type ParamContent.ZYABOOK and type
                // "abook", to BookUrlActivity.
                if(-1 != BookId){
                    Bundle bundle = new Bundle();
                    bundle.putString("sourceType", ParamContent.ZYABOOK);
                    bundle.putString("id", String.valueOf(BookId));
                    bundle.putString("type", "abook");
                    startActivity(BookUrlActivity.class, bundle);
                } else if(videoPath != null){
                    JumpUtils.goVideoPlay(mContext, videoPath, VoicePosition);
                }
                break;
        }
    }

    /**
     * Sticky delivery hands over the last posted PlayEvent when the fragment registers, so the
     * icon matches a playback state set before this screen existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        LogUtils.e("走这里了吗");
        setImg(event.isPlaying());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated so the bus drops this fragment when its
        // view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
