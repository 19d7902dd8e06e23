package com.brivevio.aclassmarble.model.apiModel.productList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the full, unfiltered product list.
 */
public class ProductList {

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
    private List<ProductData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null rather than an empty list when no data key arrives, so check it before iterating or
     * sizing.
     */
    public List<ProductData> getData() {
        return data;
    }

}
