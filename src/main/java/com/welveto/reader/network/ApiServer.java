package com.welveto.reader.network;

import com.welveto.reader.network.mvp.BaseModel;
import com.welveto.reader.presenter.bean.EbookTagData;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 阅读器模块的接口, 与应用共用 ApiRetrofit
 */
public interface ApiServer {

    //书签列表
    @POST("ebookTag/getPage")
    Observable<BaseModel<EbookTagData>> getEbookTagPage(@Body HashMap<String, Object> map);

    //添加书签
    @POST("ebookTag/save")
    Observable<BaseModel<String>> saveEbookTag(@Body HashMap<String, Object> map);

    //删除书签
    @POST("ebookTag/delete")
    Observable<BaseModel<String>> deleteEbookTag(@Body HashMap<String, Object> map);

    //阅读时长, 同应用的 readCountSave
    @POST("readCount/save")
    Observable<BaseModel<String>> readCountSave(@Body HashMap<String, Object> map);

    //阅读进度, 同应用的 saveEbookTag
    @POST("progress/save")
    Observable<BaseModel<String>> progressSave(@Body HashMap<String, Object> map);
}
