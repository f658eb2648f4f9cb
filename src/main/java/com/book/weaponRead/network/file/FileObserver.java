/*
 * Observer for download streams: subscribing shows the view's progress, each item goes to
 * onSuccess, and completion or an error hides the progress again. Errors reach the String overload
 * of onError.
 */
package com.book.weaponRead.network.file;

import com.book.weaponRead.base.mvp.BaseView;

import io.reactivex.observers.DisposableObserver;

/**
 * <pre>
 *     desc  : 文件下载的响应器, onSuccess收到保存后的结果
 * </pre>
 */
public abstract class FileObserver<T> extends DisposableObserver<T> {

    protected BaseView view;

    public FileObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) view.showProgress();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) view.hideProgress();
        // A null throwable falls back to the fixed failure message.
        onError(e != null ? e.toString() : "下载失败");
    }

    @Override
    public void onComplete() {
        if (view != null) view.hideProgress();
    }

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);
}
