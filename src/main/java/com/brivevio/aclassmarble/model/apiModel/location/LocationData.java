package com.brivevio.aclassmarble.model.apiModel.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one yard location: the id is sent to the server, the code is shown.
 */
public class LocationData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * This is the value joined into Constants.checkedLocList and sent to the server; the code is
     * only shown.
     */
    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * The location spinners are plain ArrayAdapters, so this is the text each row shows.
     */
    @Override
    public String toString() {
        return code;
    }

}
