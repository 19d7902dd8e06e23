/*
 * Immutable wrapper around one slider image given as a string.
 */
package com.brivevio.aclassmarble.model;

public class SliderModel {
    private String sliderImage;
    public SliderModel(String sliderImage) {
        this.sliderImage = sliderImage;
    }
    public String getSliderImage() {
        return sliderImage;
    }
}
