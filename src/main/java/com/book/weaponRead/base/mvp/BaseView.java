/*
 * Screen callbacks. Both response observers call showLoading, hideLoading and onErrorCode; the
 * other methods serve other callers.
 */
package com.book.weaponRead.base.mvp;

/**
 * <pre>
 *     desc  : MvpView基类
 * </pre>
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String errorMsg);

    void showProgress();

    void hideProgress();

    void onProgress(int total);

    void onErrorCode(BaseModel baseModel);
}
