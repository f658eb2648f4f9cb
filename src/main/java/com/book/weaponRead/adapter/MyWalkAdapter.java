/*
 * Binds string-to-string maps into item_walk rows, writing a key into tv_date and its value into
 * tv_num.
 */
package com.book.weaponRead.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.book.weaponRead.R;

import java.util.HashMap;

public class MyWalkAdapter extends BGARecyclerViewAdapter<HashMap<String, String>> {

    public MyWalkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_walk);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HashMap<String, String> stringStringHashMap) {
        // Each entry overwrites the same two views, so the row shows the entry visited last in
        // HashMap order. An empty map leaves both views as they were.
        for (String key : stringStringHashMap.keySet()) {
            String value = stringStringHashMap.get(key);
            System.out.println("Key: " + key + ", Value: " + value);
            helper.setText(R.id.tv_date, key);
            helper.setText(R.id.tv_num, value);
        }
    }
}
