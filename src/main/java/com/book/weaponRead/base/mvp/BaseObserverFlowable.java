/*
 * Flowable version of BaseObserver: a DisposableSubscriber that handles BaseModel responses in the
 * same way. A response whose code equals BaseContent.basecode goes to onSuccess. Any other code
 * goes to view.onErrorCode and then onError with the server message. Exceptions are mapped to the
 * same fixed messages. Unlike the observer, it has no flag to suppress the loading indicator:
 * whenever a view is given, loading is shown on start and hidden on each item or error.
 */
package com.book.weaponRead.base.mvp;

import com.book.weaponRead.base.BaseContent;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <pre>
 *     desc  : rx响应器基类
 * </pre>
 */
public abstract class BaseObserverFlowable<T> extends DisposableSubscriber<BaseModel<T>> {

    public static final int NOT_TRUE_OVER = 1004;
    public static final int CONNECT_TIMEOUT = 1005;
    public static final int CONNECT_ERROR = 1006;
    public static final int BAD_NETWORK = 1007;
    public static final int PARSE_ERROR = 1008;
    public static final int NETWORK_ERROR = 100000;

    protected BaseView view;
    
    public BaseObserverFlowable(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) view.showLoading();
        // super.onStart must stay. DisposableSubscriber's default onStart requests an unbounded
        // number of items; without that request the upstream would never emit and onNext would
        // never run.
        super.onStart();
    }

    @Override
    public void onNext(BaseModel<T> modelBase) {
        try {
            if (view != null) view.hideLoading();
            if (BaseContent.basecode.equals(modelBase.getCode())) {
                onSuccess(modelBase);
            } else {
                if (view != null) {
                    view.onErrorCode(modelBase);
                }
                onException(PARSE_ERROR, modelBase.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) view.hideLoading();
        // The mapping is the same as in BaseObserver. HttpException gets the network-timeout text.
        // ConnectException and UnknownHostException get the connection-error text.
        // InterruptedIOException, including socket timeouts, gets the timeout text. The three
        // parse exceptions give an empty message.
        if (e instanceof HttpException) {
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(CONNECT_ERROR, "");
        } else if (e instanceof InterruptedIOException) {
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR, "");
            e.printStackTrace();
        } else {
            if (null != e) {
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }
    }

    /**
     * Only the three network codes replace msg with fixed text. PARSE_ERROR, NOT_TRUE_OVER and any
     * unknown code pass msg through as it is.
     */
    private void onException(int unknownError, String msg) {
        switch (unknownError) {
            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;
            case BAD_NETWORK:
                onError("网络超时");
                break;
            case CONNECT_ERROR:
                onError("连接错误");
                break;
            case NOT_TRUE_OVER:
                onError(msg);
                break;
            default:
                onError(msg);
                break;
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Called with the server message for a rejected response, with an exception's text, or with
     * one of the fixed network messages.
     */
    public abstract void onError(String e);

    public abstract void onSuccess(BaseModel<T> response);
}
