package com.brivevio.aclassmarble.listner;

import com.brivevio.aclassmarble.model.apiModel.location.LocationData;

import java.util.List;

/**
 * Receives the yard locations before the response code 1 is reported.
 */
public interface LocationListListner {
    /**
     * Items print as their code, while the id is what the server takes.
     */
    void getLocationData(List<LocationData> list);
}
