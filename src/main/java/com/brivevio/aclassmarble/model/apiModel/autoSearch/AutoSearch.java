package com.brivevio.aclassmarble.model.apiModel.autoSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the product names offered as auto-complete suggestions.
 */
public class AutoSearch {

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
    private List<SearchData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Callers must handle null as well as an empty list, since the field stays null when no data
     * key arrives.
     */
    public List<SearchData> getData() {
        return data;
    }

}
