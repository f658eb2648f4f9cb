/*
 * Holds the view and a Retrofit ApiServer for subclasses. addDisposable subscribes a request on
 * the io scheduler and delivers it on the Android main thread through the given BaseObserver,
 * keeping the subscription in a CompositeDisposable that is made on first use.
 */
package com.welveto.reader.network.mvp;

import com.book.weaponRead.network.ApiRetrofit;
import com.welveto.reader.network.ApiServer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 阅读器模块的Presenter基类, 请求在io线程发出, 结果回到主线程
 */
public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().create(ApiServer.class);

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public <T> void addDisposable(Observable<BaseModel<T>> observable, BaseObserver<T> observer) {
        // Made lazily, so a presenter that never sends a request holds no container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
