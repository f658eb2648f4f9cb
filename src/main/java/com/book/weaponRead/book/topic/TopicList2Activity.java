/*
 * Topic screen with two fixed tabs and a search box. A search posts the trimmed keyword on
 * EventBus as an UPDATESEARCHTOPIC CommEvent and turns the search button into a cancel button.
 * Cancel posts SHOWTOPIC, clears the box and restores the button. searchType records which mode
 * the button is in, and typing or goSearch changes it. Between register in initData and unregister
 * in onDestroy, the activity also takes sticky SHOWTOPICTAB events that choose the tab to show.
 */
package com.book.weaponRead.book.topic;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicList2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_search)
    RelativeLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    //1搜索,2取消
    private int searchType = 1;

    /**
     * Side-by-side lists: page i of mFragments is titled by entry i of mChannels.
     */
    private List<Fragment> mFragments;
    private List<Channel> mChannels;
    private ChannelPagerAdapter mChannelPagerAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes no requests of its own and talks to other code only
        // through EventBus.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected void initData() {
        // Because onEvent is subscribed as sticky, registering delivers any SHOWTOPICTAB event
        // posted before this activity started.
        EventBus.getDefault().register(this);
        mFragments = new ArrayList<>();
        mChannels = new ArrayList<>();
        tv_top_title.setText("专题");
        ll_search.setVisibility(View.VISIBLE);
        // Channel order sets tab order: series at index 0 and list at index 1, the indexes a
        // SHOWTOPICTAB showIndex selects.
        Channel seriesChannel = new Channel("丛书","1");
        Channel listChannel = new Channel("书单","4");
        mChannels.add(seriesChannel);
        mChannels.add(listChannel);

            mFragments.add(new TopicSeriesListFragment());
            mFragments.add(new TopicListFragment(""));
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments,mChannels,getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the tab count, so both pages stay alive while switching.
        vp_content.setOffscreenPageLimit(mChannels.size());

        LayUtil.setTabView(mContext,ll_tab,vp_content) ;
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text returns the button to search mode; empty text only hides the clear icon.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    searchType = 1;
                    tv_search.setText(getResources().getString(R.string.search));
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The send action or an Enter key event runs the search. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //回车键的操作
                    goSearch();
                    return true;
                }
                // Other actions return false, so the editor's default handling still runs.
                return false;
            }
        });
    }

    /**
     * Trims first, so text of only spaces counts as empty and just shows a toast. Otherwise the
     * key is posted and the button switches to cancel; for example, "  abc " is posted as "abc".
     */
    private void goSearch(){
        String key =  et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showLong("搜索内容不能为空！");
        } else {
            EventBus.getDefault().post(new CommEvent(Contents.UPDATESEARCHTOPIC, key));
            searchType = 2;
            tv_search.setText("取消");
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_search,R.id.iv_clear})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Setting empty text runs onTextChanged, which hides iv_clear but leaves
                // searchType as it was.
                et_search.setText("");
                break;
            case R.id.tv_search:
                // searchType 1 means the button searches; 2 means it cancels the current search.
                if (1 == searchType) {
                    goSearch();
                } else if (2 == searchType) {
                    // searchType is reset before the text is cleared, and the resulting
                    // onTextChanged with empty text only hides the clear icon.
                    EventBus.getDefault().post(new CommEvent(Contents.SHOWTOPIC, ""));
                    searchType = 1;
                    et_search.setText("");
                    tv_search.setText(getResources().getString(R.string.search));
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        // Other CommEvent types are ignored. vp_content can be null once bindings are cleared. The
        // sticky event is removed, so a later opening starts on the default tab again.
        if (event.type.equals(Contents.SHOWTOPICTAB)) {
            EventBus.getDefault().removeStickyEvent(event);
            if (vp_content != null){
                vp_content.setCurrentItem(event.showIndex);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData; without it EventBus would keep this activity and
        // keep delivering events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
