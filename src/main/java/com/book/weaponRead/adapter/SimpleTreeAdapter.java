/*
 * Supplies the row view for each visible TreeListViewAdapter node from R.layout.item_tree_node;
 * the base adapter then sets the indent.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.book.weaponRead.R;

import java.util.List;

/**
 * Catalogue rows: an up/down arrow for entries with children, and the entry name.
 */
public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {

    public SimpleTreeAdapter(ListView tree, Context context, List datas, int defaultExpandLevel) throws IllegalAccessException {
        super(tree, context, datas, defaultExpandLevel);
    }

    @Override
    public View getConvertView(TreeNode node, int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.item_tree_node, parent, false);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the icon's space, so leaf names line up with their
            // siblings' names.
            iv_icon.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set in both branches because a recycled row may come from a leaf.
            iv_icon.setVisibility(View.VISIBLE);
            // Up marks an expanded entry and down a collapsed one; the base adapter flips expand
            // on a tap and redraws the list.
            iv_icon.setImageResource(node.isExpand() ? R.mipmap.logo_up : R.mipmap.logo_down);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(node.getName());
        return view;
    }
}
