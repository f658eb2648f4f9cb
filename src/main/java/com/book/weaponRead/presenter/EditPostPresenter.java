/*
 * Backs a post editor: it uploads a picked file, loads a vote theme's details, and saves either a
 * post or a vote item, reporting to an EditPostView. Each method hands one apiServer call to
 * addDisposable with a BaseObserver that forwards the data or sends the error text to showError.
 * savePost and saveVoteItem both finish in onPostSuccess, so the view must know which save it
 * started.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.presenter.view.EditPostView;
import com.book.weaponRead.utils.RetrofitUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MultipartBody;

public class EditPostPresenter extends BasePresenter<EditPostView> {
    public EditPostPresenter(EditPostView baseView) {
        super(baseView);
    }

    public void goUpload(File file) {
        // The file becomes a single multipart part under the form field name "file".
        MultipartBody.Part body = RetrofitUtil.filesToMultipartBodyParts(file, "file");
        addDisposable(apiServer.upload(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The whole BaseModel is passed on, not just its data, so the view reads the
                // upload result itself.
                baseView.onUploadSuccess(baseModel);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getVoteTheme(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Calls getVoteTheme2, not the getVoteTheme endpoint that EssayPresenter uses, though both
        // deliver a VoteBean.
        addDisposable(apiServer.getVoteTheme2(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDetailsSuccess((VoteBean) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void savePost(String barId, String postTitle, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("postTitle", postTitle);
        map.put("barId", barId);
        map.put("content", content);
        addDisposable(apiServer.savePost(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPostSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * The parameter names follow savePost but map to vote fields: postTitle becomes itemName,
     * barId becomes themeId and content becomes itemContent. id is sent as well.
     */
    public void saveVoteItem(String id, String barId, String postTitle, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("itemName", postTitle);
        map.put("themeId", barId);
        map.put("itemContent", content);
        addDisposable(apiServer.saveVoteItem(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPostSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
