/*
 * Binds ActivityBean borrow records to rows showing book title, author, cover and a status line.
 * Status 0 marks a book still on loan, and its texts then depend on whether an expiry time exists.
 * Every other status is shown as returned, with the return time.
 */
package com.book.weaponRead.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.ActivityBean;
import com.book.weaponRead.utils.ImageUtil;

public class BorrowListAdapter extends BGARecyclerViewAdapter<ActivityBean> {

    public BorrowListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_borrow_list);
    }

    /**
     * An alternate layout must supply every view id that fillData looks up.
     */
    public BorrowListAdapter(RecyclerView recyclerView, int lay) {
        super(recyclerView, lay);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ActivityBean model) {
        helper.setText(R.id.tv_title, model.getBookName());
        helper.setText(R.id.tv_author, model.getBookAuthor());
        ImageUtil.loadImage(model.getBookCover(), (ImageView) helper.getView(R.id.iv_img));
        //0 借阅中 ，1已归还
        int status = model.getStatus();
        TextView viewTv = helper.getTextView(R.id.tv_status);
        TextView view = helper.getTextView(R.id.tv_address);
        String expireTime = model.getExpireTime();
        // Any status other than 0 falls into the returned branch.
        if (status == 0) {
            viewTv.setText("借阅中");
            // An empty or null expiry time shows a fixed warning in its own colour instead of a
            // due date.
            if (TextUtils.isEmpty(expireTime)) {
                view.setTextColor(Color.parseColor("#FF002A"));
                view.setText("注：超量书籍，请尽快归还");
            } else {
                view.setTextColor(Color.parseColor("#666666"));
                // txt_get_time is formatted with the expiry time and parsed as HTML, so markup in
                // the resource is rendered.
                view.setText(Html.fromHtml(mContext.getResources().getString(R.string.txt_get_time, expireTime)));
            }
        } else {
            // Text and colour are reset here too, so a recycled row does not keep the on-loan
            // styling.
            viewTv.setText("");
            view.setTextColor(Color.parseColor("#666666"));
            view.setText(model.getReturnTime() + " 已归还");
        }
    }
}
