package com.brivevio.aclassmarble.listner;

import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterData;

import java.util.List;

/**
 * Receives the total match count, then one page of the filtered product list.
 */
public interface FilterListListner {
    /**
     * The count covers every match, not only the page that follows.
     */
    void getTotalProduct(String totalProduct);

    void getFilterData(List<FilterData> filterDataList);
}
