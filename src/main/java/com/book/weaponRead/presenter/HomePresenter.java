/*
 * Each method fetches one section and reports it through the HomeFView callback for that section,
 * using a BaseObserver bound to baseView and passed to addDisposable. Every failure, whatever the
 * section, goes to showError. Several callbacks are shared: onGetEbookPageSuccess and
 * onGetEbookPageSuccess2 receive both e-book and audio results and are overloaded for EBookData
 * and for List<EbookBean>, onGetAudioPageSuccess receives both an e-book and an audio page, and
 * onActFollowSuccess serves both qrCode and actFollow. No fields are kept, so each call depends
 * only on its arguments.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.ParamContent;
import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.bean.ArticleData;
import com.book.weaponRead.bean.BannerData;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.CompanyBean;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.EbookBean;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.OrgConfigData;
import com.book.weaponRead.bean.SourceCountData;
import com.book.weaponRead.bean.TopicBean;
import com.book.weaponRead.bean.TopicData;
import com.book.weaponRead.bean.VideoData;
import com.book.weaponRead.presenter.view.HomeFView;

import java.util.HashMap;
import java.util.List;

/**
 * Sections of the home, e-book, audio-book, bookcase and organisation pages. Each call answers
 * through the callback its screen reads for that section.
 */
public class HomePresenter extends BasePresenter<HomeFView> {
    public HomePresenter(HomeFView baseView) {
        super(baseView);
    }

