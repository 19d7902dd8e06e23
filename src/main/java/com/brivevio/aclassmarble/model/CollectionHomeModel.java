/*
 * Immutable pair of an int image value and a text caption, set once in the constructor and only
 * read back through getters.
 */
package com.brivevio.aclassmarble.model;

public class CollectionHomeModel {

    private int collectionImage;
    private String collectionText;
    public CollectionHomeModel(int collectionImage,String collectionText){
        this.collectionImage = collectionImage;
        this.collectionText = collectionText;
    }
    public int getCollectionImage() {
        return collectionImage;
    }
    public String getCollectionText() {
        return collectionText;
    }
}
