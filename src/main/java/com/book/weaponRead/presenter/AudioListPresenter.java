/*
 * Loads audio categories and pages of audio books under different filters. All four getAudioPage
 * variants call the same apiServer.getAudioPage endpoint with a different set of keys. They all
 * report to onGetAudioPageSuccess or onGetAudioError, so the view cannot tell from the callback
 * which variant answered. getItemList uses a separate endpoint whose plain List goes to
 * onGetAudioListSuccess. Category loading reports to onCategorySuccess or showError.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.view.AudioListView;

import java.util.HashMap;
import java.util.List;

/**
 * Audio lists by category, flag, topic or owner.
 */
public class AudioListPresenter extends BasePresenter<AudioListView> {
    public AudioListPresenter(AudioListView baseView) {
        super(baseView);
    }

    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // This cast is unchecked: the list elements are not checked against CategoryData
                // here, and a null payload reaches the view as null.
                baseView.onCategorySuccess((List<CategoryData>) baseModel.getData());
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
     * An expert's or organisation's audio: id and EXPERTS/ORGAN.
     */
    public void getAudioPage(int page, String sourceId, String sourceType) {
        // Only sourceId and sourceType filter the page; no category or recommendFlag key is put in
        // the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("sourceId", sourceId);
        map.put("sourceType", sourceType);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }

    /**
     * The category range and recommendFlag filter the page. For (1, "f", "l", "1") the map is
     * {page=1, limit="10", firstCateId=f, lastCateId=l, recommendFlag=1}. Null arguments are kept
     * as null-valued keys.
     */
    public void getAudioPage(int page, String firstCateId, String lastCateId, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }

    /**
     * This is the widest filter: it adds audioCategory and the audioName text to the category and
     * recommendFlag keys of the four-argument overload.
     */
    public void getAudioPage(int page, String audioCategory, String firstCateId, String lastCateId, String recommendFlag, String audioName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("audioCategory", audioCategory);
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        map.put("recommendFlag", recommendFlag);
        map.put("audioName", audioName);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }

    /**
     * Hot or new audio books.
     */
    public void getAudioPage2(int page, String recommendFlag) {
        // Sends just page, limit and recommendFlag, with no category or source keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }

    /**
     * Filters by audioCategory and firstCateId only. Its parameter types (int, String, String)
     * match the sourceId overload of getAudioPage, so Java would not allow it to share that name.
     */
    public void getAudioPage3(int page, String audioCategory, String firstCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("audioCategory", audioCategory);
        map.put("firstCateId", firstCateId);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }

    /**
     * Uses apiServer.getItemList, not getAudioPage. The result is a List of EbookBean instead of
     * an EBookData, passed to onGetAudioListSuccess through an unchecked cast, while failures
     * still go to onGetAudioError.
     */
    public void getItemList(int page, String topicId, String sourceType, String firstCateId, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("topicId", topicId);
        map.put("sourceType", sourceType);
        map.put("firstCateId", firstCateId);
        map.put("name", name);
        addDisposable(apiServer.getItemList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioListSuccess((List<EbookBean>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetAudioError(errorMsg);
                }
            }
        });
    }
}
