/*
 * Drives the follows list: it pages followed items, toggles follow and like state, and downloads
 * files for the view. Each request goes through addDisposable with an observer that reports to
 * MyFollowView. List failures go to onFollowError, while action failures go to the generic
 * showError. downFile takes a separate path: it uses the file client from ApiRetrofit and
 * addFileDisposable, and writes the response body to disk before the view hears anything.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.FollowData;
import com.book.weaponRead.network.ApiRetrofit;
import com.book.weaponRead.network.file.FileObserver;
import com.book.weaponRead.network.file.FileUtil;
import com.book.weaponRead.presenter.view.MyFollowView;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyFollowPresenter extends BasePresenter<MyFollowView> {

    public MyFollowPresenter(MyFollowView baseView) {
        super(baseView);
    }

    /**
     * 点赞收藏
     */
    public void like(String flag, String targetType, String targetId) {
        // The three strings are passed through unchanged. The view is told only that the call
        // succeeded, not what the response contained.
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        addDisposable(apiServer.actLike(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onLikeSuccess();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });


    }


    /**
     * Adds categoryId next to targetType and page. For example, ("c1", "2", 1) produces
     * {targetType:"2", categoryId:"c1", page:1}. A null firstCateId is still put into the map as a
     * null value.
     */
    public void getMyFollowPage(String firstCateId, String type,int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetType", type);
        map.put("categoryId", firstCateId);
        map.put("page", page);
        addDisposable(apiServer.getMyFollowPage(map), new BaseObserver<FollowData>(baseView) {
            @Override
            public void onSuccess(BaseModel<FollowData> o) {
                baseView.onFollowSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onFollowError(msg);
                }
            }
        });


    }
    /**
     * Uses the same request and callbacks as the three-argument overload, but no categoryId key is
     * sent.
     */
    public void getMyFollowPage(String type,int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetType", type);
        map.put("page", page);
        addDisposable(apiServer.getMyFollowPage(map), new BaseObserver<FollowData>(baseView) {
            @Override
            public void onSuccess(BaseModel<FollowData> o) {
                baseView.onFollowSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onFollowError(msg);
                }
            }
        });


    }

    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        // For the ZYABOOK and ZYEBOOK types the identifier is sent under targetCode, and for every
        // other type it is sent under targetId. Only one of these two keys is present in any
        // request.
        if (ParamContent.ZYABOOK.equals(targetType)||ParamContent.ZYEBOOK.equals(targetType)){
            map.put("targetCode",targetId);
        }else {
            map.put("targetId",targetId);
        }
        map.put("targetType", targetType);
        addDisposable(apiServer.actFollow(map), new BaseObserver<Object>(baseView) {
            @Override
            public void onSuccess(BaseModel<Object> o) {
                baseView.onActFollowSuccess(o.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });


    }

    public void downFile(String url, final String destFileDir, final String destFileName) {
        // The body is saved inside the map step, before the observer sees anything, so the
        // observer receives the saved path string. An exception thrown while saving ends the
        // stream with an error instead of a path.
        addFileDisposable(ApiRetrofit.getFileInstance(baseView).getApiService().
                        downloadFile(url)
                        .map(new Function<ResponseBody, String>() {
                            @Override
                            public String apply(ResponseBody response) throws Exception {
                                return FileUtil.saveFile2(response, destFileDir, destFileName).getPath();
                            }
                        })
                ,
                new FileObserver(baseView) {
                    @Override
                    public void onSuccess(Object o) {
                        // The path string from the map step is turned back into a File for the
                        // view.
                        baseView.onFileSuccess(new File(o.toString()));
                    }

                    @Override
                    public void onError(String msg) {
                        if (baseView != null) {
                            baseView.showError(msg);
                        }
                    }
                });
    }

}
