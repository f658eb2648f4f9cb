/*
 * Flattens a three-level tree of Node objects into a flat list of NodeBean entries, each linked to
 * its parent id, on a background thread. It then builds a SimpleTreeAdapter from that list on the
 * UI thread and sets it on the list view. The nodeBeans field is the state shared by the two
 * phases: doInBackground fills it and onPostExecute reads it. The integer parameters and result
 * carry no data.
 */
package com.book.weaponRead.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.book.weaponRead.adapter.SimpleTreeAdapter;
import com.book.weaponRead.adapter.TreeListViewAdapter;
import com.book.weaponRead.bean.Node;
import com.book.weaponRead.bean.NodeBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateAsyncTask extends AsyncTask<Integer, Integer, Integer> {

    private Context context;
    private ListView lv_catalogue;
    private TreeListViewAdapter adapter;
    private ArrayList<NodeBean> nodeBeans;
    private List<Node> oneList;

    public UpdateAsyncTask(Context context, ListView lv_catalogue, TreeListViewAdapter adapter, List<Node> oneList) {
        this.context = context;
        this.lv_catalogue = lv_catalogue;
        this.adapter = adapter;
        this.oneList = oneList;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Integer doInBackground(Integer... params) {
        initMenue(oneList);
        return 1;
    }

    @Override
    protected void onProgressUpdate(Integer... progresses) {
    }

    @Override
    protected void onPostExecute(Integer result) {
        // 为lv_catalogue设置Adapter
        try {
            // A new adapter replaces the one given to the constructor. If construction throws, the
            // stack trace is printed and the earlier adapter is set on the list instead.
            adapter = new SimpleTreeAdapter<Node>(lv_catalogue, context,
                    nodeBeans, 10);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        lv_catalogue.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    public void initMenue(List<Node> oneList) {
        // The list is built in pre-order: each top node comes first, then each child right after
        // it, then that child's own children. Top nodes get parent id 0. Example: top 5 with child
        // 7 and grandchild 9 gives (5,0), (7,5), (9,7).
        nodeBeans = new ArrayList<>();
        for (int i = 0; i < oneList.size(); i++) {
            List<Node> twoList = oneList.get(i).getTwoList();
            NodeBean nodeBean0 = new NodeBean(oneList.get(i).getId(), 0,
                    oneList.get(i).getName());
            nodeBeans.add(nodeBean0);
            // A null child list at either level just means a leaf; nothing is added for it.
            if (twoList != null) {
                for (int j = 0; j < twoList.size(); j++) {
                    List<Node> threeList = twoList.get(j).getThreeList();
                    NodeBean nodeBean1 = new NodeBean(twoList.get(j).getId(),
                            oneList.get(i).getId(), twoList.get(j).getName());
                    nodeBeans.add(nodeBean1);
                    if (threeList != null) {
                        for (int k = 0; k < threeList.size(); k++) {
                            NodeBean nodeBean2 = new NodeBean(
                                    threeList.get(k).getId(), twoList.get(j)
                                    .getId(), threeList.get(k).getName());
                            nodeBeans.add(nodeBean2);
                        }
                    }
                }
            }
        }
    }
}
