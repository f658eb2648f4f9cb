/*
 * Shows an e-book's table of contents in a popup that slides in and out. setEbookCatalogue parses
 * a JSON string into a Node. If the node has a non-empty top-level list, it starts an
 * UpdateAsyncTask with the list view, the adapter and that list, which is how the ListView gets
 * filled. onViewCreated must have bound lv_catalogue before the catalogue is set.
 */
package com.book.weaponRead.view.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

import com.book.weaponRead.R;
import com.book.weaponRead.adapter.TreeListViewAdapter;
import com.book.weaponRead.bean.Node;
import com.book.weaponRead.utils.UpdateAsyncTask;
import com.book.weaponRead.view.BasePopupWindow;
import com.book.weaponRead.view.PopupAnimUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class CataloguePopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;
    private ListView lv_catalogue;
    private TreeListViewAdapter mAdapter;
    private String ebookCatalogue;

    public CataloguePopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A null string does nothing. A null node, or a missing or empty top-level list, also starts
     * no task, so the list keeps whatever it showed before. Malformed JSON makes Gson throw, and
     * the exception reaches the caller.
     */
    public void setEbookCatalogue(String ebookCatalogue) {
        this.ebookCatalogue = ebookCatalogue;

        if (ebookCatalogue != null) {
            Gson gson = new Gson();

            // The anonymous TypeToken subclass captures the Node type for Gson. For a non-generic
            // class this works the same as passing Node.class.
            Node node = gson.fromJson(ebookCatalogue, new TypeToken<Node>() {
            }.getType());

            // Each call with usable data starts a new task, so calling this repeatedly starts
            // repeated loads.
            if (node != null && node.getOneList() != null && node.getOneList().size() > 0)
                new UpdateAsyncTask(mContext, lv_catalogue, mAdapter, node.getOneList()).execute();
        }
    }


    @Override
    protected void onViewCreated() {
        lv_catalogue = (ListView) findViewById(R.id.lv_catalogue);

    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefTranslateEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefTranslateExitAnim();
    }

    @Override
    protected int getContentView() {
        return R.layout.lay_catalogue;
    }
}
