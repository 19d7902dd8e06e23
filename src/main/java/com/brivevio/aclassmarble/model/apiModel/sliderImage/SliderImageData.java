package com.brivevio.aclassmarble.model.apiModel.sliderImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one slider image; image holds its URL.
 */
public class SliderImageData {

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * A URL string, unchecked here, and null when the key is missing.
     */
    public String getImage() {
        return image;
    }

}
