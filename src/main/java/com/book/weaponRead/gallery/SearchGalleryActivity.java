/*
 * Runs the gallery search screen. initData places a GalleryFragment with an empty key under the
 * search bar and hooks the text box. Typing switches the right-hand button back to search and
 * shows the clear icon, and the keyboard's search or Enter key calls goSearch. goSearch and the
 * cancel branch of onClick post CommEvent messages on the default EventBus. searchType records
 * what the right-hand button does next, and searched records whether any search was posted, so
 * onDestroy can reset the listings.
 */
package com.book.weaponRead.gallery;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.event.CommEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Gallery search: the all-cases gallery grid under a search bar. A search posts
 * UPDATESEARCHGALLERY with the key, which the gallery pages answer by listing the cases of that
 * name; cancel posts SHOWGALLERY, which lists all cases again.
 */
public class SearchGalleryActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_search)
    TextView tv_search;

    //1搜索,2取消
    private int searchType = 1;
    /**
     * Set by the first successful goSearch and never cleared afterwards; onDestroy reads it.
     */
    private boolean searched;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_gallery;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, new GalleryFragment(""))
                .commit();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box only hides the clear icon and leaves searchType unchanged, so
                // after a search the button can still read cancel.
                if (TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    // Any edit after a search turns cancel back into search, so the next tap
                    // searches the new text instead of cancelling.
                    searchType = 1;
                    tv_search.setText(R.string.search);
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or a hardware Enter key; event can be null for IME
            // actions, hence the null check. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                goSearch();
                return true;
            }
            return false;
        });
    }

    private void goSearch() {
        // trim makes whitespace-only input count as empty, which shows the toast and posts
        // nothing.
        String key = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showLong("搜索内容不能为空！");
        } else {
            searched = true;
            EventBus.getDefault().post(new CommEvent(Contents.UPDATESEARCHGALLERY, key));
            // After a search the same button cancels it: searchType 2 sends the next tap to the
            // SHOWGALLERY branch of onClick.
            searchType = 2;
            tv_search.setText("取消");
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.tv_search:
                // Any value other than 1 takes the cancel path.
                if (1 == searchType) {
                    goSearch();
                } else {
                    // Posting comes before clearing the box. Clearing then fires onTextChanged
                    // with empty text, which only hides the clear icon.
                    EventBus.getDefault().post(new CommEvent(Contents.SHOWGALLERY, ""));
                    searchType = 1;
                    et_search.setText("");
                    tv_search.setText(R.string.search);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The gallery screen's pages heard the search too; they list all cases again.
        if (searched) {
            EventBus.getDefault().post(new CommEvent(Contents.SHOWGALLERY, ""));
        }
    }
}
