/*
 * Binds each video to a row with its cover, title, teacher name and an HTML-formatted description.
 * The second constructor lets callers supply a different layout, which must still contain the four
 * view ids used in fillData.
 */
package com.book.weaponRead.adapter;

import android.text.Html;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.utils.ImageUtil;

public class VideoHAdapter extends BGARecyclerViewAdapter<VideoBean> {

    public VideoHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video_h);
    }

    public VideoHAdapter(RecyclerView recyclerView, int layId) {
        super(recyclerView, layId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoBean model) {
        ImageUtil.loadImage(model.getVideoImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getVideoName());
        helper.setText(R.id.tv_author, model.getTeacherName());
        // videoInfo is parsed as HTML, so tags in it become formatting rather than visible text.
        helper.setText(R.id.tv_desc, Html.fromHtml(model.getVideoInfo()));
    }
}
