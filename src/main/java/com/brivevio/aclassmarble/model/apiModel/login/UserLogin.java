package com.brivevio.aclassmarble.model.apiModel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the answer of login.php; user is null when the sign-in was refused.
 */
public class UserLogin {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("user")
    @Expose
    private User user;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when sign-in was refused, so check status or null before reading any user field.
     */
    public User getUser() {
        return user;
    }

}
