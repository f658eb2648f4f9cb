/*
 * Shows the act_empty layout as a fragment with no presenter and no toolbar setup. Its only work
 * is hiding the bound back arrow once initData runs.
 */
package com.book;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.book.weaponRead.R;
import com.book.weaponRead.base.BaseFragment;
import com.book.weaponRead.base.mvp.BasePresenter;

public class EmptyFragment extends BaseFragment{

    @BindView(R.id.iv_back)
    ImageView iv_back;


    @Override
    protected void initData() {
        iv_back.setVisibility(View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_empty;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
}
