/*
 * Reports reading activity for a source to the server. readCountSave sends the total read time,
 * and progressSave sends the reading position. Both are registered with addDisposable. Success
 * responses are ignored; failure messages go to the view's showError, with loading shown and
 * hidden by BaseObserver.
 */
package com.welveto.reader.presenter;

import com.welveto.reader.network.mvp.BaseModel;
import com.welveto.reader.network.mvp.BaseObserver;
import com.welveto.reader.network.mvp.BasePresenter;
import com.welveto.reader.network.mvp.BaseView;

import java.util.HashMap;

public class TimeSavePresenter  extends BasePresenter<TimeSavePresenter.TimeSaveView> {

  public TimeSavePresenter(TimeSaveView baseView) {
    super(baseView);
  }

  public void readCountSave(String sourceId, String sourceType, String readTimeTotal) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("sourceId", sourceId);
    map.put("sourceType", sourceType);//书籍阅读类型
    // Total time is sent as the caller's string, with no parsing or unit conversion here.
    map.put("readTimeTotal", readTimeTotal);
    addDisposable(apiServer.readCountSave(map), new BaseObserver<String>(baseView) {
      @Override
      public void onSuccess(BaseModel<String> baseModel) {

      }

      @Override
      public void onError(String msg) {
        if(baseView != null) baseView.showError(msg);
      }
    });
  }

  /**
   * Position is sent as a paragraph, element and character index triple, tagged with the fixed
   * ebook type.
   */
  public void progressSave(String sourceId,int paragraphIndex,int elementIndex,int charIndex) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("type","ebook");
    map.put("sourceId", sourceId);
    map.put("elementIndex", elementIndex);
    map.put("paragraphIndex",paragraphIndex);
    map.put("charIndex",charIndex);
    addDisposable(apiServer.progressSave(map), new BaseObserver<String>(baseView) {
      @Override
      public void onSuccess(BaseModel<String> baseModel) {

      }

      @Override
      public void onError(String msg) {
        if(baseView != null) baseView.showError(msg);
      }
    });
  }

  /**
   * Empty because these calls report nothing back except through BaseView.
   */
  public interface TimeSaveView extends BaseView {
  }

}
