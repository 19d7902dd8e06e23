/*
 * Hold entry from the filter listing JSON: available quantity, held quantity and holder, all
 * strings mapped by key through Gson. It can be built directly from the three values or rebuilt
 * from a Parcel. writeToParcel writes the same three fields, so instances can pass between Android
 * components.
 */
package com.brivevio.aclassmarble.model.apiModel.listFilter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterHold implements Parcelable {

    @SerializedName("availableQuantity")
    @Expose
    private String availableQuantity;
    @SerializedName("holdQuantity")
    @Expose
    private String holdQuantity;
    @SerializedName("holdBy")
    @Expose
    private String holdBy;

    /**
     * The order is available, then hold, then holder; all three are strings, so the compiler does
     * not catch a swap.
     */
    public FilterHold(String availableQuantity, String holdQuantity, String holdBy) {
        this.availableQuantity = availableQuantity;
        this.holdQuantity = holdQuantity;
        this.holdBy = holdBy;
    }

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


    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other shifts every value into the wrong field.
     */
    public FilterHold(Parcel in) {
        availableQuantity = in.readString();
        holdQuantity = in.readString();
        holdBy = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availableQuantity);
        dest.writeString(holdQuantity);
        dest.writeString(holdBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FilterHold> CREATOR = new Parcelable.Creator<FilterHold>() {
        @Override
        public FilterHold createFromParcel(Parcel in) {
            return new FilterHold(in);
        }

        @Override
        public FilterHold[] newArray(int size) {
            return new FilterHold[size];
        }
    };
}
