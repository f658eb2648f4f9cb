/*
 * Base RxJava observer for server responses wrapped in BaseModel. It shows the view's loading
 * indicator when the subscription starts and hides it when a result or an error arrives. Every
 * outcome then goes to one of two abstract callbacks. A response whose code equals
 * BaseContent.basecode goes to onSuccess. Any other code is first passed to view.onErrorCode and
 * then reported through onError(String) with the model's message. Transport and parse exceptions
 * are turned into error codes and then into fixed Chinese messages, so subclasses only ever
 * receive a success model or a message string.
 */
package com.book.weaponRead.base.mvp;

import com.book.weaponRead.base.BaseContent;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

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
public abstract class BaseObserver<T> extends DisposableObserver<BaseModel<T>> {

    /**
     * These are the error codes passed to onException. Only CONNECT_TIMEOUT, BAD_NETWORK and
     * CONNECT_ERROR get a message of their own; every other code forwards the msg it was given
     * unchanged.
     */
    public static final int NOT_TRUE_OVER = 1004;
    public static final int CONNECT_TIMEOUT = 1005;
    public static final int CONNECT_ERROR = 1006;
    public static final int BAD_NETWORK = 1007;
    public static final int PARSE_ERROR = 1008;
    public static final int NETWORK_ERROR = 100000;

    protected BaseView view;//view的接口

    /**
     * When this is false, or when view is null, onStart, onNext and onError leave the loading
     * indicator alone.
     */
    protected boolean isShowLoading = true;//默认显示进度条
    public static final String UN_LOGIN = "7777";
    public static final String UN_7780 = "7780";

    public BaseObserver() {
    }

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    public BaseObserver(BaseView view, boolean isShowLoading) {
        this.view = view;
        this.isShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowLoading) view.showLoading();
    }

    @Override
    public void onNext(BaseModel<T> modelBase) {
        try {
            if (view != null && isShowLoading) view.hideLoading();
            // The constant is on the left of equals, so if basecode is non-null, a null code from
            // the model returns false and takes the error branch instead of throwing.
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

    /**
     * The checks run in order. SocketTimeoutException extends InterruptedIOException, so a socket
     * timeout is reported with the connection-timeout text. Any HttpException, such as an HTTP
     * 500, becomes BAD_NETWORK and gets the text 网络超时.
     */
    @Override
    public void onError(Throwable e) {
        if (view != null && isShowLoading) view.hideLoading();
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
            // A throwable that matches none of the checks passes on its toString text. A null
            // throwable gets the fixed unknown-error text instead.
            if (null != e) {
                onError(e.toString());
            } else {
                onError("未知错误");
            }
        }
    }

    /**
     * This turns a code into the text sent to onError(String). The three network codes use fixed
     * messages and ignore msg. PARSE_ERROR and any other code forward msg, which is empty for
     * exceptions and is the server message for a response that was not a success.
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

    /**
     * Completion does nothing; the loading indicator is hidden only in onNext and onError.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Receives every failure as text, whether it is a server rejection or a mapped exception. For
     * a rejected response it runs after view.onErrorCode has been called.
     */
    public abstract void onError(String e);

    public abstract void onSuccess(BaseModel<T> response);
}
