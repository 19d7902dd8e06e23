package com.brivevio.aclassmarble.model.apiModel.productList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one book-match image of a listed product; the same shape as ProductImages.
 */
public class Bookmatch {

    @SerializedName("imageURL")
    @Expose
    private String imageURL;

    /**
     * Null when the key is absent; the URL is not checked here.
     */
    public String getImageURL() {
        return imageURL;
    }

}
