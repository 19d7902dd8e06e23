package com.brivevio.aclassmarble.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the text and file parts of a multipart upload.
 */
public class MultiPartHelperClass {

    public static RequestBody getRequestBody(String value) {
        // A null value becomes an empty text part, so the field is still sent.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Null when no photo was picked (the path is empty, names no file, or the file is empty):
     * Retrofit then leaves the part out, and the server keeps the old photo.
     */
    public static MultipartBody.Part getMultipartData(File file, String partName) {
        if (file == null || !file.isFile() || file.length() == 0) {
            return null;
        }
        // OkHttp reads the file when the request is written, not here.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
