/*
 * Body of both login requests: NetResponse fields plus the LoginData under data.
 */
package com.bralera.gov.network;

import com.bralera.tyfeature.network.NetResponse;

public class LoginNetResponse extends NetResponse {
    private LoginData data;

    public LoginNetResponse() {
    }

    public LoginData getData() {
        return data;
    }
}
