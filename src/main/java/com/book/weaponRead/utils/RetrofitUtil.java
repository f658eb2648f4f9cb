/*
 * Turns upload data into OkHttp request pieces: strings become text/plain bodies, path strings
 * become File objects, and files become form-data parts. The list method calls the single-file
 * method once per file, so every part uses the same caller-given field name.
 */
package com.book.weaponRead.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitUtil {

    /**
     * 将String类型的转成 requestBody
     *
     * @param description
     * @return
     */
    public static RequestBody convertToRequestBody(String description) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), description);
        return requestBody;
    }

    /**
     * 多个images转化为多个part
     *
     * @param files
     * @return
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String position) {
        // Parts keep the input order, and an empty list gives an empty list.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            // Each file is sent as image/png under its own file name, whatever its real format.
            MultipartBody.Part part = filesToMultipartBodyParts(file,position);
            parts.add(part);
        }
        return parts;
    }

    /**
     * 单个image转化为part
     *
     * @param file
     * @return
     */
    public static MultipartBody.Part filesToMultipartBodyParts(File file,String string) {

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("image/png"),
                        file
                );
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(string, file.getName(), requestFile);
    }

    public static List<File> initImages(List<String> mImages) {
        // Each path is wrapped as given; nothing here checks that the file exists.
        List<File> listImg = new ArrayList<File>();
        listImg.clear();
        for(String data:mImages){
            listImg.add(new File(data));
        }
        return listImg;
    }
}
