/*
 * Gson target for one item in the filtered product list response. Each field takes the JSON key
 * named in its @SerializedName, so keys such as thikness must stay spelled exactly as written.
 * Scalar values, quantities and dimensions included, arrive as strings. The hold, images and
 * bookmatch fields are lists of the Parcelable FilterHold, FilterImages and FilterBookmatch types.
 * Keys missing from the JSON leave their fields null, and the setters let code replace any value
 * after parsing.
 */
package com.brivevio.aclassmarble.model.apiModel.listFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * quantity and totalQuantity are separate keys; the class stores both as given and computes
     * neither from the other.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("slabLength")
    @Expose
    private String slabLength;
    @SerializedName("slabHeight")
    @Expose
    private String slabHeight;
    @SerializedName("perslabTotal")
    @Expose
    private String perslabTotal;
    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;
    /**
     * sequence is kept as a string, so sorting on it directly compares text, and "10" comes before
     * "9".
     */
    @SerializedName("sequence")
    @Expose
    private String sequence;
    @SerializedName("thikness")
    @Expose
    private String thikness;
    @SerializedName("yardNo")
    @Expose
    private String yardNo;
    @SerializedName("boxNo")
    @Expose
    private String boxNo;
    @SerializedName("lotNo")
    @Expose
    private String lotNo;
    @SerializedName("makeCode")
    @Expose
    private String makeCode;
    /**
     * status arrives as a string, and this class applies no check on its value.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts null, like the other two lists; a response with no hold key leaves it null rather
     * than empty, so check before iterating.
     */
    @SerializedName("hold")
    @Expose
    private List<FilterHold> hold = null;
    @SerializedName("images")
    @Expose
    private List<FilterImages> images;
    @SerializedName("bookmatch")
    @Expose
    private List<FilterBookmatch> bookmatch;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<FilterHold> getHold() {
        return hold;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setHold(List<FilterHold> hold) {
        this.hold = hold;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSlabLength() {
        return slabLength;
    }

    public void setSlabLength(String slabLength) {
        this.slabLength = slabLength;
    }

    public String getSlabHeight() {
        return slabHeight;
    }

    public void setSlabHeight(String slabHeight) {
        this.slabHeight = slabHeight;
    }

    public String getPerslabTotal() {
        return perslabTotal;
    }

    public void setPerslabTotal(String perslabTotal) {
        this.perslabTotal = perslabTotal;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getThikness() {
        return thikness;
    }

    public void setThikness(String thikness) {
        this.thikness = thikness;
    }

    public String getYardNo() {
        return yardNo;
    }

    public void setYardNo(String yardNo) {
        this.yardNo = yardNo;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getLotNo() {
        return lotNo;
    }

    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getMakeCode() {
        return makeCode;
    }

    public void setMakeCode(String makeCode) {
        this.makeCode = makeCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FilterImages> getImages() {
        return images;
    }

    public void setImages(List<FilterImages> images) {
        this.images = images;
    }

    public List<FilterBookmatch> getBookmatch() {
        return bookmatch;
    }

    public void setBookmatch(List<FilterBookmatch> bookmatch) {
        this.bookmatch = bookmatch;
    }

}
