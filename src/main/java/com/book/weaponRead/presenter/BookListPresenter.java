/*
 * Each public method builds a parameter map, passes the matching apiServer request and a
 * BaseObserver bound to baseView to addDisposable, and casts the reply's data to the type its view
 * callback takes. Paged replies are cast to EBookData and go to onGetEbookPageSuccess. Plain lists
 * are cast to List<EbookBean> and go to onGetEbookListSuccess. Every failure goes to
 * onGetEbookError, except in getCategoryList, which uses showError. No fields are kept between
 * calls, so each request depends only on its arguments.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.presenter.view.BookListView;

import java.util.HashMap;
import java.util.List;

/**
 * E-book lists by category, flag, topic, owner or bookcase.
 */
public class BookListPresenter extends BasePresenter<BookListView> {
    public BookListPresenter(BookListView baseView) {
        super(baseView);
    }

    /**
     * Asks for the category tree of the given type. The cast to List<CategoryData> is unchecked,
     * so a wrong element type would only fail later, where the view reads an element.
     */
    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCategorySuccess((List<CategoryData>) baseModel.getData());
            }

            // A failure here goes to the base view's showError rather than onGetEbookError, so
            // category errors and book-list errors reach the screen by different routes.
            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Filters by both category levels and a recommend flag. Every key is put even when its
     * argument is null, because HashMap accepts null values, so null filters are handed to
     * apiServer as they are.
     */
    public void getEbookPage(int page, String firstCateId, String lastCateId, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // limit is the String "10" while page is a boxed Integer; the map is typed Object, so both
        // are accepted. Every paged call in this class asks for ten items this way.
        map.put("limit", "10");
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * The same request as the four-argument overload, with an ebookName key added. Both overloads
     * answer through onGetEbookPageSuccess and onGetEbookError, so the view cannot tell from the
     * callback which overload produced a page.
     */
    public void getEbookPage(int page, String firstCateId, String lastCateId, String recommendFlag, String ebookName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        map.put("recommendFlag", recommendFlag);
        map.put("ebookName", ebookName);
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Only the first-level category narrows this page. lastCateId and recommendFlag are left out
     * of the map entirely rather than sent as null.
     */
    public void getEbookPage2(int page, String firstCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("firstCateId", firstCateId);
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * An expert's works.
     */
    public void bookGetPage(int page, String sourceId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("sourceId", sourceId);
        // Goes to the bookGetPage endpoint, keyed by sourceId, rather than getEbookPage. The reply
        // still goes to onGetEbookPageSuccess, so its data must cast to EBookData or the cast
        // throws a ClassCastException.
        addDisposable(apiServer.bookGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Calls the audio endpoint but reports through the e-book callbacks. The data is cast to
     * EBookData, so audio pages must come back in the same page shape as e-book pages.
     */
    public void getAudioPage(int page, String firstCateId, String lastCateId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("firstCateId", firstCateId);
        map.put("lastCateId", lastCateId);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Unpaged: no page or limit is sent, only recommendType. The data is a bare List<EbookBean>,
     * which is why it goes to onGetEbookListSuccess instead of the page callback.
     */
    public void getBookList(String recommendType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recommendType", recommendType);
        addDisposable(apiServer.getBookList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookListSuccess((List<EbookBean>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Items of one topic, narrowed by first category and name and paged ten at a time. The reply
     * is a plain list, not a page object.
     */
    public void getItemList(int page, String topicId, int sourceType, String firstCateId, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("topicId", topicId);
        map.put("sourceType", ParamContent.EBOOK);
        map.put("firstCateId", firstCateId);
        map.put("name", name);
        addDisposable(apiServer.getItemList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Shares onGetEbookListSuccess with getBookList and getDeviceBookList, so one view
                // handler serves all three lists.
                baseView.onGetEbookListSuccess((List<EbookBean>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Only page and limit are sent. The result reaches the view through onGetEbookPageSuccess,
     * cast to EBookData, the same callback the e-book pages use.
     */
    public void getDevicePage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getDevicePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }

    /**
     * Books for one device and floor, with floor put as a boxed Integer. No paging keys are sent,
     * and the unpaged reply goes to onGetEbookListSuccess.
     */
    public void getDeviceBookList(String deviceId, int floor) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", deviceId);
        map.put("floor", floor);
        addDisposable(apiServer.getDeviceBookList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookListSuccess((List<EbookBean>) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetEbookError(errorMsg);
                }
            }
        });
    }
}
