/*
 * Feeds a list widget with CloseTimeData rows and marks one row as chosen. The chosen index comes
 * from the constructor and can be replaced through setPos. getView compares each row's index with
 * it to set the title's selected state and the choice icon. Views are recycled through a
 * ViewHolder kept in the view tag.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.book.weaponRead.R;
import com.book.weaponRead.bean.CloseTimeData;

import java.util.List;

public class ClosePlayAdapter extends BaseAdapter {

    private List<CloseTimeData> list;
    private Context context;
    /**
     * Index of the chosen row; a value outside the list marks no row.
     */
    private int pos;

    public ClosePlayAdapter(Context context, List<CloseTimeData> list, int position) {
        this.context = context;
        this.list = list;
        this.pos = position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids stay stable only while the list order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse. The holder stored as its tag
        // saves repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_close_time, parent, false);
            holder.title = convertView.findViewById(R.id.tv_time);
            holder.rb = convertView.findViewById(R.id.rb_choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches reset the title state and icon, because a recycled view may still carry
        // the previous row's selection.
        if (pos == position) {
            holder.title.setSelected(true);
            holder.rb.setImageResource(R.mipmap.select_icon_selected);
        } else {
            holder.title.setSelected(false);
            holder.rb.setImageResource(R.mipmap.select_icon_normal);
        }
        holder.title.setText(list.get(position).title);
        return convertView;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged before the list redraws the
     * selection.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    static class ViewHolder {
        TextView title;
        ImageView rb;
    }
}
