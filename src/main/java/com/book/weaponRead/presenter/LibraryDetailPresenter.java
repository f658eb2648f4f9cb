/*
 * Backs a library-resource screen with three independent requests: load the resource's details as
 * an EbookBean, download a file to local storage, and follow or unfollow it. The detail and follow
 * calls pass an apiServer call and a BaseObserver to addDisposable, and their errors reach
 * showError. The download instead uses the file client from ApiRetrofit.getFileInstance and a
 * FileObserver registered with addFileDisposable. Its errors go to onFileError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * A library resource: detail, download and collect.
 */
public class LibraryDetailPresenter extends BasePresenter<LibraryDetailPresenter.LibraryDetailView> {
    public LibraryDetailPresenter(LibraryDetailView baseView) {
        super(baseView);
    }

    public void getLibrary(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getLibrary(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBookDetailSuccess((EbookBean) baseModel.getData());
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
     * Saves the file as destFileDir/destFileName; the view gets the saved File.
     */
    public void downFile(String url, final String destFileDir, final String destFileName) {
        // The mapped stream replaces the response body with the saved file's path string, so the
        // observer receives that path, not the raw body. An exception thrown while saving ends the
        // stream with an error instead of a path.
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService().downloadFile(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return FileUtil.saveFile2(responseBody, destFileDir, destFileName).getPath();
                    }
                }), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object file) {
                // The path arrives typed as Object, so toString() recovers the string that apply
                // returned and wraps it in a File for the view.
                baseView.onFileSuccess(new File(file.toString()));
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onFileError(errorMsg);
                }
            }
        });
    }

    public void actFollow(String targetId, int flag, int targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("flag", flag);
        // Here targetType is an int, unlike in the other actFollow methods shown. The map
        // therefore holds an Integer for it, as it does for flag.
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onActFollowSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public interface LibraryDetailView extends BaseView {
        void onBookDetailSuccess(EbookBean data);

        void onFileSuccess(File file);

        void onFileError(String msg);

        void onActFollowSuccess(Object data);
    }
}
