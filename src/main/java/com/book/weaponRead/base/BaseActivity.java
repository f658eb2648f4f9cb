/*
 * Gives each screen the same start-up order in onCreate: set the layout from getLayoutId(), bind
 * views with ButterKnife, create the presenter, then call initData(), so initData() can use both
 * the views and mPresenter. It also supplies the BaseView callbacks: a loading dialog made on
 * first use, toasts for errors and no-op progress hooks. On destroy it dismisses the dialog and
 * detaches the presenter.
 */
package com.book.weaponRead.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.LoadingDialog;

import butterknife.ButterKnife;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

/**
 * <pre>
 *     desc  : Activity基类: 布局, ButterKnife绑定, Presenter, BaseView的默认回调
 * </pre>
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The content view must exist before ButterKnife.bind, which looks the views up in it.
        setContentView(getLayoutId());
        // not unbound on destroy: subclasses still use their views after super.onDestroy()
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        initData();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initData();

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing, so showError with no text is silent.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // A finishing activity gets no dialog, since its window is going away.
        if (isFinishing()) return;
        // One dialog is made on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * These hooks do nothing unless a subclass overrides them.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onProgress(int total) {
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog that is still open is dismissed before the activity goes; detachView
        // runs only when createPresenter returned a presenter.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
