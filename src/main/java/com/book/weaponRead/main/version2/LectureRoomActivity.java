/*
 * Shows a lecture room: a vertical list of first-level categories beside a tab strip over audio,
 * video and live pages, with a search box. initData wires the list, the search box and its
 * buttons, then asks CategoryPresenter for categories. onSuccess builds the three pages for the
 * first category and attaches them to the pager. Picking a category passes its id to all three
 * pages, while a search sends the trimmed text only to the page on screen. searchType switches the
 * search button between searching and cancelling, and typing moves it back to searching.
 */
package com.book.weaponRead.main.version2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.book.weaponRead.adapter.AllClassifyAdapter;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.live.fragment.LiveList2Fragment;
import com.book.weaponRead.presenter.CategoryPresenter;
import com.book.weaponRead.utils.LayUtil;
import com.book.weaponRead.video.fragment.VideoList2Fragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LectureRoomActivity extends BaseActivity<CategoryPresenter> implements CategoryPresenter.CategoryView {
    @BindView(R.id.iv_back)      ImageView iv_back;
    @BindView(R.id.tv_top_title)      TextView tv_top_title;
    @BindView(R.id.ll_search)  RelativeLayout ll_search;
    @BindView(R.id.et_search)  EditText et_search;
    @BindView(R.id.iv_clear)  ImageView iv_clear;
    @BindView(R.id.tv_search) TextView tv_search;
    @BindView(R.id.lv_classify) RecyclerView lv_classify;
    @BindView(R.id.ll_tab)   TabLayout ll_tab;
    @BindView(R.id.vp_content) ViewPager vp_content;
    private List<Fragment> mFragments = new ArrayList<>();//碎片
    private List<Channel> mChannels = new ArrayList<>();//标题栏信息
    private ChannelPagerAdapter mChannelPagerAdapter;//适配器
    private int searchType=1;//1时为搜索 2为取消
    private AllClassifyAdapter classifyAdapter;
    /**
     * Null until onSuccess receives a non-empty list.
     */
    private List<CategoryData> categoryList;//分类（一级）
    private String firstCateId;//一级分类id
    /**
     * The three page fragments are created together in onSuccess, so a null check on one stands
     * for all three; all are null until categories arrive.
     */
    private Audio2Fragment audio2Fragment;//有声模块
    private VideoList2Fragment videoList2Fragment;//视听模块
    private LiveList2Fragment liveList2Fragment;//直播模块
    private int showType=0;
    @Override
    protected int getLayoutId() {
        return R.layout.act_lecture_room;
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected void initData() {
        tv_top_title.setText("讲堂");
        lv_classify.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        classifyAdapter = new AllClassifyAdapter(lv_classify);
        lv_classify.setAdapter(classifyAdapter);
        classifyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps made before categories load, or at a position past the list's end, are
                // ignored.
                if (categoryList==null)return;
                if (categoryList.size()<=position)return;
                classifyAdapter.setCheckedPosition(position);
                firstCateId=categoryList.get(position).getId();
                // Changing category jumps to page 0, and all three pages get the new id.
                vp_content.setCurrentItem(0);
                // The pages exist only after onSuccess; before that, a tap changes only the list
                // selection and firstCateId.
                if(audio2Fragment!=null){
                    audio2Fragment.setFirstCateId(firstCateId);//设置一级id
                    videoList2Fragment.setId(firstCateId, null);
                    liveList2Fragment.setFirstCateId(firstCateId);
                }
            }
        });
        //输入内容变化时变化图标
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Emptying the box only hides the clear icon and leaves the mode as it is. Typing
                // anything returns the button to search mode, so editing the text after a search
                // turns Cancel back into Search.
                if(TextUtils.isEmpty(charSequence)){
                    iv_clear.setVisibility(View.GONE);
                }else {
                    tv_search.setText(getResources().getString(R.string.search));
                    searchType=1;
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Either the IME send action or an Enter key event starts a search. keyEvent is
                // null for plain IME actions, hence the check. Returning true consumes the event.
                if(i== EditorInfo.IME_ACTION_SEND||(keyEvent!=null&&keyEvent.getKeyCode()==KeyEvent.KEYCODE_ENTER)){
                    goSearch();
                    return true;
                }
                return false;
            }
        });
        // Requests categories of type ParamContent.RES; the pages are built when the result comes
        // back in onSuccess.
        mPresenter.getCategoryList(ParamContent.RES);//获取分类
    }

    private void goSearch() {
        String search=et_search.getText().toString().trim();
        // Empty or whitespace-only text shows a toast and stays in search mode.
        if(TextUtils.isEmpty(search)){
            ToastUtils.showLong("搜索内容不能为空！");
            return;
        }
        // Before categories load there are no pages, so the search is dropped without switching to
        // cancel mode.
        if(audio2Fragment==null||videoList2Fragment==null||liveList2Fragment==null){
            return;
        }
        // Only the visible page is filtered, e.g. on page 1 the text goes to the video list, and
        // the other two pages keep the names they had.
        int index=vp_content.getCurrentItem();
        switch (index){
            case 0:
                audio2Fragment.setAudioName(search);
                break;
            case 1:
                videoList2Fragment.setVideoName(search);
                break;
            case 2:
                liveList2Fragment.setLiveName(search);
                break;
        }
        searchType=2;
        tv_search.setText("取消");
    }

    @OnClick({R.id.iv_back,R.id.iv_clear,R.id.tv_search})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the text fires the watcher, which hides the clear icon; searchType is
                // not changed here.
                et_search.setText("");
                break;
            case R.id.tv_search:
                // A searchType of 1 searches and 2 cancels; any other value does nothing.
                if(1==searchType){
                    goSearch();
                }else if(2==searchType){
                    // Cancel returns to page 0, drops the name filter on every page, reapplies the
                    // current category to the audio page, clears the text and puts the button back
                    // in search mode.
                    vp_content.setCurrentItem(0);
                    if(audio2Fragment!=null){
                        audio2Fragment.setAudioName(null);
                        audio2Fragment.setFirstCateId(firstCateId);//设置一级id
                        videoList2Fragment.setVideoName(null);
                        liveList2Fragment.setLiveName(null);
                    }
                    et_search.setText("");
                    searchType=1;
                    tv_search.setText(getResources().getString(R.string.search));
                }
                break;
        }
    }

    @Override
    public void onSuccess(List<CategoryData> result) {
        // A null or empty result builds no pages, so the pager stays empty and the category and
        // search handlers keep returning early.
        if(result!=null&&result.size()>0){
            // The first category is preselected, and its id seeds firstCateId and all three pages.
            classifyAdapter.setCheckedPosition(0);
            categoryList=result;
            firstCateId=result.get(0).getId();
            classifyAdapter.setData(categoryList);
            String id= categoryList.get(0).getId();
            // Titles are added in the same order as the fragments below, so tab 0 is audio, tab 1
            // video and tab 2 live, matching the indexes in goSearch.
            mChannels.add(new Channel(getString(R.string.audio), "3"));
            mChannels.add(new Channel(getString(R.string.txt_video), "1"));
            mChannels.add(new Channel(getString(R.string.txt_live), "2"));
            audio2Fragment=new Audio2Fragment(id);
            videoList2Fragment=new VideoList2Fragment(id,"");
            liveList2Fragment=new LiveList2Fragment(id);
            mFragments.add(audio2Fragment);
            mFragments.add(videoList2Fragment);
            mFragments.add(liveList2Fragment);

            // The activity's own fragment manager holds the pages, since they sit directly in the
            // activity.
            mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
            vp_content.setAdapter(mChannelPagerAdapter);
            // An off-screen limit equal to the channel count (3) keeps all three pages alive, so
            // switching tabs does not recreate them.
            vp_content.setOffscreenPageLimit(mChannels.size());
            LayUtil.setTabView(mContext,ll_tab,vp_content);
            ll_tab.setupWithViewPager(vp_content);
            ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        }
    }
}
