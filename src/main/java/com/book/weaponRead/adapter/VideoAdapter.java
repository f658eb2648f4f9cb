/*
 * Binds each video to a card showing the cover, title, play count, the teacher's name and round
 * avatar, and a learning-progress line. The progress text appears only for videos flagged as
 * training.
 */
package com.book.weaponRead.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.utils.ImageUtil;
import com.book.weaponRead.view.CircleImageView;

public class VideoAdapter extends BGARecyclerViewAdapter<VideoBean> {

    public VideoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_video);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoBean model) {
        ImageUtil.loadImage(model.getVideoImg(), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, model.getVideoName());
        // The play count gets a fixed suffix; for example, a viewNum of 35 shows "35次播放".
        helper.setText(R.id.tv_name, model.getViewNum() + "次播放");
        // Only a trainFlag of exactly "1" shows userViewDesc. Any other value, null included, sets
        // the text to empty, so a reused row does not keep an earlier video's progress line.
        if ("1".equals(model.getTrainFlag())) {
            helper.setText(R.id.tv_learn, model.getUserViewDesc());
        }else {
            helper.setText(R.id.tv_learn, "");
        }
        helper.setText(R.id.tv_author, model.getTeacherName());
        CircleImageView iv_head = (CircleImageView) helper.getView(R.id.iv_head);
        ImageUtil.loadImage(model.getTeacherImg(), iv_head);
    }
}
