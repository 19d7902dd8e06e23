/*
 * Gson-mapped hold entry for the product list. It has the same three string keys as FilterHold but
 * is not Parcelable and has only the implicit no-argument constructor.
 */
package com.brivevio.aclassmarble.model.apiModel.productList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hold {

    /**
     * The quantities stay raw strings, so callers must parse them and must handle null when a key
     * is absent from the JSON.
     */
    @SerializedName("availableQuantity")
    @Expose
    private String availableQuantity;
    @SerializedName("holdQuantity")
    @Expose
    private String holdQuantity;
    @SerializedName("holdBy")
    @Expose
    private String holdBy;

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getHoldQuantity() {
        return holdQuantity;
    }

    public void setHoldQuantity(String holdQuantity) {
        this.holdQuantity = holdQuantity;
    }

    public String getHoldBy() {
        return holdBy;
    }

    public void setHoldBy(String holdBy) {
        this.holdBy = holdBy;
    }

}
