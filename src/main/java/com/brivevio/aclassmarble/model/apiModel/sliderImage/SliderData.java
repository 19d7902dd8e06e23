package com.brivevio.aclassmarble.model.apiModel.sliderImage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the images of the home screen slider.
 */
public class SliderData {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<SliderImageData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when no data key arrives; otherwise the slider shows one page per entry.
     */
    public List<SliderImageData> getData() {
        return data;
    }

}
