/*
 * Immutable holder for a hold quantity and the name it is held by, both kept as strings exactly as
 * passed to the constructor.
 */
package com.brivevio.aclassmarble.model;

public class HoldSoldModel {
    private String holdQuantity;
    private String holdBy;
    public HoldSoldModel(String holdQuantity, String holdBy) {
        this.holdQuantity = holdQuantity;
        this.holdBy = holdBy;
    }
    public String getHoldBy() {
        return holdBy;
    }
    public String getHoldQuantity() {
        return holdQuantity;
    }
}
