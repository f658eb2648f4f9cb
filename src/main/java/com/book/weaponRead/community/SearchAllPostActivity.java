/*
 * Combined search screen with three tabs in a ViewPager, backed by one SearchAllFragment and two
 * SearchBarFragments for POSTBAR and POST. Every search passes through goSearch, whether it comes
 * from the button, the keyboard, a tab change or a sticky CommEvent. goSearch hands the trimmed
 * text to the fragment on the current tab through setContent. A SEARCHSHOW event can pick a tab
 * and search in one step. The screen has no presenter and stays subscribed to EventBus from
 * initData until onDestroy.
 */
package com.book.weaponRead.community;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.adapter.SearchTagAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.Channel;
import com.book.weaponRead.bean.event.CommEvent;
import com.book.weaponRead.main.version2.fragment.SearchAllFragment;
import com.book.weaponRead.main.version2.fragment.SearchBarFragment;
import com.book.weaponRead.utils.LayUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchAllPostActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_tab)
    TabLayout ll_tab;
    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.ll_normal)
    LinearLayout ll_normal;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.line_history)
    View line_history;
    @BindView(R.id.lv_history)
    RecyclerView lv_history;
    @BindView(R.id.ll_hot_tab)
    TabLayout ll_hot_tab;
    @BindView(R.id.vp_hot_content)
    ViewPager vp_hot_content;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<Channel> mChannels = new ArrayList<>();
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Created with the field, while the other two fragments are created in initData; all three are
     * held so goSearch can reach each one directly.
     */
    private SearchAllFragment searchAllFragment = new SearchAllFragment("bar,post");//综合
    private SearchBarFragment barFragment;
    private SearchBarFragment postFragment;

    private final int DEFAULT_RECORD_NUMBER = 10;
    private SearchTagAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_all2;
    }


    @Override
    protected void initData() {
        // The history section is hidden from the start, and the result tabs are shown.
        ll_normal.setVisibility(View.GONE);
        ll_result.setVisibility(View.VISIBLE);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        lv_history.setLayoutManager(flexboxLayoutManager);
        // History tags flow left to right in rows that wrap.
        tagAdapter = new SearchTagAdapter(lv_history, -1);
        lv_history.setAdapter(tagAdapter);
        // The order of channels and fragments has to match the indexes in goSearch: 0 is the
        // combined tab, 1 is POSTBAR and 2 is POST.
        mChannels.add(new Channel("综合", "2"));
        mChannels.add(new Channel("贴吧", "3"));
        mChannels.add(new Channel("帖子", "3"));
        barFragment = new SearchBarFragment(ParamContent.POSTBAR);
        postFragment = new SearchBarFragment(ParamContent.POST);
        mFragments.add(searchAllFragment);
        mFragments.add(barFragment);
        mFragments.add(postFragment);
        mChannelPagerAdapter = new ChannelPagerAdapter(mFragments, mChannels, getSupportFragmentManager());
        vp_content.setAdapter(mChannelPagerAdapter);
        // A limit equal to the tab count keeps all three fragments alive, so setContent always
        // reaches a fragment that the pager still holds.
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
                // Changing tabs reruns the search on the new tab with the current text, and with a
                // blank box it shows the toast.
                goSearch();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled for the search action, or for IME_NULL when a key event is present.
                // Anything else returns false to the editor.
                if (actionId != EditorInfo.IME_ACTION_SEARCH
                        && (actionId != EditorInfo.IME_NULL || event == null)) {
                    return false;
                }
                goSearch();
                return true;
            }
        });
        // Registered here, after the pager is set up, and unregistered in onDestroy. A sticky
        // CommEvent posted before this point is delivered as soon as registration happens.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.iv_cancel})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                goSearch();
                break;
            case R.id.iv_cancel:
                // Clearing the box leaves the results already shown in place.
                et_search.setText("");
                break;
        }
    }

    /**
     * Blank or whitespace-only text shows a toast and sends nothing. Otherwise the history section
     * is hidden, the results are shown, and only the current tab's fragment gets the keyword; an
     * index outside 0 to 2 does nothing.
     */
    private void goSearch() {
        String keyWord = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)){
            ToastUtils.showLong("搜索内容不能为空！");
        }else{
            ll_normal.setVisibility(View.GONE);
            ll_result.setVisibility(View.VISIBLE);
            int currentItem = vp_content.getCurrentItem();
            switch (currentItem){
                case 0:
                    searchAllFragment.setContent(keyWord);
                    break;
                case 1:
                    barFragment.setContent(keyWord);
                    break;
                case 2:
                    postFragment.setContent(keyWord);
                    break;
            }
        }
    }




    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CommEvent event) {
        // Events of other types are ignored, and the event is skipped when vp_content is not
        // bound. The sticky event is not removed here, so it stays in the bus for later
        // subscribers.
        if (event.type.equals(Contents.SEARCHSHOW)){
            if (vp_content!=null){
                // showIndex selects the tab, and goSearch then searches on that tab.
                vp_content.setCurrentItem(event.showIndex);
                goSearch();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the ended activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the search text goes to the fragments through setContent instead.
        return null;
    }
}
