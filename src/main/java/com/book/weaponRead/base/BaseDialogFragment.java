/*
 * Inflates the subclass's layout, binds its views with ButterKnife, builds its presenter and
 * answers the BaseView callbacks for a dialog fragment. The lifecycle sets things up in order:
 * onAttach keeps the context, onCreate builds the presenter, and onCreateView inflates, binds,
 * then runs initToolbar and initData. onDestroy undoes this by detaching the presenter and
 * unbinding the views. Every callback except showError is empty, so a subclass overrides only the
 * ones it needs.
 */
package com.book.weaponRead.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;

/**
 * <pre>
 *     desc  : DialogFragment基类: 布局, ButterKnife绑定, Presenter, BaseView的默认回调
 * </pre>
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {

    /**
     * Set from createPresenter in onCreate and may be null if a subclass returns none; onDestroy
     * checks for that.
     */
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateView, so initData can already send requests through
        // it.
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initToolbar and initData so the bound view fields are set when they
        // run; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initToolbar(savedInstanceState);
        initData();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        // TextUtils.isEmpty is true for both null and "", so an empty message shows nothing, and
        // so does a call made before onAttach.
        if (mContext != null && !TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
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
        // detachView clears the presenter's view and disposes its pending requests, so no result
        // reaches this fragment after destroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
