/*
 * Declares the callbacks an audio detail screen receives: the audio item, a related EbookBean
 * list, comment pages with their error message, and the outcomes of like, save and follow actions.
 * onGetBookSuccess, onSaveSuccess and onActFollowSuccess take untyped Object payloads, so
 * implementers must cast them.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.AudioDetailData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;

import java.util.List;

public interface AudioDetailView extends BaseView {

     void onGetBookSuccess(Object data);

     void onGetAudioSuccess(AudioDetailData data);

     void onBookListSuccess(List<EbookBean> data);

     void onCommentSuccess(CommentData data);

     void onCommentError(String msg);

     void onLikeSuccess();

     void onSaveSuccess(Object data);

     void onActFollowSuccess(Object data);
}
