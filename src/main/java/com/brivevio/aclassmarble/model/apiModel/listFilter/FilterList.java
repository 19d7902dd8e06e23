package com.brivevio.aclassmarble.model.apiModel.listFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one page of the filtered product list.
 */
public class FilterList {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Count of all matching products, not just this page, sent as a string.
     */
    @SerializedName("totalProduct")
    @Expose
    private String totalProduct;
    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<FilterData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * May exceed the size of data, since data is one page while this counts every match; parse it
     * before any arithmetic, and expect null if the key is missing.
     */
    public String getTotalProduct() {
        return totalProduct;
    }

    public List<FilterData> getData() {
        return data;
    }

}
