/*
 * Posts one ebook tag through apiServer.saveEbookTag, sending the same fields as
 * EbookTagPresenter.saveEbookTag. A success response triggers onSaveSuccess, and a failure message
 * goes to showError. Loading is shown and hidden by the BaseObserver bound to the view.
 */
package com.welveto.reader.presenter;

import com.welveto.reader.network.mvp.BaseModel;
import com.welveto.reader.network.mvp.BaseObserver;
import com.welveto.reader.network.mvp.BasePresenter;
import com.welveto.reader.network.mvp.BaseView;

import java.util.HashMap;

public class EbookTagSavePresenter  extends BasePresenter<EbookTagSavePresenter.EbookTagSaveView> {

  public EbookTagSavePresenter(EbookTagSaveView baseView) {
    super(baseView);
  }


  public void saveEbookTag(String title, String sourceId,String pageTitle,String pageContext,String pageNum,String time){
    HashMap<String, Object> map = new HashMap<>();
    map.put("title", title);
    map.put("pageTitle", pageTitle);
    map.put("sourceId", sourceId);
    map.put("pageNum", pageNum);
    map.put("time", time);
    map.put("pageContext", pageContext);
    // Type is fixed to ebook for every saved tag.
    map.put("type","ebook");
    addDisposable(apiServer.saveEbookTag(map), new BaseObserver<String>(baseView) {
      @Override
      public void onSuccess(BaseModel<String> ebookTagDataBaseModel) {
        baseView.onSaveSuccess();
      }

      @Override
      public void onError(String msg) {
        if(baseView != null) baseView.showError(msg);
      }
    });
  }


  /**
   * Needs only onSaveSuccess beyond BaseView.
   */
  public interface EbookTagSaveView extends BaseView {
    void onSaveSuccess();
  }

}
