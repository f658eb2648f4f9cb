/*
 * Runs a combined search over books, audio and video and shows each result type in its own
 * section. Tapping search sends the trimmed query to the presenter, which answers through
 * onSearchSuccess(SearchData2). That callback stores the three result lists, hands them to the
 * adapters and shows or hides each section. Item click listeners read the same stored lists to
 * open a detail screen. The "more" links open a search screen for a single result type, carrying
 * the query text. initData must run before results arrive, because it creates the adapters that
 * onSearchSuccess fills.
 */
package com.book.weaponRead.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchBookAdapter;
import com.book.weaponRead.adapter.SearchListenAdapter;
import com.book.weaponRead.adapter.SearchVideoAdapter;
import com.book.weaponRead.audio.SearchAudioActivity;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.bean.SearchData;
import com.book.weaponRead.bean.SearchData2;
import com.book.weaponRead.book.SearchBookActivity;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.presenter.view.SearchAllView;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.video.SearchVideoActivity;

import java.util.List;

public class SearchAllActivity extends BaseActivity<SearchAllPresenter> implements SearchAllView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.tv_book)
    TextView tv_book;
    @BindView(R.id.lv_book)
    RecyclerView lv_book;
    @BindView(R.id.tv_audio)
    TextView tv_audio;
    @BindView(R.id.lv_audio)
    RecyclerView lv_audio;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.lv_video)
    RecyclerView lv_video;
    @BindView(R.id.tv_more_book)
    TextView tv_more_book;
    @BindView(R.id.tv_more_audio)
    TextView tv_more_audio;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(R.id.view_empty)
    RelativeLayout view_empty;
    /**
     * The latest results for each type, kept so the click listeners index the same data the
     * adapters show; all are null until the first search returns.
     */
    private List<SearchBean> bookList, listenList, videoList;
    private SearchBookAdapter bookAdapter;
    private SearchListenAdapter listenAdapter;
    private SearchVideoAdapter videoAdapter;

    @OnClick({R.id.iv_back, R.id.btn_search, R.id.tv_more_book, R.id.tv_more_audio, R.id.tv_more_video})
    void onClick(View view) {
        // The query is read again on every click, so a "more" link passes whatever is in the box
        // now, not necessarily the last searched text; "  war  " becomes "war".
        String searchContent = et_search.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                // Input that is empty after trimming, such as only spaces, shows a toast and sends
                // no request.
                if (TextUtils.isEmpty(searchContent)) {
                    ToastUtils.showLong("搜索内容不能为空！");
                } else {
                    // The request is asynchronous; the screen updates only when
                    // onSearchSuccess(SearchData2) is called back.
                    mPresenter.indexSearch2(searchContent);
                }
                break;
            case R.id.tv_more_book:
                // Each "more" link passes the query under the key "searchContent" with no empty
                // check, so an empty string can be sent.
                Bundle bundle1 = new Bundle();
                bundle1.putString("searchContent", searchContent);
                startActivity(SearchBookActivity.class, bundle1);
                break;
            case R.id.tv_more_audio:
                Bundle bundle2 = new Bundle();
                bundle2.putString("searchContent", searchContent);
                startActivity(SearchAudioActivity.class, bundle2);
                break;
            case R.id.tv_more_video:
                Bundle bundle3 = new Bundle();
                bundle3.putString("searchContent", searchContent);
                startActivity(SearchVideoActivity.class, bundle3);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_all;
    }

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this);
    }

    @Override
    protected void initData() {
        // Each adapter is bound to its RecyclerView here; onSearchSuccess calls setData on them,
        // so they must exist before any result arrives.
        bookAdapter = new SearchBookAdapter(lv_book);
        videoAdapter = new SearchVideoAdapter(lv_video);
        listenAdapter = new SearchListenAdapter(lv_audio);
        lv_book.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lv_audio.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Videos are laid out in a two-column grid, books and audio in vertical lists.
        lv_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        lv_book.setAdapter(bookAdapter);
        lv_audio.setAdapter(listenAdapter);
        lv_video.setAdapter(videoAdapter);
        // The list is read when the tap happens, so a position always refers to the most recent
        // search results.
        bookAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (bookList != null && bookList.size() >= position) {
                    JumpUtils.goBookDetail(mContext, bookList.get(position).getLinkId(), bookList.get(position).getSourceType());
                }
            }
        });
        videoAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (videoList != null && videoList.size() >= position) {
                    // The link id comes from the tapped item; the last argument is always the
                    // constant 1.
                    JumpUtils.goVideoDetail(mContext, videoList.get(position).getLinkId(), 1);
                }
            }
        });
        listenAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (listenList != null && listenList.size() >= position) {
                    // Audio items carry their own type and source type, and both are passed on
                    // with the link id.
                    String audioType = listenList.get(position).getType();
                    String sourType = listenList.get(position).getSourceType();
                    JumpUtils.goAudioDetail(mContext, listenList.get(position).getLinkId(), sourType,audioType);
                }
            }
        });

    }

    @Override
    public void onActFollowSuccess(Object object) {

    }

    @Override
    public void onSearchSuccess(SearchData data) {

    }

    @Override
    public void onSearchSuccess(SearchData2 data) {
        // Each search replaces all three lists, dropping the earlier results.
        bookList = data.getEbook();
        listenList = data.getAbook();
        videoList = data.getVideo();
        bookAdapter.setData(bookList);
        listenAdapter.setData(listenList);
        videoAdapter.setData(videoList);
        // Every category is checked on its own, so a search that finds only videos shows just the
        // video section.
        showSection(tv_book, lv_book, bookList);
        showSection(tv_audio, lv_audio, listenList);
        showSection(tv_video, lv_video, videoList);
    }

    /** A section's title row and list show only when the search found something for it. */
    private void showSection(TextView title, RecyclerView list, List<SearchBean> data) {
        // A null or zero-size list gives GONE, which also frees the space; one or more items gives
        // VISIBLE. The title's parent container is hidden, not only the title text.
        int visibility = data != null && data.size() > 0 ? View.VISIBLE : View.GONE;
        ((View) title.getParent()).setVisibility(visibility);
        list.setVisibility(visibility);
    }
}
