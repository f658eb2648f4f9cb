/*
 * Shows two ranking pages, a book list fragment and a video list fragment, in a tabbed ViewPager
 * with a drop-down for choosing a rank type. initData builds the fragments and tabs, opens the
 * page given by the "pos" extra and creates the popup. Clicking ll_type shows that popup, and a
 * chosen type updates the label and is pushed to both fragments at once. The arrow icon switches
 * to up while the popup is open and back to down when it is dismissed.
 */
package com.book.weaponRead.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.book.BookRankListFragment;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoRankListFragment;
import com.book.weaponRead.view.popup.RankTypePopup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity {


    /**
     * Created in initData. onClick checks it for null, so a click on ll_type before initData has
     * run does nothing.
     */
    private RankTypePopup rankTypePopup;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;

    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;

    /**
     * Index of the page opened first: 0 for the book fragment and 1 for the video fragment,
     * matching their order in mFragments.
     */
    private int pos;
    /**
     * Both fragments are kept as fields so the type listener can update them directly rather than
     * through the adapter.
     */
    private BookRankListFragment bookRankListFragment;
    private VideoRankListFragment videoRankListFragment;
    @Override

    protected int getLayoutId() {
        return R.layout.act_rank;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back,R.id.ll_type})
    void onClick(View v){
        // Both ids reach this handler through the @OnClick annotation and the binding class.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                if (rankTypePopup!=null){
                    iv_type.setImageResource(R.mipmap.logo_up);
                    // dp2px turns 10 dp into px and the result is passed as the x and y offsets.
                    // At density 3 that is 30 px.
                    int dp_10 = SizeUtils.dp2px(10);
                    rankTypePopup.showAsDropDown(ll_type,dp_10,dp_10);
                }
                break;
        }
    }
    @Override
    protected void initData() {
        // getExtras() must be non-null, so callers have to pass extras. A missing pos key gives 0
        // and opens the first page.
        pos = getIntent().getExtras().getInt("pos");
        // The channel list and the fragment list are built in the same order, index 0 then 1, and
        // handed to the adapter together.
        mChannels.add(new Channel("图书榜","1"));
        mChannels.add(new Channel("课程榜","2"));
        bookRankListFragment = new BookRankListFragment();
        videoRankListFragment = new VideoRankListFragment();
        mFragments.add(bookRankListFragment);
        mFragments.add(videoRankListFragment);
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so neither is torn down while
        // the other is shown.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView2(mContext,ll_tab,vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        // Set after the tabs are attached so the matching tab ends up selected; for example, pos 1
        // opens the second page.
        vp_content.setCurrentItem(pos);

        rankTypePopup = new RankTypePopup(RankActivity.this);
        rankTypePopup.setOutsideCancel(true);
        rankTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_type.setImageResource(R.mipmap.logo_down);
            }
        });
        // The chosen type goes to both fragments, not only the visible one, so switching tabs
        // shows both lists under the same type.
        rankTypePopup.setOnTypeListener(new RankTypePopup.OnTypeClickListener() {
            @Override
            public void onTypeClick(int type, String name) {
                tv_type.setText(name);
                bookRankListFragment.setType(type);
                videoRankListFragment.setType(type);
            }
        });
    }
}
