/*
 * Gson fills this holder from the "user" object of the login answer, each field from the JSON key
 * of the same name; a key the server leaves out stays null. Only getters are offered, so the
 * values are read-only once parsed.
 */
package com.brivevio.aclassmarble.model.apiModel.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the signed-in employee; type is "admin" or "staff".
 */
public class User {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Kept as the string the server sends; nothing here parses it or assumes a date format.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("bloodGroup")
    @Expose
    private String bloodGroup;
    @SerializedName("qualification")
    @Expose
    private String qualification;
    /**
     * Also a plain string, taken as sent with no check of its form.
     */
    @SerializedName("profilePic")
    @Expose
    private String profilePic;

    public String getType() {
        return type;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getQualification() {
        return qualification;
    }

    public String getProfilePic() {
        return profilePic;
    }

}
