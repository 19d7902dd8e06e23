/*
 * Gson-mapped bookmatch entry for the filter listing, holding one imageURL string and made
 * Parcelable by writing and reading that string alone.
 */
package com.brivevio.aclassmarble.model.apiModel.listFilter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterBookmatch implements Parcelable {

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
     * Reads the single string that writeToParcel wrote, so a null imageURL comes back as null.
     */
    protected FilterBookmatch(Parcel in) {
        imageURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageURL);
    }

    /**
     * Zero signals that no file descriptors are among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<FilterBookmatch> CREATOR = new Parcelable.Creator<FilterBookmatch>() {
        @Override
        public FilterBookmatch createFromParcel(Parcel in) {
            return new FilterBookmatch(in);
        }

        @Override
        public FilterBookmatch[] newArray(int size) {
            return new FilterBookmatch[size];
        }
    };
}
