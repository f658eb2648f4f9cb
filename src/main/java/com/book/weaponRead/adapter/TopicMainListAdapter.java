/*
 * Renders each topic as a row that holds its own horizontal list of books. fillData fills the
 * topic texts, then builds a TopicBookHAdapter over the topic's source list. It wires that
 * adapter's item clicks to open an audio or e-book detail page through JumpUtils. The "more" view
 * in each row is registered as a child click target, so the hosting screen handles taps on it.
 */
package com.book.weaponRead.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.utils.JumpUtils;

import java.util.List;

public class TopicMainListAdapter extends BGARecyclerViewAdapter<TopicBean> {

    public TopicMainListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_main_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBean model) {
        helper.setText(R.id.tv_topic_name, model.getTopicName());
        // The count is shown with a fixed prefix and suffix; for example, an itemNum of 12 shows
        // "共12本".
        helper.setText(R.id.tv_topic_num, "共" + model.getItemNum() + "本");
        helper.setText(R.id.tv_topic_info, model.getTopicContent());
        RecyclerView rv = helper.getView(R.id.lv_content);
        final List<EbookBean> list = model.getSourceList();
        // When the topic has no source list, the nested RecyclerView is left as it is and gets no
        // new layout manager, adapter or click listener.
        if (list != null) {
            // A new horizontal layout manager and a new adapter are created on every bind, so the
            // nested list is built from the topic being bound now.
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final TopicBookHAdapter adapter = new TopicBookHAdapter(rv);
            adapter.setData(list);
            rv.setAdapter(adapter);
            adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                @Override
                public void onRVItemClick(ViewGroup parent, View itemView, int position1) {
                    if (list == null || list.size() < position1) {
                        return;
                    }
                    // The clicked entry's type picks the target. ABOOK opens the audio detail
                    // page, with ABOOK passed as an extra argument. EBOOK opens the book detail
                    // page. Any other type does nothing.
                    String type = list.get(position1).getType();
                    String sourceId = list.get(position1).getSourceId();
                    String sourceType = list.get(position1).getSourceType();
                    if (ParamContent.ABOOK.equals(type)) {
                        JumpUtils.goAudioDetail(mContext, sourceId, sourceType, ParamContent.ABOOK);
                    } else if (ParamContent.EBOOK.equals(type)) {
                        JumpUtils.goBookDetail(mContext, sourceId, sourceType);
                    }
                }
            });

        }
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering ll_more sends taps on it to the item-child click listener that the host
        // sets, instead of treating them as a tap on the whole row.
        helper.setItemChildClickListener(R.id.ll_more);
    }
}
