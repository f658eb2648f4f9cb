/*
 * Runs the book home page. initData sets up two three-column grids and their item-click listeners,
 * then asks the presenter for the top banners, the hot books and the new books. The presenter
 * answers through HomeFView callbacks: the banner, hot-book and new-book callbacks show or hide
 * their sections depending on whether the list is empty, while most other callbacks do nothing.
 * Item taps open book detail using the list the latest callback stored. The borrow-room button
 * starts a scan for a result, and onActivityResult passes the scanned qrCode parameter to the
 * presenter.
 */
package com.book.weaponRead.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookHAdapter2;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.StatisticsReadData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.bookcase.BookcaseListActivity;
import com.book.weaponRead.bookcase.BorrowListActivity;
import com.book.weaponRead.bookcase.NewBooksActivity;
import com.book.weaponRead.presenter.HomePresenter;
import com.book.weaponRead.presenter.view.HomeFView;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.utils.JumpUtils;
import com.book.weaponRead.view.BannerImageAdapter2;
import com.book.weaponRead.view.CaptureActivity;
import com.book.weaponRead.view.RectangleIndicator2;
import com.hjq.toast.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.LogUtils;

import java.util.List;

//图书
public class BookcaseHomeFragment extends BaseFragment<HomePresenter> implements HomeFView {
    @BindView(R.id.banner)
    Banner banner;   //轮播
    @BindView(R.id.tv_topic_read)
    TextView tv_topic_read;       //专题阅读
    @BindView(R.id.tv_hot_read)
    TextView tv_hot_read;    //热门阅读
    @BindView(R.id.tv_book_room)
    TextView tv_book_room;       //借书室
    @BindView(R.id.tv_book_more)
    TextView tv_book_more;    //热门书籍更多
    @BindView(R.id.lv_book)
    RecyclerView lv_book;     //热门书籍
    @BindView(R.id.ll_book)
    LinearLayout ll_book;     //热门书籍区域
    @BindView(R.id.ll_book_more)
    LinearLayout ll_book_more;     //最新书籍更多
    @BindView(R.id.ll_new_book)
    RelativeLayout ll_new_book;     //最新书籍
    @BindView(R.id.iv_img)
    ImageView iv_img;       //最新书籍封面
    @BindView(R.id.tv_type)
    TextView tv_type;       //最新书籍类型
    @BindView(R.id.tv_title)
    TextView tv_title;       //最新书籍标题
    @BindView(R.id.lv_new_book)
    RecyclerView lv_new_book;     //最新书籍
    @BindView(R.id.tv_activity)
    TextView tv_activity;//活动专区
    @BindView(R.id.tv_info)
    TextView tv_info;//活动更多
    /**
     * This stays null until a hot-book callback delivers a non-empty list, and the grid's click
     * listener reads it.
     */
    private List<EbookBean> bookList;//热门书籍
    private BookHAdapter2 bookHAdapter;
    /**
     * This holds the new-book list and is filled the same way by the new-book callbacks.
     */
    private List<EbookBean> newbookList;//最新书籍
    private BookHAdapter2 bookHAdapter2;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_bookcase_home;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Both adapters are created before initListener attaches listeners to them and before
        // getData, so any presenter callback can safely call setData.
        bookHAdapter2 = new BookHAdapter2(lv_new_book, 2);
        lv_new_book.setLayoutManager(new GridLayoutManager(mContext, 3));
        lv_new_book.setAdapter(bookHAdapter2);
        lv_book.setLayoutManager(new GridLayoutManager(mContext, 3));
        bookHAdapter = new BookHAdapter2(lv_book, 2);
        lv_book.setAdapter(bookHAdapter);
        initListener();
        // Requests go out last, after the adapters and listeners are ready to receive results.
        getData();
    }

    private void getData() {
        //轮播
        mPresenter.bannerList("top");
        //热门
        mPresenter.getBookList(1, 6, "hot");
        //最新
        mPresenter.getBookList(1, 6, "new");
    }

    private void initListener() {
        bookHAdapter2.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Returns when no new-book list has arrived yet, so a tap before the callback does
                // nothing.
                if (newbookList == null || newbookList.size() < position) {
                    return;
                }
                JumpUtils.goBookDetail(mContext, newbookList.get(position).getId());
            }
        });
        bookHAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Same guard for the hot-book grid, based on bookList.
                if (bookList == null || bookList.size() < position) {
                    return;
                }
                JumpUtils.goBookDetail(mContext, bookList.get(position).getId());
            }
        });
    }

    @OnClick({R.id.tv_topic_read, R.id.tv_hot_read, R.id.tv_book_room, R.id.tv_book_more, R.id.ll_book_more, R.id.ll_new_book,R.id.tv_activity})
    void onBtnClick(View view) {
        // Only the two "more" cases fill this bundle; they put "hot" or "new" under "type", and
        // NewBooksActivity receives that value.
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.tv_topic_read://专题阅读
                startActivity(BookcaseListActivity.class);
                break;
            // The hot-read and latest-book cases are bound to clicks but start nothing.
            case R.id.tv_hot_read://热门阅读
                break;
            case R.id.tv_book_room:     //借书室
                // Request code 666 starts the scan; onActivityResult does not check the request
                // code, so any OK result that carries data is treated as a scan.
                startActivityForResult(new Intent(mContext, CaptureActivity.class), 666);
                break;
            case R.id.tv_book_more:    //热门书籍更多
                b.putString("type", "hot");
                startActivity(NewBooksActivity.class, b);
                break;
            case R.id.ll_book_more:    //最新书籍更多
                b.putString("type", "new");
                startActivity(NewBooksActivity.class, b);
                break;
            case R.id.ll_new_book:     //最新书籍
                break;
            case R.id.tv_activity: //活动
                startActivity(BorrowListActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the SCAN_RESULT string, with an empty default, parses it as a URI and takes its
        // qrCode query parameter; a scan ending in "?qrCode=ABC" sends "ABC" to the presenter.
        if (data != null && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String code = bundle.getString("SCAN_RESULT", "");
            Uri uri = Uri.parse(code);
            String qrCode = uri.getQueryParameter("qrCode");
            mPresenter.qrCode(qrCode);
            LogUtils.e("--" + qrCode);
        }
    }

    //热门书籍
    @Override
    public void onGetEbookPageSuccess(EBookData o) {
        if (o.getList() != null && o.getList().size() > 0) {
            bookList = o.getList();
            ll_book.setVisibility(View.VISIBLE);
            lv_book.setVisibility(View.VISIBLE);
            bookHAdapter.setData(bookList);
        } else {
            lv_book.setVisibility(View.GONE);
            ll_book.setVisibility(View.GONE);
        }
    }

    //最新书籍
    @Override
    public void onGetEbookPageSuccess2(EBookData o) {
        // New-book callback: ll_new_book stays hidden in both branches, and the grid and its
        // "more" link appear only for a non-empty list.
        if (o.getList() != null && o.getList().size() > 0) {
            int size = o.getList().size();
            newbookList = o.getList();
            ll_new_book.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.VISIBLE);
            bookHAdapter2.setData(newbookList);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_new_book.setVisibility(View.GONE);
            ll_book_more.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTopicSuccess(List<TopicBean> o) {

    }

    @Override
    public void onSuccess(TopicData o) {

    }


    /**
     * List form of the hot-book callback, with the same show or hide rule as the paged form.
     */
    @Override
    public void onGetEbookPageSuccess(List<EbookBean> o) {
        if (o != null && o.size() > 0) {
            bookList = o;
            ll_book.setVisibility(View.VISIBLE);
            lv_book.setVisibility(View.VISIBLE);
            bookHAdapter.setData(bookList);
        } else {
            lv_book.setVisibility(View.GONE);
            ll_book.setVisibility(View.GONE);
        }
    }

    /**
     * List form of the new-book callback, with the same visibility rules as the paged form.
     */
    @Override
    public void onGetEbookPageSuccess2(List<EbookBean> o) {
        if (o != null && o.size() > 0) {
            newbookList = o;
            ll_new_book.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.VISIBLE);
            bookHAdapter2.setData(newbookList);
            ll_book_more.setVisibility(View.VISIBLE);
        } else {
            ll_new_book.setVisibility(View.GONE);
            ll_book_more.setVisibility(View.GONE);
            lv_new_book.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLastSuccess(List<EbookBean> o) {

    }

    @Override
    public void onGetNoticeSuccess(ArticleData o) {

    }

    @Override
    public void onGetAudioPageSuccess(EBookData o) {

    }

    @Override
    public void onGetVideoPageSuccess(VideoData o) {

    }

    @Override
    public void onGetVideoPageSuccess2(VideoData o) {

    }

    @Override
    public void onGetLivePageSuccess(LiveData o) {

    }

    @Override
    public void onGetArticlePageSuccess(ArticleData o) {

    }

    @Override
    public void onCompanyListSuccess(List<CompanyBean> o) {

    }

    @Override
    public void onBannerSuccess(List<BannerData> o) {
        // Each non-empty banner result builds a fresh adapter, and an empty or null result hides
        // the banner.
        if (o != null && o.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter2 bannerImageAdapter = new BannerImageAdapter2<BannerData>(o) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerData data, int position, int size) {
                    //图片加载自己实现
                    ImageUtil.loadImage(data.getBannerImg(), holder.imageView);
                }
            };
            bannerImageAdapter.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The cast holds because the adapter was built from the List<BannerData>
                    // passed in.
                    JumpUtils.jumpBanner(mContext, (BannerData) data);
                }
            });
            banner.setIndicator(new RectangleIndicator2(mContext));
            //指示器居中
            banner.setIndicatorGravity(1);
            // addBannerLifecycleObserver ties the banner to this fragment's lifecycle, so the
            // banner follows the fragment's resume, pause and destroy.
            banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSourceCountSuccess(SourceCountData o) {

    }

    @Override
    public void onOrgConfigSuccess(OrgConfigData o) {

    }

    @Override
    public void onGetFeaturedBooksSuccess(List<CategoryData> o) {

    }

    @Override
    public void onSaveAppSuccess(Object o) {

    }

    @Override
    public void onStatisticsReadSuccess(StatisticsReadData o) {

    }

    @Override
    public void onStatisticsReadBookSuccess(StatisticsReadData o) {

    }

    @Override
    public void onActFollowSuccess(Object o) {
        // A success toast here is the only feedback this callback gives.
        ToastUtils.show("扫码成功！");
    }

    @Override
    public void showError(String msg) {
        // Error display is left entirely to BaseFragment.
        super.showError(msg);
    }
}
