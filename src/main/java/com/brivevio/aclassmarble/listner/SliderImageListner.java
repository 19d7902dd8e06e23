package com.brivevio.aclassmarble.listner;

import com.brivevio.aclassmarble.model.apiModel.sliderImage.SliderImageData;

import java.util.List;

/**
 * Receives the home screen slider images.
 */
public interface SliderImageListner {
    /**
     * Each item holds one image URL for the home screen pager.
     */
    void getImageData(List<SliderImageData> list);
}
