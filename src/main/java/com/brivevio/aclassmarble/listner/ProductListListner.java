package com.brivevio.aclassmarble.listner;

import com.brivevio.aclassmarble.model.apiModel.productList.ProductData;

import java.util.List;

/**
 * Receives the full, unfiltered product list.
 */
public interface ProductListListner {
    /**
     * Unlike the filter callbacks, no total count comes with this list.
     */
    void getProductData(List<ProductData> list);
}
