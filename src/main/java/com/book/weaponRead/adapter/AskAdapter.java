/*
 * Adapts a list of CategoryData to a Spinner: the closed spinner and its drop-down each inflate
 * the matching platform layout and put the category's name into its text1 view.
 */
package com.book.weaponRead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.book.weaponRead.bean.CategoryData;

import java.util.List;

/**
 * Spinner rows of question categories, shown by name.
 */
public class AskAdapter extends BaseAdapter {
    private final Context context;
    private final List<CategoryData> list;

    public AskAdapter(Context context, List<CategoryData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the spinner never calls getItem on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public CategoryData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // A recycled row is reused without inflating again; both platform layouts keep their text
        // in android.R.id.text1, so the lookup below works on either.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
