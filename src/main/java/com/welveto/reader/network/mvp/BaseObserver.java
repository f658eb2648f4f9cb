/*
 * Base RxJava observer that turns a BaseModel response or a failure into exactly one of two
 * callbacks, onSuccess or onError(String). It shows the view's loading indicator when the
 * subscription starts and hides it on the first item or error. A response whose code equals
 * BaseContent.basecode goes to onSuccess. Any other code goes to view.onErrorCode and then to
 * onError(String) with the server's message. Throwables are sorted by type, and network and
 * timeout failures get fixed messages. With a null view only the callbacks run.
 */
package com.welveto.reader.network.mvp;

import com.welveto.reader.base.BaseContent;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseModel<T>> {
  public static final String UN_LOGIN = "7777";
  public static final int NETWORK_ERROR = 100000;                        //网络连接错误
  public static final int NOT_TRUE_OVER = 1004;//服务器返回正常code
  public static final int CONNECT_TIMEOUT = 1005;//请求超时
  public static final int CONNECT_ERROR = 1006;    //网络未连接
  public static final int BAD_NETWORK = 1007;    //网络超时
  public static final int PARSE_ERROR = 1008;    //解析错误
  /**
   * Set only by the one-argument constructor; the no-argument constructor leaves it null, so no
   * loading indicator is shown or hidden.
   */
  protected BaseView view;

  public BaseObserver(BaseView view) {
    this.view = view;
  }

  public BaseObserver() {
  }

  @Override
  protected void onStart() {
    if (view != null) view.showLoading();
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
        // PARSE_ERROR has no case in onException, so the default branch forwards the server's msg
        // unchanged.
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
    // A non-2xx HTTP response maps to BAD_NETWORK, which onException shows as the network-timeout
    // message.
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
      // Unrecognized throwables pass their toString text through, and a null throwable gets the
      // fixed unknown-error text.
      if (e != null) {
        onError(e.toString());
      } else {
        onError("未知错误");
      }
    }
  }

  /**
   * Chooses the text for onError(String): NOT_TRUE_OVER and any unlisted code forward msg, the
   * three network codes replace it with a fixed message.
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
