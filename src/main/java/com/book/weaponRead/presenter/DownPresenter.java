/*
 * Downloads a file from a URL, writes it under a given folder and name, and hands the view a File
 * for the saved path. The download uses the file-specific Retrofit instance and addFileDisposable.
 * The map step turns the response body into a path string before FileObserver sees it.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;

import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.ResponseBody;

public class DownPresenter extends BasePresenter<DownPresenter.DownView> {
    public DownPresenter(DownView baseView) {
        super(baseView);
    }

    public void downFile(String url, final String destFileDir, final String destFileName) {
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService().downloadFile(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // Saving happens inside the stream, so an exception thrown while writing
                        // is delivered to the observer as an error, not as a result.
                        return FileUtil.saveFile2(responseBody, destFileDir, destFileName).getPath();
                    }
                }), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object file) {
                // file is the path string produced by the map step, rebuilt into a File.
                baseView.onFileSuccess(new File(file.toString()));
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //-----------------------MvpView---------------------------

    public interface DownView extends BaseView {
        void onFileSuccess(File file);

        void onFileError(String errorMsg);
    }
}