    /**
     * This is the only map typed String to String, since showFlag is its one value.
     */
    public void bannerList(String showFlag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("showFlag", showFlag);
        addDisposable(apiServer.bannerList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onBannerSuccess((List<BannerData>) baseModel.getData());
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
     * Makes the same request as the other presenters' getCategoryList, but the result fills the
     * featured section through onGetFeaturedBooksSuccess.
     */
    public void getCategoryList(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getCategoryList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetFeaturedBooksSuccess((List<CategoryData>) baseModel.getData());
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
     * Newest e-books.
     */
    public void getEbookPage() {
        // Always page 1 of ten with recommendFlag "new". The result goes to
        // onGetEbookPageSuccess2, which keeps it apart from the page that getEbookPage2 sends to
        // onGetEbookPageSuccess.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", "10");
        map.put("recommendFlag", "new");
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess2((EBookData) baseModel.getData());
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
     * The paged list of all e-books; the e-book tab reads it in onGetAudioPageSuccess.
     */
    public void getEbookPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // A screen that also calls getAudioPage(int, int, String) gets both e-books and
                // audio books in this one callback and must know which request it made.
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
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
     * The caller sets limit, which is sent as a boxed Integer rather than the "10" string used
     * elsewhere. For example, getEbookPage2(1, 6, "new") asks for the first six new e-books.
     */
    public void getEbookPage2(int page, int limit, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getEbookPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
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
     * The paged list of all audio books.
     */
    public void getAudioPage(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Uses the EBookData overload of onGetEbookPageSuccess, the same one getEbookPage2
                // uses, so the view receives both kinds of page in one handler.
                baseView.onGetEbookPageSuccess((EBookData) baseModel.getData());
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
     * The first page of ten audio books for a flag, sent to onGetEbookPageSuccess2 just as the
     * newest e-books are.
     */
    public void getAudioPage(String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", "10");
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetEbookPageSuccess2((EBookData) baseModel.getData());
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
     * An audio page with a caller-set size and flag. It answers onGetAudioPageSuccess, which
     * getEbookPage(int) also uses.
     */
    public void getAudioPage(int page, int limit, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getAudioPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetAudioPageSuccess((EBookData) baseModel.getData());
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
     * Notices for the roller.
     */
    public void getArticlePage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", "10");
        // articleType narrows the article feed to notices. The reply goes to onGetNoticeSuccess,
        // separate from the flagged article page below.
        map.put("articleType", "notice");
        addDisposable(apiServer.getArticlePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetNoticeSuccess((ArticleData) baseModel.getData());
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
     * An article page chosen by recommend flag with a caller-set size, cast to ArticleData and
     * reported through onGetArticlePageSuccess.
     */
    public void getArticlePage(int page, int limit, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getArticlePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetArticlePageSuccess((ArticleData) baseModel.getData());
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
     * Live sessions paged by flag, cast to LiveData for onGetLivePageSuccess.
     */
    public void getLivePage(int page, int limit, String recommendFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendFlag", recommendFlag);
        addDisposable(apiServer.getLivePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetLivePageSuccess((LiveData) baseModel.getData());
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
     * Video pages are filtered by a recommendType key, not the recommendFlag the other pages use,
     * and the data is cast to VideoData.
     */
    public void videoGetPage(int page, int limit, String recommendType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendType", recommendType);
        addDisposable(apiServer.videoGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetVideoPageSuccess((VideoData) baseModel.getData());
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
     * Bookcase books: hot ones go to the first callback, the others (new) to the second.
     */
    public void getBookList(int page, int limit, final String recommendType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("recommendType", recommendType);
        // recommendType is final so the anonymous observer can capture it and route the reply when
        // it arrives.
        addDisposable(apiServer.getBookList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The constant is compared first, so a null type takes the else branch without a
                // NullPointerException. For example, getBookList(1, 10, "hot") goes to the first
                // callback, while "new" or null goes to the second. Both branches pass
                // List<EbookBean>, which selects the list overloads of these callbacks.
                if ("hot".equals(recommendType)) {
                    baseView.onGetEbookPageSuccess((List<EbookBean>) baseModel.getData());
                } else {
                    baseView.onGetEbookPageSuccess2((List<EbookBean>) baseModel.getData());
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getCompanyList() {
        HashMap<String, Object> map = new HashMap<>();
        // Only recommended entries of the ParamContent.EXPERTS type are asked for, with the flag
        // sent as the String "1". No paging keys are sent, so the reply is a plain list.
        map.put("recommendFlag", "1");
        map.put("companyType", ParamContent.EXPERTS);
        addDisposable(apiServer.getCompanyList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCompanyListSuccess((List<CompanyBean>) baseModel.getData());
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
     * The organisation's config, as the splash asks for it; its resConfig fills the tool grid.
     */
    public void getOrgConfig() {
        HashMap<String, Object> map = new HashMap<>();
        // The organisation key from BaseContent is put under the "org-key" name. The reply is cast
        // to OrgConfigData for onOrgConfigSuccess.
        map.put("org-key", BaseContent.orgKey);
        addDisposable(apiServer.getOrgConfig(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onOrgConfigSuccess((OrgConfigData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void totalSourceCount() {
        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so the same counts are asked for on every call. They come back as
        // SourceCountData.
        addDisposable(apiServer.totalSourceCount(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSourceCountSuccess((SourceCountData) baseModel.getData());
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
     * The first page of ten topics, as a TopicData page, through onSuccess. bookTopicGetList below
     * returns the unpaged List<TopicBean> through onGetTopicSuccess instead.
     */
    public void bookTopicGetPage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", "10");
        addDisposable(apiServer.bookTopicGetPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onSuccess((TopicData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void bookTopicGetList() {
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(apiServer.bookTopicGetList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetTopicSuccess((List<TopicBean>) baseModel.getData());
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
     * The signed-in user's recent reading, for the home page's last-study row.
     */
    public void userReadRecords() {
        HashMap<String, Object> map = new HashMap<>();
        // No keys are put in the map. The reply is cast to List<EbookBean> for onGetLastSuccess.
        addDisposable(apiServer.userReadRecords(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetLastSuccess((List<EbookBean>) baseModel.getData());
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
     * The bookcase screen confirms the scan in onActFollowSuccess.
     */
    public void qrCode(String qrCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("qrCode", qrCode);
        addDisposable(apiServer.qrCode(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The data is passed uncast, just as actFollow passes it, so the view must handle
                // both replies in this one callback.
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

    /**
     * flag is put as a boxed Integer next to the target id and type. The reply goes uncast to
     * onActFollowSuccess, which it shares with qrCode.
     */
    public void actFollow(String targetId, int flag, String targetType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetId", targetId);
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
