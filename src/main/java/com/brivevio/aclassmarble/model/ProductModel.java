/*
 * Immutable product row built in one constructor call: an int image value plus the name, box
 * number, slab size, slab square footage and quantity, all kept as strings with no parsing or
 * checks.
 */
package com.brivevio.aclassmarble.model;

public class ProductModel {
    private String productName;
    private int productImage;
    private String boxNo;
    private String slabSize;
    private String slabSqFt;
    private String qty;
    /**
     * The int image comes first, then the name; the remaining arguments are all strings, so
     * passing two of them in the wrong order still compiles.
     */
    public ProductModel(int productImage, String productName, String boxNo, String slabSize, String slabSqFt, String qty) {
        this.productImage = productImage;
        this.productName = productName;
        this.boxNo = boxNo;
        this.slabSize = slabSize;
        this.slabSqFt = slabSqFt;
        this.qty = qty;
    }
    public String getProductName() {
        return productName;
    }
    public int getProductImage() {
        return productImage;
    }
    public String getBoxNo() {
        return boxNo;
    }
    public String getQty() {
        return qty;
    }
    public String getSlabSize() {
        return slabSize;
    }
    public String getSlabSqFt() {
        return slabSqFt;
    }
}
