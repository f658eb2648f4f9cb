/*
 * The base screen runs the search through mPresenter and fills lv_content; this subclass changes
 * only what the presenter sends and where a tapped result leads.
 */
package com.book.weaponRead.audio;

import androidx.recyclerview.widget.RecyclerView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.SearchBookAdapter;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.SearchBean;
import com.book.weaponRead.book.SearchBookActivity;
import com.book.weaponRead.presenter.SearchAllPresenter;
import com.book.weaponRead.utils.JumpUtils;

/**
 * Audio-book search: the book search screen (same "searchContent" extra, paging and layout), with
 * every search sent as ParamContent.ABOOK and results opening the audio detail.
 */
public class SearchAudioActivity extends SearchBookActivity {

    @Override
    protected SearchAllPresenter createPresenter() {
        return new SearchAllPresenter(this) {
            @Override
            public void indexSearch(String searchKey, String type, int page, int size) {
                // The type argument from the base screen is discarded; page and size pass through
                // unchanged.
                super.indexSearch(searchKey, ParamContent.ABOOK, page, size);
            }
        };
    }

    @Override
    protected void initData() {
        // This runs first so the base screen has set its SearchBookAdapter on lv_content; the code
        // below fails if the adapter is not yet set or is of another class.
        super.initData();
        RecyclerView lv_content = findViewById(R.id.lv_content);
        SearchBookAdapter adapter = (SearchBookAdapter) lv_content.getAdapter();
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            SearchBean bean = adapter.getItem(position);
            JumpUtils.goAudioDetail(mContext, bean.getId(), bean.getSourceType(), ParamContent.ABOOK);
        });
    }
}
