package com.brivevio.aclassmarble.listner;

import com.brivevio.aclassmarble.model.apiModel.autoSearch.SearchData;

import java.util.List;

/**
 * Receives the product names for auto-complete before the response code 3 is reported.
 */
public interface AutoSearchListner {
    /**
     * Each item prints as its product name through SearchData.toString.
     */
    void getAutoSearchData(List<SearchData> list);
}
