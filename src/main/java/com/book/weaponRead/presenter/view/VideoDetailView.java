/*
 * Declares callbacks for a video detail screen: the VideoDetailData and an untyped follow result.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.VideoDetailData;

public interface VideoDetailView extends BaseView {

     void onVideoSuccess(VideoDetailData data);

     void onActFollowSuccess(Object data);
}
