/*
 * Gson-mapped image entry for the filter listing, holding one imageURL string and Parcelable
 * through that single string.
 */
package com.brivevio.aclassmarble.model.apiModel.listFilter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterImages implements Parcelable {
    @SerializedName("imageURL")
    @Expose
    private String imageURL;

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * The only constructor reads from a Parcel and must read fields in the order writeToParcel
     * writes them.
     */
    protected FilterImages(Parcel in) {
        imageURL = in.readString();
    }

    /**
     * This field must be public, static and named CREATOR for Android to rebuild instances from a
     * Parcel; newArray supports creating typed arrays.
     */
    public static final Creator<FilterImages> CREATOR = new Creator<FilterImages>() {
        @Override
        public FilterImages createFromParcel(Parcel in) {
            return new FilterImages(in);
        }

        @Override
        public FilterImages[] newArray(int size) {
            return new FilterImages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageURL);
    }
}
