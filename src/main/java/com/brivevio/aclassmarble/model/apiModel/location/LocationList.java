package com.brivevio.aclassmarble.model.apiModel.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the list of yard locations.
 */
public class LocationList {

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
    private List<LocationData> data = null;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null rather than empty when no data key comes back, so check it before handing it to a
     * spinner.
     */
    public List<LocationData> getData() {
        return data;
    }

}
