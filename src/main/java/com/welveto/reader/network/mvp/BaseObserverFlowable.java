/*
 * RxJava Flowable version of the response observer: the same routing as BaseObserver, but as a
 * DisposableSubscriber with backpressure. Starting the subscription shows the view's loading
 * indicator, and the first item or error hides it again. A code equal to BaseContent.basecode
 * reaches onSuccess. Any other code reaches view.onErrorCode and then onError(String) with the
 * server message. Throwables are sorted by type, and network and timeout failures get fixed texts.
 * A view is always passed in but may be null.
 */
package com.welveto.reader.network.mvp;

import com.welveto.reader.base.BaseContent;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserverFlowable<T> extends DisposableSubscriber<BaseModel<T>> {
  public static final int NETWORK_ERROR = 100000;                        //网络连接错误
  public static final int NOT_TRUE_OVER = 1004;//服务器返回正常code
  public static final int CONNECT_TIMEOUT = 1005;//请求超时
  public static final int CONNECT_ERROR = 1006;    //网络未连接
  public static final int BAD_NETWORK = 1007;    //网络超时
  public static final int PARSE_ERROR = 1008;    //解析错误
  protected BaseView view;

  public BaseObserverFlowable(BaseView view) {
    this.view = view;
  }

  @Override
  protected void onStart() {
    // Loading is shown before super.onStart, whose default requests an unbounded amount from
    // upstream; without that call nothing would ever be delivered.
    if (view != null) view.showLoading();
    // request items from upstream
    super.onStart();
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onNext(BaseModel<T> baseModel) {
    try {
      if (view != null) view.hideLoading();
      if (BaseContent.basecode.equals(baseModel.getCode())) {
        onSuccess(baseModel);
      } else {
        if (view != null) {
          view.onErrorCode(baseModel);
        }
        // PARSE_ERROR falls to the default branch of onException, so the server message reaches
        // onError(String) as is.
        onException(PARSE_ERROR, baseModel.getMsg());
      }
    } catch (Exception e) {
      e.printStackTrace();
      onError(e.toString());
    }
  }


  @Override
  public void onError(Throwable e) {
    if (view != null) view.hideLoading();
    // HTTP errors use BAD_NETWORK, so the user sees the network-timeout text rather than the
    // status.
    if (e instanceof HttpException) {
      //   HTTP错误
      onException(BAD_NETWORK, "");
    } else if (e instanceof ConnectException
        || e instanceof UnknownHostException) {
      //   连接错误
      onException(CONNECT_ERROR, "");
    } else if (e instanceof InterruptedIOException) {
      //  连接超时
      onException(CONNECT_TIMEOUT, "");
    } else if (e instanceof JsonParseException
        || e instanceof JSONException
        || e instanceof ParseException) {
      //  解析错误
      onException(PARSE_ERROR, "");
      e.printStackTrace();
    } else {
      // Other throwables forward their toString text, and a null throwable gets the fixed
      // unknown-error text.
      if (e != null) {
        onError(e.toString());
      } else {
        onError("未知错误");
      }
    }
  }


  /**
   * NOT_TRUE_OVER and unlisted codes pass msg through, the three network codes substitute a fixed
   * message.
   */
  private void onException(int unknownError, String msg) {
    switch (unknownError) {
      case NOT_TRUE_OVER:
        onError(msg);
        break;
      case CONNECT_ERROR:
        onError("连接错误");
        break;
      case CONNECT_TIMEOUT:
        onError("连接超时");
        break;
      case BAD_NETWORK:
        onError("网络超时");
        break;
      default:
        onError(msg);
        break;
    }
  }


  /**
   * 成功
   */
  public abstract void onSuccess(BaseModel<T> baseModel);


  /**
   * 失败或者错误方法
   */
  public abstract void onError(String msg);
}
