/*
 * Drives a vote and live-source screen: pages of live sources, a vote theme's details, casting a
 * vote, two kinds of ranking and a searchable page of vote entries, all reported through the
 * nested EssayView. Each method fills a HashMap, passes one apiServer call to addDisposable and
 * lets a BaseObserver forward the cast data or an error message. getVoteRanking and getSetRanking
 * share onVoteRankSuccess and onVoteRankError, so the view cannot tell from the callback which
 * ranking arrived.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.LiveData;
import com.book.weaponRead.bean.VoteBean;
import com.book.weaponRead.bean.WorksData;

import java.util.HashMap;

public class EssayPresenter extends BasePresenter<EssayPresenter.EssayView> {
    public EssayPresenter(EssayView baseView) {
        super(baseView);
    }

    /**
     * The parameters come in the order page, baseId, which is the reverse of
     * ClassListPresenter.getSourcePage. limit is the string "10".
     */
    public void getLiveSourcePage(int page, String baseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", "10");
        map.put("baseId", baseId);
        addDisposable(apiServer.getLiveSourcePage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetLivePageSuccess((LiveData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onGetLiveError(errorMsg);
                }
            }
        });
    }

    /**
     * id is the vote entry's id, sent as itemId. Success carries no data, so the view gets no
     * updated state from this call.
     */
    public void saveVoteMember(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("itemId", id);
        addDisposable(apiServer.saveVoteMember(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVoteSuccess();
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
     * Ranks the entries within the theme id, which is sent as themeId.
     */
    public void getVoteRanking(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("themeId", id);
        addDisposable(apiServer.getVoteRanking(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVoteRankSuccess((WorksData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onVoteRankError(errorMsg);
                }
            }
        });
    }

    /**
     * Calls the getStepRanking endpoint with only a type, then reports through the same callbacks
     * as getVoteRanking.
     */
    public void getSetRanking(String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        addDisposable(apiServer.getStepRanking(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onVoteRankSuccess((WorksData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onVoteRankError(errorMsg);
                }
            }
        });
    }

    /**
     * Uses getVoteTheme, while EditPostPresenter calls getVoteTheme2 for the same VoteBean result.
     */
    public void getVoteTheme(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        addDisposable(apiServer.getVoteTheme(map), new BaseObserver(baseView) {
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

    /**
     * No limit is sent, so the server sets the page size. name is the search box's text, sent as
     * "playerName"; empty lists every entry. The results are WorksData like the rankings but
     * arrive through onVoteItemSuccess.
     */
    public void getVoteItemPage(String id, String name, int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("themeId", id);
        map.put("page", page);
        map.put("playerName", name);
        addDisposable(apiServer.getVoteItemPage(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Makes the same WorksData cast as the rankings, so a response of another type
                // throws ClassCastException here.
                baseView.onVoteItemSuccess((WorksData) baseModel.getData());
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.onVoteItemError(errorMsg);
                }
            }
        });
    }

    //-----------------------MvpView---------------------------

    public interface EssayView extends BaseView {
        void onGetLivePageSuccess(LiveData data);

        void onGetLiveError(String errorMsg);

        void onGetError(String errorMsg);

        /**
         * In this presenter, only getVoteTheme fills this callback.
         */
        void onGetDetailsSuccess(VoteBean data);

        void onVoteSuccess();

        void onVoteRankSuccess(WorksData worksData);

        void onVoteRankError(String errorMsg);

        /**
         * Kept apart from onVoteRankSuccess, so search pages and rankings arrive on separate
         * callbacks even though both carry WorksData.
         */
        void onVoteItemSuccess(WorksData worksData);

        void onVoteItemError(String errorMsg);
    }
}
