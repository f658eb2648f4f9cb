/*
 * Shows a category browser: a vertical list of top-level categories with their child categories,
 * beside a tabbed pager of four content pages (e-book, two audio pages, video) filtered by
 * category ids and by a search name. On setup it wires the list, search box and editor listeners,
 * then asks the presenter for categories. onSuccess selects the first category and its first
 * child, builds the four pages with those ids and attaches them to the ViewPager and TabLayout.
 * Later category clicks update firstCateId and lastCateId and push them to the current page only,
 * while search pushes the trimmed text to the current page. searchType switches the search button
 * between searching and cancelling.
 */
package com.book.weaponRead.main.version2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.adapter.TwoLevelClassifyAdapter;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.book.BookList2Fragment;
import com.book.weaponRead.presenter.CategoryPresenter;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment<CategoryPresenter> implements CategoryPresenter.CategoryView{

    @BindView(R.id.iv_back)             ImageView iv_back;
    @BindView(R.id.tv_top_title)        TextView tv_top_title;
    @BindView(R.id.et_search)           EditText et_search;
    @BindView(R.id.iv_clear)            ImageView iv_clear;
    @BindView(R.id.tv_search)           TextView tv_search;
    @BindView(R.id.lv_classify)         RecyclerView lv_classify;
    @BindView(R.id.ll_tab)              TabLayout ll_tab;
    @BindView(R.id.vp_content)          ViewPager vp_content;

    /**
     * mFragments and mChannels are parallel lists: index i of each describes the same pager page,
     * and their order (0 e-book, 1 audio, 2 second audio, 3 video) matches the case numbers in
     * goSearch and getNewData.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    private BookList2Fragment bookList2Fragment;    //电子书
    private Audio2Fragment audio2Fragment;          //听书
    private Audio2Fragment audio2Fragment2;
    private VideoList2Fragment videoList2Fragment;  //视频

    /**
     * Set only in onSuccess, so it stays null until the first non-empty category response; the
     * list click handler checks for this.
     */
    private List<CategoryData> categoryList;
    private TwoLevelClassifyAdapter twoLevelClassifyAdapter;

    /**
     * Id of the selected top-level category, sent with lastCateId to the content pages.
     */
    private String firstCateId;
    /**
     * Selected child id. It is cleared when a newly selected top-level category has no children.
     */
    private String lastCateId;
    private int searchType = 1;         //1：search   2：cancel
    private int showType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_classify;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("分类");
        iv_back.setVisibility(View.GONE);
        ll_tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        lv_classify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        twoLevelClassifyAdapter = new TwoLevelClassifyAdapter(lv_classify);
        lv_classify.setAdapter(twoLevelClassifyAdapter);
        // A row click selects a top-level category and defaults the child to that category's first
        // child.
        twoLevelClassifyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Ignores clicks that arrive before categories are loaded or with a position past
                // the end of the list.
                if (categoryList == null || categoryList.size() <= position) {
                    return;
                }
                twoLevelClassifyAdapter.setCheckedPosition(position);
                CategoryData category = categoryList.get(position);
                firstCateId = category.getId();
                // Resetting first means a category with no children sends null as the child id,
                // not the child id of the category selected before.
                lastCateId = null;
                List<CategoryData> allChilds = category.getChildren();
                if(allChilds != null && allChilds.size() > 0){
                    lastCateId = allChilds.get(0).getId();
                }
                getNewData();
            }
        });
        // A child click keeps firstCateId and changes only the child id, so the page is filtered
        // within the same top-level category.
        twoLevelClassifyAdapter.setOnClickListener(new TwoLevelClassifyAdapter.onClickListener() {
            @Override
            public void onItemClick(String cateId) {
                lastCateId = cateId;
                getNewData();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text only hides the clear button and leaves searchType alone; any
                // non-empty edit puts the button back into search mode, so typing after a search
                // turns "cancel" back into "search".
                if(TextUtils.isEmpty(s)){
                    iv_clear.setVisibility(View.GONE);
                } else {
                    tv_search.setText(getResources().getString(R.string.search));
                    searchType = 1;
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
                // Searches on the IME send action or on a hardware Enter key; returning true
                // consumes the event so nothing else handles it.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    goSearch();
                    return true;
                }
                return false;
            }
        });

        // The result is delivered to onSuccess, which builds the pages.
        mPresenter.getCategoryList(ParamContent.RES);
    }

    private void goSearch(){
        // Trimming makes whitespace-only input count as empty, so it shows the toast and changes
        // nothing.
        String content = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showLong("搜索内容不能为空！");
            return;
        }
        // All four pages are created together in onSuccess, so a null e-book page means none exist
        // yet.
        if(bookList2Fragment == null){
            return;
        }
        // The page index chooses which page receives the name; an index outside 0 to 3 updates no
        // page but still falls through to cancel mode below.
        int type = vp_content.getCurrentItem();
        switch (type){
            case 0:
                bookList2Fragment.setEbookName(content);
                break;
            case 1:
                audio2Fragment.setAudioName(content);
                break;
            case 2:
                audio2Fragment2.setAudioName(content);
                break;
            case 3:
                videoList2Fragment.setVideoName(content);
                break;
        }
        searchType = 2;
        tv_search.setText("取消");
    }

    /**
     * Sends both ids to the page on screen only; the other pages are not updated by this call.
     */
    private void getNewData(){
        int type = vp_content.getCurrentItem();
        switch (type){
            case 0:
                bookList2Fragment.setId(firstCateId, lastCateId);
                break;
            case 1:
                audio2Fragment.setId(firstCateId, lastCateId);
                break;
            case 2:
                audio2Fragment2.setId(firstCateId, lastCateId);
                break;
            case 3:
                videoList2Fragment.setId(firstCateId, lastCateId);
                break;
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_search})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_clear) {
            // Setting empty text fires onTextChanged, which hides the clear button; searchType is
            // not changed.
            et_search.setText("");
        } else if (id == R.id.tv_search) {
            if(1 == searchType){
                goSearch();
            } else if(2 == searchType){
                // Cancel returns to the first page, re-applies firstCateId to the e-book page and
                // drops the name filter on every page.
                vp_content.setCurrentItem(0);
                if(bookList2Fragment != null){
                    bookList2Fragment.setFirstCateId(firstCateId);
                    audio2Fragment.setAudioName(null);
                    audio2Fragment2.setAudioName(null);
                    videoList2Fragment.setVideoName(null);
                }

                // Clearing the field also hides the clear button through the text watcher before
                // the button returns to search mode.
                et_search.setText("");
                searchType = 1;
                tv_search.setText(getResources().getString(R.string.search));
            }
        }
    }

    @Override
    public void onSuccess(List<CategoryData> categories) {
        if(categories != null && categories.size() > 0){
            // Always checks the first row, matching the category whose ids are taken below.
            twoLevelClassifyAdapter.setCheckedPosition(0);
            categoryList = categories;
            CategoryData category = categories.get(0);
            firstCateId = category.getId();
            List<CategoryData> allChilds = category.getChildren();
            if(allChilds != null && allChilds.size() > 0){
                // If the first category has no children, lastCateId is left as it was, which is
                // null on the first load.
                lastCateId = allChilds.get(0).getId();
            }
            twoLevelClassifyAdapter.setData(categoryList);

            // Every page starts with the same ids; the two audio pages differ only by their first
            // constructor argument, 0 or 2.
            bookList2Fragment = new BookList2Fragment(0, firstCateId, lastCateId, null);
            audio2Fragment = new Audio2Fragment(0, 0, firstCateId, null, lastCateId);
            audio2Fragment2 = new Audio2Fragment(2, 0, firstCateId, null, lastCateId);
            videoList2Fragment = new VideoList2Fragment(0, firstCateId, lastCateId, null);
            // Tab titles are added in the same order as the pages below, so tab i labels page i.
            mChannels.add(new Channel(getResources().getString(R.string.txt_e_book),"1"));
            mChannels.add(new Channel(getResources().getString(R.string.txt_a_book),"4"));
            mChannels.add(new Channel(getResources().getString(R.string.audio),"5"));
            mChannels.add(new Channel(getResources().getString(R.string.txt_video),"5"));
            mFragments.add(bookList2Fragment);
            mFragments.add(audio2Fragment);
            mFragments.add(audio2Fragment2);
            mFragments.add(videoList2Fragment);
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getChildFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // With a limit equal to the page count (4), the ViewPager keeps every page created, so
            // setters on pages other than the current one reach live fragments.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabView(mContext, ll_tab, vp_content);
            ll_tab.setupWithViewPager(vp_content);
            // Fills the tabs from the adapter titles after linking them to the pager.
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }
}
