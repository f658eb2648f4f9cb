/*
 * Serves the main screen. It fetches app configuration, downloads a file to local storage, reports
 * daily step counts and sends follow actions. The configuration, step and follow requests go
 * through apiServer with a BaseObserver via addDisposable. The download uses the ApiRetrofit file
 * client with a FileObserver via addFileDisposable. Every error in this presenter goes to
 * showError when the view is set, download failures included. The methods share only the view, so
 * none depends on another having run.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ConfigData;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;
import com.book.weaponRead.presenter.view.MainView;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * App config and upgrade, step reports and follows sent from the reader plug-in.
 */
public class MainPresenter extends BasePresenter<MainView> {
    public MainPresenter(MainView baseView) {
        super(baseView);
    }

    public void getIndexConfig() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map. The overload below adds a type key and shares the same
        // ConfigData callback.
        addDisposable(apiServer.getIndexConfig(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVersionSuccess((ConfigData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getIndexConfig(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getIndexConfig(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVersionSuccess((ConfigData) baseModel.getData());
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
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService().downloadFile(url)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // The mapper saves the body to disk and emits the saved file's path. A
                        // save exception ends the stream with an error instead of a path.
                        return FileUtil.saveFile2(responseBody, destFileDir, destFileName).getPath();
                    }
                }), new FileObserver(baseView) {
            @Override
            public void onSuccess(Object file) {
                baseView.onFileSuccess(new File(file.toString()));
            }

            @Override
            public void onError(String errorMsg) {
                // Download failures here share showError with the other requests, unlike
                // LibraryDetailPresenter's dedicated file error callback.
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Reports the day's steps as a JSON body.
     */
    public void stepRanking(String steps, String date) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("steps", steps);
        map.put("date", date);
        // Only this request sends its parameters as a JSON body. Gson serialises the map, so steps
        // "5230" becomes "steps":"5230" inside the object, with both values as JSON strings, and
        // the media type marks the body as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.stepRanking(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The step result is passed on as a plain Object, without a cast.
                baseView.onStepRankingSuccess(baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
        // flag is boxed to an Integer; targetId and targetType stay the strings given.
        map.put("flag", flag);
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
}
