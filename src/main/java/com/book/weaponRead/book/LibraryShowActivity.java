/*
 * Displays a document inside a TbsReaderView placed in the X5TbsView container. initData reads the
 * title, url and filePath extras and then calls displayFile. displayFile takes the file type from
 * the url's extension and opens the document only if preOpen accepts that type. onDestroy stops
 * the reader.
 */
package com.book.weaponRead.book;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.tencent.smtt.sdk.TbsReaderView;

public class LibraryShowActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.X5TbsView)
    RelativeLayout X5TbsView;
    private TbsReaderView mTbsReaderView;
    private String url;
    private String filePath;

    @Override
    protected int getLayoutId() {
        return R.layout.act_library_show;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The activity must be started with extras; a null bundle makes these reads throw.
        tv_top_title.setText(getIntent().getExtras().getString("title"));
        url = getIntent().getExtras().getString("url");

        filePath =getIntent().getExtras().getString("filePath");

        displayFile();
    }

    @OnClick(R.id.iv_back)
    void onClick() {
        finish();
    }

    public void displayFile() {
        mTbsReaderView = new TbsReaderView(this, this);
        X5TbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        Bundle bundle = new Bundle();
        // The reader receives the url under "filePath" and the intent's filePath under "tempPath".
        bundle.putString("filePath", url);
        bundle.putString("tempPath", filePath);

        // When preOpen returns false, nothing is opened and the container stays empty.
        boolean result = mTbsReaderView.preOpen(getFileType(url), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }


    /**
     * Returns the text after the last dot, for example "pdf" for "docs/report.pdf", and "" for
     * null, empty or dot-less input. A dot in a directory name counts too, so "x.y/file" gives
     * "y/file".
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            Log.d("print", "paramString---->null");
            return str;
        }
        Log.d("print", "paramString:" + paramString);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            Log.d("print", "i <= -1");
            return str;
        }
        str = paramString.substring(i + 1);
        Log.d("print", "paramString.substring(i + 1)------>" + str);
        return str;
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown before displayFile has created the reader.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
            mTbsReaderView.destroyDrawingCache();
        }
    }
}
