/*
 * Binds EbookBean entries into book cells, choosing between two sets of fields by the type given
 * at construction. It then sets a small type icon from the bean's own type string.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.utils.ImageUtil;

public class TopicBookHAdapter extends BGARecyclerViewAdapter<EbookBean> {

    /**
     * Stays 0 when the one-argument constructor is used, which selects the source fields.
     */
    private int type;

    public TopicBookHAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_book_h);
    }

    public TopicBookHAdapter(RecyclerView recyclerView, int type) {
        super(recyclerView, R.layout.item_topic_book_h);
        this.type = type;
    }

    public TopicBookHAdapter(RecyclerView recyclerView, int type, int layout) {
        super(recyclerView, layout);
        this.type = type;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, EbookBean model) {
        // Null items are skipped, leaving whatever a recycled cell showed before.
        if (null != model){
            // Type 1 reads the ebook image, name and author. Any other type reads the source
            // image, name and author name.
            if (1 == type){
                ImageUtil.loadImage(model.getEbookImg(),helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title,model.getEbookName());
                helper.setText(R.id.tv_author,model.getAuthor());
            }else {
                ImageUtil.loadImage(model.getSourceImg(),helper.getImageView(R.id.iv_img));
                helper.setText(R.id.tv_title,model.getSourceName());
                helper.setText(R.id.tv_author,model.getAuthorName());
            }
            // Only a value equal to ParamContent.ABOOK gets the audiobook logo. EBOOK and every
            // other value, including null, get the book logo.
            if (ParamContent.ABOOK.equals(model.getType())) {
                helper.setImageResource(R.id.iv_type, R.mipmap.logo_audiobook);
            } else if (ParamContent.EBOOK.equals(model.getType())) {
                helper.setImageResource(R.id.iv_type, R.mipmap.logo_book);
            }else {
                helper.setImageResource(R.id.iv_type, R.mipmap.logo_book);
            }
        }
    }
}
