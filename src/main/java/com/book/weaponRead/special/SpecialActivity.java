/*
 * Shows the items of one topic in four swipeable pages (e-books, two audio lists, video) and lets
 * the user filter the current page by name. initData reads the topic title and id from the intent
 * extras, builds the pages with that id and wires the tab strip, text watcher and keyboard action.
 * goSearch passes the typed text to the fragment for the visible page and turns tv_search into a
 * cancel button. onClick's cancel branch clears the filters and turns it back. searchType is the
 * shared state that the watcher, goSearch and onClick read and switch between.
 */
package com.book.weaponRead.special;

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
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.book.BookList2Fragment;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题
 */
public class SpecialActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;

    @BindView(R.id.ll_search)
    RelativeLayout ll_search;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_search)
    TextView tv_search;

    private String topicTitle;
    private String topicId;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private BookList2Fragment bookList2Fragment;
    private Audio2Fragment audio2Fragment, audio2Fragment2;
    private VideoList2Fragment videoList2Fragment;

    //搜索类型 1代表搜索 2代表取消搜索
    private int searchType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.comm_act_tab;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Both extras are read directly, so the starting intent must carry a bundle holding them;
        // topicId is handed to all four pages.
        tv_top_title.setText(getIntent().getExtras().getString("topicTitle"));
        topicId = getIntent().getExtras().getString("id");
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setSelectedTabIndicator(null);
        // Channels and fragments are paired by index, so tab 0 is the e-book list, 1 and 2 the two
        // audio fragments and 3 the video list; goSearch's switch depends on this order.
        mChannels.add(new Channel(getResources().getString(R.string.txt_e_book), "1"));
        mChannels.add(new Channel(getResources().getString(R.string.txt_a_book), "4"));
        mChannels.add(new Channel(getResources().getString(R.string.audio), "5"));
        mChannels.add(new Channel(getResources().getString(R.string.txt_video), "5"));
        bookList2Fragment = new BookList2Fragment(1, null, topicId);
        audio2Fragment = new Audio2Fragment(0, 1, null, topicId);
        audio2Fragment2 = new Audio2Fragment(2, 1, null, topicId);
        videoList2Fragment = new VideoList2Fragment(1, null, topicId);

        mFragments.add(bookList2Fragment);
        mFragments.add(audio2Fragment);
        mFragments.add(audio2Fragment2);
        mFragments.add(videoList2Fragment);

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // With four pages, a limit of four keeps every page retained while swiping, so pages are
        // not torn down when they scroll off screen.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabView(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);

        //搜索监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing anything puts the button back into search mode, so editing the text after
                // a search turns Cancel into Search again; clearing the text only hides the clear
                // icon and leaves searchType as it was.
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
                // Fires on the keyboard's Send action or an Enter key event; returning true
                // consumes it, and other actions fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    goSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void goSearch() {
        // Whitespace-only input counts as empty: it shows a toast and leaves searchType at 1.
        String searchValue = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchValue)) {
            ToastUtils.showLong("搜索内容不能为空！");
        } else {
            // The visible page picks the target fragment; for example, with the video tab showing,
            // index 3 sends the text to setVideoName.
            switch (vp_content.getCurrentItem()) {
                case 0:
                    bookList2Fragment.setEbookName(searchValue);
                    break;
                case 1:
                    audio2Fragment.setAudioName(searchValue);
                    break;
                case 2:
                    audio2Fragment2.setAudioName(searchValue);
                    break;
                case 3:
                    videoList2Fragment.setVideoName(searchValue);
                    break;
            }
            // Mode 2 makes the next tv_search tap run the cancel branch in onClick.
            searchType = 2;
            tv_search.setText("取消");
        }
    }

    /**
     * For tv_search, searchType 1 searches and 2 cancels. Cancelling returns to the first page,
     * clears the book category and every page's name filter, empties the field and restores search
     * mode.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the text fires onTextChanged, which hides this clear icon again.
                et_search.setText("");
                break;
            case R.id.tv_search:
                if (1 == searchType) {
                    goSearch();
                } else if (2 == searchType) {
                    vp_content.setCurrentItem(0);
                    // The four fragments are created together in initData, so this one check
                    // stands for all of them.
                    if (bookList2Fragment != null) {
                        bookList2Fragment.setFirstCateId(null);
                        audio2Fragment.setAudioName(null);
                        audio2Fragment2.setAudioName(null);
                        videoList2Fragment.setVideoName(null);
                    }
                    // Emptying the field only hides the clear icon through the watcher, so
                    // searchType and the label are reset explicitly after it.
                    et_search.setText("");
                    searchType = 1;
                    tv_search.setText(getResources().getString(R.string.search));
                }
                break;
        }
    }
}
