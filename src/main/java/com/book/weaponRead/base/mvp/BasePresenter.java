/*
 * Ties one view to the network requests made for it. addDisposable and addFileDisposable both
 * subscribe on the io scheduler, deliver on the Android main thread, and put the observer into one
 * shared CompositeDisposable. detachView clears the view and disposes that composite, which
 * cancels every pending request. RxJava disposes anything added to an already disposed
 * CompositeDisposable, so a request started after detachView is cancelled at once.
 */
package com.book.weaponRead.base.mvp;

import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.ApiServer;
import com.book.weaponRead.network.file.FileObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc  : Presenter基类, 请求在io线程发出, 结果回到主线程
 * </pre>
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    protected V baseView;
    /**
     * Taken from the ApiRetrofit singleton each time a presenter is built.
     */
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定, 取消未完成的请求
     */
    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The observer is taken raw, so BaseObserver, BaseObserver<X> and BaseObserver<BaseModel<X>> all fit.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        subscribe(observable, observer);
    }

    public void addFileDisposable(Observable<?> observable, FileObserver observer) {
        subscribe(observable, observer);
    }

    @SuppressWarnings("unchecked")
    private void subscribe(Observable observable, DisposableObserver observer) {
        // Created on the first request and never replaced, so after detachView it stays disposed.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the same observer it was given, which makes the cast hold; that
        // observer is what the composite disposes later.
        compositeDisposable.add((DisposableObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
