/*
 * Declares callbacks for a video list screen: a paged VideoData result or its error message, a
 * plain VideoBean list, and a CategoryData list.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.bean.VideoBean;
import com.book.weaponRead.bean.VideoData;

import java.util.List;

public interface VideoListView extends BaseView {
    void onGetVideoSuccess(VideoData data);
    void onGetVideoError(String msg);
    void onGetVideoListSuccess(List<VideoBean> list);
    void onCategorySuccess(List<CategoryData> list);
}
