/*
 * Lists library items page by page and downloads a file to local storage. getLibraryPage uses the
 * shared apiServer and BaseObserver like the other presenters. downFile instead uses a separate
 * file client from ApiRetrofit, maps the response body to a saved file path and reports through a
 * FileObserver. List results and errors go to onGetListSuccess and onGetError, download results
 * and errors to onFileSuccess and onFileError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class ToolkitListPresenter extends BasePresenter<ToolkitListPresenter.ToolkitView> {

    public ToolkitListPresenter(ToolkitView baseView) {
        super(baseView);
    }

    public void getLibraryPage(int page, String firstCategoryId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The limit is fixed at ten and sent as a string, and category1_id carries the caller's
        // firstCategoryId.
        params.put("limit", "10");
        params.put("category1_id", firstCategoryId);

        addDisposable(apiServer.getLibraryPage(params),
                new BaseObserver<EBookData>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<EBookData> baseModel) {
                        baseView.onGetListSuccess(baseModel.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onGetError(msg);
                        }
                    }
                });
    }

    /**
     * The map function captures destFileDir and destFileName, so the body is written to that
     * directory under that name when the response arrives.
     */
    public void downFile(String fileUrl, final String destFileDir, final String destFileName) {
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService()
                        .downloadFile(fileUrl)
                        .map(new Function<ResponseBody, String>() {
                            @Override
                            public String apply(ResponseBody responseBody) throws Exception {
                                // Saving happens inside map, so the file is written before
                                // onSuccess runs. The value passed on is the saved file's path
                                // string, and RxJava turns an exception thrown here into an error
                                // signal instead of a value.
                                return FileUtil.saveFile2(responseBody, destFileDir, destFileName).getPath();
                            }
                        })
                , new FileObserver<Object>(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        // o is the path string produced by the map step, so new File rebuilds a
                        // handle to the saved file from it.
                        baseView.onFileSuccess(new File(o.toString()));
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.onFileError(msg);
                        }
                    }
                });
    }

    public interface ToolkitView extends BaseView {

        void onGetListSuccess(EBookData data);

        void onGetError(String s);

        void onFileSuccess(File file);

        void onFileError(String fileName);
    }
}
