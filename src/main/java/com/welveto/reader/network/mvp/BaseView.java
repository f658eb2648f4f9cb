/*
 * Screen callbacks that observers use for loading, progress and error display.
 */
package com.welveto.reader.network.mvp;

public interface BaseView {
  void showLoading();

  void showProgress();

  void onProgress(int progress);

  void hideProgress();

  void hideLoading();

  void showError(String msg);

  void onErrorCode(BaseModel model);

}
