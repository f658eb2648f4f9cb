/*
 * Sends ebook tag requests through the inherited apiServer: a paged list, a save and a delete.
 * Each request is a key-value map. Each call is registered with addDisposable together with a
 * BaseObserver bound to baseView, so loading is shown and hidden around every request. Results
 * reach the screen through EbookTagView: the fetched data, or a bare notice after save or delete.
 * Any failure text goes to showError.
 */
package com.welveto.reader.presenter;

import com.welveto.reader.network.mvp.BaseModel;
import com.welveto.reader.network.mvp.BaseObserver;
import com.welveto.reader.network.mvp.BasePresenter;
import com.welveto.reader.network.mvp.BaseView;
import com.welveto.reader.presenter.bean.EbookTagData;

import java.util.HashMap;

public class EbookTagPresenter  extends BasePresenter<EbookTagPresenter.EbookTagView> {

  public EbookTagPresenter(EbookTagView baseView) {
    super(baseView);
  }


  public void getEbookTagPage(int page,String sourceId) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("page", page);
    // Page size is fixed at 20; page is sent exactly as given, so its numbering follows the
    // server.
    map.put("limit", 20);
    map.put("sourceId", sourceId);
    // Fixed type marks these as ebook tags, as in saveEbookTag.
    map.put("type","ebook");
    addDisposable(apiServer.getEbookTagPage(map), new BaseObserver<EbookTagData>(baseView) {
      @Override
      public void onSuccess(BaseModel<EbookTagData> ebookTagDataBaseModel) {
        baseView.onGetDataSuccess(ebookTagDataBaseModel.getData());
      }

      @Override
      public void onError(String msg) {
        if (baseView != null) baseView.showError(msg);
      }
    });
  }

  /**
   * All six values go into the map as strings, pageNum included, keyed by the parameter names.
   */
  public void saveEbookTag(String title, String sourceId,String pageTitle,String pageContext,String pageNum,String time){
    HashMap<String, Object> map = new HashMap<>();
    map.put("title", title);
    map.put("pageTitle", pageTitle);
    map.put("sourceId", sourceId);
    map.put("pageNum", pageNum);
    map.put("time", time);
    map.put("pageContext", pageContext);
    map.put("type","ebook");
    addDisposable(apiServer.saveEbookTag(map), new BaseObserver<String>(baseView) {
      @Override
      public void onSuccess(BaseModel<String> ebookTagDataBaseModel) {
        baseView.onSaveSuccess();
      }

      @Override
      public void onError(String msg) {
        if (baseView != null) baseView.showError(msg);
      }
    });
  }

  public void deleteEbookTag(String id){
    HashMap<String, Object> map = new HashMap<>();
    // Delete identifies the tag by id alone and sends no type.
    map.put("id", id);
    addDisposable(apiServer.deleteEbookTag(map), new BaseObserver<String>(baseView) {
      @Override
      public void onSuccess(BaseModel<String> ebookTagDataBaseModel) {
        baseView.onDeleteSuccess();
      }

      @Override
      public void onError(String msg) {
        if (baseView != null) baseView.showError(msg);
      }
    });
  }


  /**
   * Screen contract: BaseView plus one callback per request kind.
   */
  public interface EbookTagView extends BaseView {
    void onGetDataSuccess(EbookTagData ebookTagData);
    void onSaveSuccess();
    void onDeleteSuccess();
  }

}
