/*
 * Holds back a fragment's data loading until its view is prepared and it is shown to the user.
 * Visibility comes from two sources: a ViewPager calling setUserVisibleHint, and tab switching
 * calling onHiddenChanged. Each change to visible calls lazyLoad, which subclasses gate on isPre
 * && isVisible. A ViewPager may send the hint before the view exists, so lazyLoad can be called
 * while isPre is still false.
 */
package com.book.weaponRead.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.book.weaponRead.base.mvp.BasePresenter;

/**
 * <pre>
 *     desc  : 懒加载Fragment: 子类在initData末尾置isPre = true, lazyLoad在isPre && isVisible时请求数据
 * </pre>
 */
public abstract class LazyFragment<P extends BasePresenter> extends BaseFragment<P> {

    /**
     * 视图已准备好
     */
    protected boolean isPre;
    /**
     * 对用户可见: ViewPager里的当前页, 或未隐藏的tab
     */
    protected boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A ViewPager marks its pages through setUserVisibleHint; a tab through hide/show.
        isVisible = getUserVisibleHint() && !isHidden();
        // isVisible is set before super runs, because super.onCreateView calls initData, where the
        // subclass may already check it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Runs on every switch to visible, not only the first, so lazyLoad can be called many
            // times.
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            // As with the ViewPager hint, each show calls lazyLoad again.
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
