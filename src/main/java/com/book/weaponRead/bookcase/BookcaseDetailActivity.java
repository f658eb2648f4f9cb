/*
 * Shows one bookcase device and the books it holds, filtered by floor. initData fills the header
 * from the EbookBean passed in the "bean" extra and builds a six-entry floor spinner. It also
 * requests the device's book list. Each spinner selection stores its position in floor and
 * requests the list again. onGetEbookListSuccess keeps the result in list and hands it to the
 * adapter. A row tap uses list to open that book's detail screen.
 */
package com.book.weaponRead.bookcase;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.BookcaseBookAdapter;
import com.book.weaponRead.adapter.SpinnerAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.BookListPresenter;
import com.book.weaponRead.presenter.view.BookListView;
import com.book.weaponRead.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class BookcaseDetailActivity extends BaseActivity<BookListPresenter> implements BookListView {
    @BindView(R.id.lv_content)
    RecyclerView lv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Device record from the launching intent. Its id is the device key sent with every book-list
     * request.
     */
    private EbookBean bean;
    private SpinnerAdapter spinnerAdapter;
    private BookcaseBookAdapter adapter;
    /**
     * Last book list the presenter delivered. The row-click listener reads it to turn a position
     * into a book id, and it is null until the first response arrives.
     */
    private List<EbookBean> list;
    /**
     * Spinner position, sent as-is as the floor argument. Position 0 is the "all" entry and
     * positions 1 to 5 are floors 1 to 5.
     */
    private int floor = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_open_time)
    TextView tv_open_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.sp_select)
    Spinner sp_select;

    @Override
    protected BookListPresenter createPresenter() {
        return new BookListPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        bean = (EbookBean) bundle.getSerializable("bean");

        if (bean != null) {
            tv_title.setText(bean.getName());
            tv_id.setText("设备ID:" + bean.getId());
            tv_address.setText("设备地址：" + bean.getAddress());
            tv_last_time.setText("最后在线时间：" + bean.getRefreshAt());
            tv_open_time.setText("设备开机时间：" + bean.getPowerOnTime());
            tv_close_time.setText("设备关机时间：" + bean.getPowerOffTime());
        }

        // The order of entries matters because each entry's index becomes the floor value sent.
        // Index 0 means all floors, and index n means floor n.
        List<String> seltList = new ArrayList<>();
        seltList.add("全部");
        seltList.add("1层");
        seltList.add("2层");
        seltList.add("3层");
        seltList.add("4层");
        seltList.add("5层");

        spinnerAdapter = new SpinnerAdapter(mContext, R.layout.custom_spinner_item, seltList);
        sp_select.setAdapter(spinnerAdapter);

        // Android normally calls onItemSelected for the initial selection after layout. Position 0
        // can therefore send a request in addition to the one at the end of initData.
        sp_select.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking the third entry gives position 2, so floor 2 is requested
                // for this device.
                floor = position;
                mPresenter.getDeviceBookList(bean.getId(), floor);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapter = new BookcaseBookAdapter(lv_content);
        lv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        lv_content.setAdapter(adapter);

        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // list stays null until the first response, so taps on rows before then do
                // nothing.
                if (list != null && list.size() >= position) {
                    JumpUtils.goBookDetail(mContext, list.get(position).getId());
                }
            }
        });

        // First load uses floor 0, the "all" entry, because floor starts at 0.
        mPresenter.getDeviceBookList(bean.getId(), floor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bookcase_detail;
    }

    /**
     * tv_u_book is routed to this handler too. Only the back button has an action, and any other
     * id has no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_u_book})
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> ebookBeans) {

    }

    @Override
    public void onGetEbookListSuccess(List<EbookBean> ebookBeans) {
        // The header shows the count of returned books. For example, 12 books put "(12)" after the
        // label.
        tv_tip.setText("书籍列表（" + ebookBeans.size() + "）");
        // The reference is kept so the row-click listener can find the book at a tapped position.
        list = ebookBeans;
        adapter.setData(ebookBeans);
    }

    @Override
    public void onGetEbookPageSuccess(EBookData ebookBeans) {

    }

    @Override
    public void onGetEbookError(String message) {

    }
}
