/*
 * Body of the mine request: NetResponse fields plus the PersonalInfo under data.
 */
package com.bralera.gov.feature.mine.model;

import com.bralera.tyfeature.network.NetResponse;

public class PersionalNetResponse extends NetResponse {
    private PersonalInfo data;

    public PersionalNetResponse() {
    }

    public PersonalInfo getData() {
        return data;
    }
}
