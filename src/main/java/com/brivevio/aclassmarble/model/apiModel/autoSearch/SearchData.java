package com.brivevio.aclassmarble.model.apiModel.autoSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one product offered as a suggestion; only its id and name are read, the other
 * product keys are ignored.
 */
public class SearchData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("productName")
    @Expose
    private String productName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * The picked suggestion is turned into text with String.valueOf, so this is what the name
     * field shows.
     */
    @Override
    public String toString() {
        // Returns null when the answer has no productName; changing this text changes what the
        // suggestion rows and the picked name show.
        return productName;
    }

}
