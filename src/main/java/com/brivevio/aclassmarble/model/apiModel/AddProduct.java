package com.brivevio.aclassmarble.model.apiModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the answer of addproduct.php and deleteproduct.php; "200" in status means the
 * request worked.
 */
public class AddProduct {

    /**
     * Kept as text, so the server's "200" is compared as a string, and a missing key leaves it
     * null.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

}
