/*
 * Adds a horizontal category row on top of the topic screen inherited from SpecialActivity. After
 * the parent's setup, the row is filled by onCategorySuccess once the topic's categories arrive. A
 * tap then pushes the chosen id, or null for "全部", into each tab fragment already attached to
 * vp_content.
 */
package com.book.weaponRead.special;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AllClassifyAdapter;
import com.book.weaponRead.adapter.ChannelPagerAdapter;
import com.book.weaponRead.audio.Audio2Fragment;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.book.BookList2Fragment;
import com.book.weaponRead.presenter.ClassifySpecialPresenter;
import com.book.weaponRead.presenter.view.ClassifySpecialView;
import com.book.weaponRead.video.fragment.VideoList2Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic with categories: the topic screen (e-book, audio book, audio and video tabs with search;
 * extras "id" and "topicTitle") plus a row of the categories of the topic's items ("全部" first).
 * Picking a category filters every tab by it.
 */
public class ClassifySpecialActivity extends SpecialActivity implements ClassifySpecialView {
    @BindView(R.id.lv_classify)
    RecyclerView lv_classify;

    private AllClassifyAdapter classifyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_lecture_room;
    }

    /**
     * Swaps in ClassifySpecialPresenter with this activity as its view, so category results arrive
     * at onCategorySuccess.
     */
    @Override
    protected BasePresenter createPresenter() {
        return new ClassifySpecialPresenter(this);
    }

    @Override
    protected void initData() {
        // Runs the parent's topic setup before the category row is built.
        super.initData();
        lv_classify.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        classifyAdapter = new AllClassifyAdapter(lv_classify, 1);
        lv_classify.setAdapter(classifyAdapter);
        classifyAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            classifyAdapter.setCheckedPosition(position);
            String cateId = classifyAdapter.getItem(position).getId();
            // The "全部" entry carries an empty id, which becomes null so that the tabs drop the
            // filter.
            setCategory(cateId == null || cateId.isEmpty() ? null : cateId);
        });
        ((ClassifySpecialPresenter) mPresenter).getTopicCateList(getIntent().getExtras().getString("id"));
    }

    /**
     * Walks the pager's pages in order and calls setId(cateId, null) on each attached book, audio
     * or video list fragment; fragments of other types are left alone. vp_content's adapter must
     * be a ChannelPagerAdapter for the cast to succeed.
     */
    private void setCategory(String cateId) {
        ChannelPagerAdapter adapter = (ChannelPagerAdapter) vp_content.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment fragment = adapter.getItem(i);
            // Pages not built yet pick the filter up on their first load.
            if (!fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof BookList2Fragment) {
                ((BookList2Fragment) fragment).setId(cateId, null);
            } else if (fragment instanceof Audio2Fragment) {
                ((Audio2Fragment) fragment).setId(cateId, null);
            } else if (fragment instanceof VideoList2Fragment) {
                ((VideoList2Fragment) fragment).setId(cateId, null);
            }
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> list) {
        // Rebuilt on each result: "全部" with an empty id first, then the server's categories. A
        // null result leaves only "全部".
        List<CategoryData> categories = new ArrayList<>();
        categories.add(new CategoryData("", "全部"));
        if (list != null) {
            categories.addAll(list);
        }
        classifyAdapter.setData(categories);
        // Selects the "全部" entry.
        classifyAdapter.setCheckedPosition(0);
    }
}
