/*
 * Declares callbacks for the main screen: organisation config, version info, a downloaded File, a
 * step ranking, a follow result, an audio page, and help configuration.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.ConfigData;
import com.book.weaponRead.bean.EBookData;
import com.book.weaponRead.bean.HelpData;
import com.book.weaponRead.bean.OrgConfigData;

import java.io.File;
import java.util.List;

public interface MainView extends BaseView {
    /**
     * Receives the BaseModel wrapper rather than bare OrgConfigData, unlike HomeFView's
     * onOrgConfigSuccess, which takes the data directly.
     */
    void onOrgConfigSuccess(BaseModel<OrgConfigData> data);

    void onVersionSuccess(ConfigData data);

    void onFileSuccess(File data);

    void onStepRankingSuccess(Object data);

    void onActFollowSuccess(Object data);

    void onGetAudioPageSuccess(EBookData data);

    /**
     * Also wrapped in BaseModel, here holding a list of HelpData.
     */
    void onConfigSuccess(BaseModel<List<HelpData>> data);
}
