/*
 * Declares the callbacks a book detail screen receives: the book's BookData, a related EbookBean
 * list, a downloaded File or its error, comment pages and their error, and the results of save,
 * like and follow actions.
 */
package com.book.weaponRead.presenter.view;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseView;
import com.book.weaponRead.bean.BookData;
import com.book.weaponRead.bean.BookTagData;
import com.book.weaponRead.bean.CommentData;
import com.book.weaponRead.bean.EbookBean;

import java.io.File;
import java.util.List;

public interface BookDetailView extends BaseView {
    void onBookListSuccess(List<EbookBean> data);

    void onBookDetailSuccess(BookData data);

    /**
     * The file arrives as a java.io.File, and onFileError below is its failure counterpart.
     */
    void onFileSuccess(File data);

    /**
     * Unlike most callbacks here, this one receives the whole BaseModel wrapper, so the
     * implementer unwraps the BookTagData itself.
     */
    void onGetEbookSuccess(BaseModel<BookTagData> model);

    void onGetBookSuccess(Object data);

    void onFileError(String msg);

    void onSaveSuccess(Object data);

    void onCommentSuccess(CommentData data);

    void onCommentError(String msg);

    void onLikeSuccess();

    /**
     * The only save result typed as a String; onSaveSuccess and onGetBookSuccess take plain
     * Object.
     */
    void onSaveEbookSuccess(String data);

    void onActFollowSuccess(Object data);
}
