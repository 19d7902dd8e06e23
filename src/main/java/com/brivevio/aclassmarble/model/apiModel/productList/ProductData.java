/*
 * Gson target for one product in the product list response. It maps each JSON key named in
 * @SerializedName onto a string field, plus lists of Hold, ProductImages and Bookmatch entries. It
 * carries the same keys as FilterData except sequence and status. Values are neither validated nor
 * converted: absent keys leave fields null, and callers must parse numeric-looking data such as
 * slabLength or quantity themselves.
 */
package com.brivevio.aclassmarble.model.apiModel.productList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * slabLength, slabHeight and perslabTotal arrive separately; no field here is derived from the
     * others, so a mismatch in the response is kept as it is.
     */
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
     * Starts null; with no hold key in the JSON it stays null rather than becoming an empty list.
     */
    @SerializedName("hold")
    @Expose
    private List<Hold> hold = null;
    @SerializedName("images")
    @Expose
    private List<ProductImages> images;
    @SerializedName("bookmatch")
    @Expose
    private List<Bookmatch> bookmatch;

    /**
     * Hands back the internal list, not a copy.
     */
    public List<Hold> getHold() {
        return hold;
    }

    /**
     * Keeps the passed reference; null is accepted, and later getHold calls return it.
     */
    public void setHold(List<Hold> hold) {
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

    /**
     * boxNo is a string, so a value such as "007" keeps its leading zeros.
     */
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

    /**
     * Returns null when the response had no images key.
     */
    public List<ProductImages> getImages() {
        return images;
    }

    public void setImages(List<ProductImages> images) {
        this.images = images;
    }

    public List<Bookmatch> getBookmatch() {
        return bookmatch;
    }

    public void setBookmatch(List<Bookmatch> bookmatch) {
        this.bookmatch = bookmatch;
    }

}
