/*
 * Search screen that switches between a start panel, with saved history and hot-word tags, and a
 * result panel of tabbed pages. Text submitted by the search button or the keyboard is saved
 * through mRecordsDao. goSearch then hands the trimmed text to whichever fragment sits on the
 * current page, or shows a toast when the text is empty. Tag taps, tab changes and a sticky
 * SEARCHSHOW CommEvent also end in goSearch. Hot words are requested from the presenter in
 * initData and come back through onSuccess. initData reads the bound view fields directly, so it
 * needs the views bound first.
 */
package com.book.weaponRead.main.version2;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.adapter.SearchTagAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.greendao.RecordsDao;
import com.book.weaponRead.main.version2.fragment.SearchAllFragment;
import com.book.weaponRead.main.version2.fragment.SearchBarFragment;
import com.book.weaponRead.main.version2.fragment.SearchBookFragment;
import com.book.weaponRead.main.version2.fragment.SearchExpertFragment;
import com.book.weaponRead.main.version2.fragment.SearchLiveFragment;
import com.book.weaponRead.main.version2.fragment.SearchVideoFragment;
import com.book.weaponRead.presenter.SearchHotwordPresenter;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllActivity2 extends BaseActivity<SearchHotwordPresenter> implements SearchHotwordPresenter.AgreementView {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.line_history)
    View line_history;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.lv_history)
    RecyclerView lv_history;
    @BindView(R.id.lv_hot)
    RecyclerView lv_hot;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_normal)
    LinearLayout ll_normal;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.vp_hot_content)
    ViewPager vp_hot_content;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.ll_hot_tab)
    TabLayout ll_hot_tab;
    private ChannelPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<Channel> channels = new ArrayList<>();
    /**
     * mFragments and mChannels are parallel lists. The pager adapter pairs entry i of each as page
     * i and its tab, and the switch in goSearch relies on the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();

    /**
     * Created at field initialisation, so it exists before initData adds it as page 0. It receives
     * a comma-separated list of the content kinds it covers.
     */
    private SearchAllFragment searchAllFragment=new SearchAllFragment("ebook,abook,live,video,experts");
    private ChannelPagerAdapter mChannelPagerAdapter;
    private RecordsDao mRecordsDao;
    /**
     * Number of records requested from the DAO each time history is reloaded.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    private SearchTagAdapter tagAdapter,hotTagAdapter;

    /**
     * Replaced on every setHistoryData call. The history tag listener indexes into it, so it has
     * to match what tagAdapter shows.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Null until onSuccess receives a non-empty list; the hot list stays hidden until then.
     */
    private List<String> hotList;


    /**
     * Created in initData. Only those added to mFragments appear as pages.
     */
    private SearchBookFragment bookFragment,abookFragment,audioFragment;
    private SearchVideoFragment videoFragment;
    private SearchLiveFragment liveFragment;
    private SearchExpertFragment expertFragment,organFragment;
    private SearchBarFragment barFragment,postFragment;

    @Override
    protected SearchHotwordPresenter createPresenter() {
        return new SearchHotwordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_all2;
    }

    @Override
    protected void initData() {
        // History is stored under the name searchList. This one DAO reads, adds and deletes all
        // history on this screen.
        mRecordsDao = new RecordsDao(this,"searchList");

        // ROW direction lays the tags out left to right and wraps them onto new lines as they fill
        // the width.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        lv_history.setLayoutManager(layoutManager);

        tagAdapter = new SearchTagAdapter(lv_history,-1);
        lv_history.setAdapter(tagAdapter);

        FlexboxLayoutManager hotLayoutManager = new FlexboxLayoutManager(this);
        hotLayoutManager.setFlexDirection(FlexDirection.ROW);
        lv_hot.setLayoutManager(hotLayoutManager);

        hotTagAdapter = new SearchTagAdapter(lv_hot,-1);
        lv_hot.setAdapter(hotTagAdapter);

        // History is loaded before the pager is built, so the start panel is correct on first
        // display.
        setHistoryData();

        mChannels.add(new Channel("综合","2"));
        mChannels.add(new Channel(getString(R.string.txt_e_book), "2"));
        mChannels.add(new Channel(getString(R.string.txt_a_book), "1"));
        mChannels.add(new Channel("视频", "3"));
        mChannels.add(new Channel("直播", "3"));
        mChannels.add(new Channel("领读人", "3"));

        bookFragment = new SearchBookFragment(ParamContent.EBOOK);
        abookFragment = new SearchBookFragment(ParamContent.ABOOK);

        videoFragment = new SearchVideoFragment();
        liveFragment = new SearchLiveFragment();
        expertFragment = new SearchExpertFragment(ParamContent.EXPERTS);
        organFragment = new SearchExpertFragment(ParamContent.ORGAN);
        barFragment = new SearchBarFragment(ParamContent.POSTBAR);
        postFragment = new SearchBarFragment(ParamContent.POST);
        mFragments.add(searchAllFragment);
        mFragments.add(bookFragment);
        mFragments.add(abookFragment);
        mFragments.add(videoFragment);
        mFragments.add(liveFragment);
        mFragments.add(expertFragment);

        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // The limit equals the page count (six), so once created, pages are not destroyed while
        // swiping. goSearch writes into these fragment objects directly.
        vp_content.setOffscreenPageLimit(mChannels.size());
        LayUtil.setTabViewBg(mContext, ll_tab, vp_content);
        ll_tab.setupWithViewPager(vp_content);
        ll_tab.setTabsFromPagerAdapter(mChannelPagerAdapter);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab change re-runs the current text on the newly selected page. With an
                // empty box this shows the toast.
                goSearch();
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tagAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The bounds check covers an adapter holding more items than recordList, for
                // example after history is cleared. setHistoryData does not update tagAdapter when
                // the list is empty.
                if(recordList.size()>position){
                    // Tapping a tag fills the box and searches, but unlike the button and keyboard
                    // paths it does not add the text to history.
                    et_search.setText(recordList.get(position));
                    goSearch();
                }
            }
        });

        hotTagAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(hotList.size()>position){
                    et_search.setText(hotList.get(position));
                    goSearch();
                }
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handled for the search action, or the unspecified action when a key event accompanies it
                if(actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && keyEvent != null)){
                    // Only non-blank trimmed text is saved. goSearch still runs on blank text so
                    // the user gets the empty-input toast, and returning true consumes the action.
                    String content = et_search.getText().toString().trim();
                    if(!TextUtils.isEmpty(content)){
                        mRecordsDao.addRecords(content);
                    }
                    goSearch();
                    return true;
                }
                return false;
            }
        });

        // The reply arrives later through onSuccess.
        mPresenter.searchHotword();
        // Subscribes after the pager is set up, so a sticky CommEvent that was already posted
        // reaches onEvent during this call. Must stay paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * An empty history hides the label row, divider and list together, and the adapter keeps its
     * old data in that case.
     */
    protected void setHistoryData(){
        recordList = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
        if (recordList.size()>0){
            ll_history.setVisibility(View.VISIBLE);
            line_history.setVisibility(View.VISIBLE);
            lv_history.setVisibility(View.VISIBLE);
            tagAdapter.setData(recordList);
        }else{
            ll_history.setVisibility(View.GONE);
            line_history.setVisibility(View.GONE);
            lv_history.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_clear,R.id.iv_back,R.id.btn_search,R.id.iv_cancel})
    void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Deletes every stored record and then reloads, which hides the history section.
                mRecordsDao.deleteUsernameAllRecords();
                setHistoryData();
                break;
            // Same path as the keyboard search action: save non-blank text, then search.
            case R.id.btn_search:
                String content = et_search.getText().toString().trim();
                if(!TextUtils.isEmpty(content)){
                    mRecordsDao.addRecords(content);
                }

                goSearch();
                break;
            case R.id.iv_cancel:
                // Only clears the text; the result panel stays visible.
                et_search.setText("");
                break;
        }
    }

    /**
     * Example: with "  abc " typed and page 1 selected, content becomes "abc" and
     * bookFragment.setContent("abc") runs. Cases 0 to 5 follow the order of mFragments, so
     * reordering the pages means changing both.
     */
    private void goSearch(){
        String content = et_search.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.showLong("搜索内容不能为空！");
            return;
        }
        // Every non-empty search switches from the start panel to the results.
        ll_normal.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
        switch (vp_content.getCurrentItem()){
            case 0:
                searchAllFragment.setContent(content);
                break;
            case 1:
                bookFragment.setContent(content);
                break;
            case 2:
                abookFragment.setContent(content);
                break;
            case 3:
                videoFragment.setContent(content);
                break;
            case 4:
                liveFragment.setContent(content);
                break;
            case 5:
                expertFragment.setContent(content);
                break;
            case 6:
                organFragment.setContent(content);
                break;
            case 7:
                barFragment.setContent(content);
                break;
            case 8:
                postFragment.setContent(content);
                break;
        }
    }

    /**
     * Delivered on the main thread. Being sticky, it also runs during register for an event posted
     * before this activity subscribed. Only SEARCHSHOW events are handled, and showIndex picks the
     * page.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event){
        if (event.type.equals(Contents.SEARCHSHOW)){
            if (null!=vp_content){
                vp_content.setCurrentItem(event.showIndex);
                // goSearch is called directly because setCurrentItem fires onPageSelected only
                // when the page actually changes.
                goSearch();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here so the destroyed activity receives no further events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(BaseModel<List<String>> listBaseModel) {
        // A null or empty reply hides the hot label and list, and hotList keeps its previous
        // value.
        if (listBaseModel.getData() != null && listBaseModel.getData().size() > 0) {
            hotList = listBaseModel.getData();
            tv_hot.setVisibility(View.VISIBLE);
            lv_hot.setVisibility(View.VISIBLE);
            hotTagAdapter.setData(hotList);
        } else{
            tv_hot.setVisibility(View.GONE);
            lv_hot.setVisibility(View.GONE);
        }

    }

}
