/*
 * Body of the start request: the shared NetResponse fields plus the StartData under data.
 */
package com.bralera.gov.feature.main.model;

import com.bralera.tyfeature.network.NetResponse;

public class StartNetResponse extends NetResponse {
    private StartData data;

    public StartNetResponse() {
    }

    public StartData getData() {
        return data;
    }
}
