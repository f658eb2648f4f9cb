/*
 * Inflates the subclass's layout, binds its views with ButterKnife, builds its presenter and gives
 * the BaseView callbacks their defaults for a plain fragment. It follows the same lifecycle order
 * as the dialog base: context in onAttach, presenter in onCreate, then inflate, bind, initToolbar
 * and initData in onCreateView. It adds helpers to start an activity by class and to toast a
 * message, and a LoadingDialog behind showLoading and hideLoading. onDestroy closes that dialog,
 * detaches the presenter and unbinds the views.
 */
package com.book.weaponRead.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

/**
 * <pre>
 *     desc  : Fragment基类: 布局, ButterKnife绑定, Presenter, BaseView的默认回调
 * </pre>
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused by every later call.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initToolbar(savedInstanceState);
        initData();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    public void startActivity(Class<?> clz) {
        // Builds the Intent from mContext, which onAttach set.
        startActivity(new Intent(mContext, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String msg) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // Returns without showing anything when the fragment has no activity or its activity is
        // finishing, so no dialog opens over a window that is going away.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created the dialog or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Goes through showToast, so null or empty messages are dropped.
        showToast(errorMsg);
    }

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
    public void onDestroy() {
        super.onDestroy();
        // The dialog is closed first so no loading window stays open after the fragment is gone.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
