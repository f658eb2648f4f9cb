/*
 * Loads and updates the current user's profile and uploads a file, forwarding each server reply to
 * an UpdateUserView. Every method sends one request through apiServer and registers it with
 * addDisposable and a BaseObserver. On success it passes the whole BaseModel, not a cast payload,
 * to the matching view callback. Error text goes to showError when the view is still non-null.
 */
package com.book.weaponRead.presenter;

import com.book.weaponRead.base.mvp.BaseModel;
import com.book.weaponRead.base.mvp.BaseObserver;
import com.book.weaponRead.base.mvp.BasePresenter;
import com.book.weaponRead.presenter.view.UpdateUserView;
import com.book.weaponRead.utils.RetrofitUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class UpdateUserPresenter extends BasePresenter<UpdateUserView> {
    public UpdateUserPresenter(UpdateUserView baseView) {
        super(baseView);
    }

    public void getUserIndex(){
        // The profile request carries an empty map, so no parameters are sent from this side.
        HashMap<String, String> maps = new HashMap<>();
        addDisposable(apiServer.userIndex(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUserSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });

    }

    public void goUpload(File file){
        // Wraps the file as a multipart part under the form field name "file" via RetrofitUtil
        // before the upload call. The upload reply reaches onUploadSuccess as the raw BaseModel.
        MultipartBody.Part body = RetrofitUtil.filesToMultipartBodyParts(file,"file");
        addDisposable(apiServer.upload(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUploadSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * All six fields are put into the map whether or not they are null. The presenter does no
     * checking of birthday or gender format; values go to updateInfo exactly as passed.
     */
    public void setUserIndex(String userInfo,String name,String userImg,String backImg,String birthday,String gender){
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userInfo",userInfo);
        maps.put("name",name);
        maps.put("userImg",userImg);
        maps.put("backImg",backImg);
        maps.put("birthday",birthday);
        maps.put("gender",gender);
        addDisposable(apiServer.updateInfo(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUpdateSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });

    }


    /**
     * Same request as the six-argument overload, with email added as a seventh key. Both overloads
     * report to onUpdateSuccess, so the callback alone does not show which one ran.
     */
    public void setUserIndex(String userInfo,String name,String userImg,String backImg,String birthday,String gender,String email){
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("userInfo",userInfo);
        maps.put("name",name);
        maps.put("userImg",userImg);
        maps.put("backImg",backImg);
        maps.put("birthday",birthday);
        maps.put("gender",gender);
        maps.put("email",email);
        addDisposable(apiServer.updateInfo(maps), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onUpdateSuccess(baseModel);
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null)
                    baseView.showError(msg);
            }
        });

    }

}
