/*
 * Body of the config request: NetResponse plus a data object whose agreement and version
 * RemoteConfigManager keeps. Any part may be null when the answer omits it.
 */
package com.bralera.gov.feature.main.model;

import com.bralera.tyfeature.network.NetResponse;

/**
 * The remote config: {agreement, version}.
 */
public class ConfigNetResponse extends NetResponse {
    private ConfigData data;

    public ConfigNetResponse() {
    }

    public ConfigData getData() {
        return data;
    }

    public static class ConfigData {
        private AgreementInfo agreement;
        private VersionInfo version;

        public ConfigData() {
        }

        public AgreementInfo getAgreement() {
            return agreement;
        }

        public VersionInfo getVersion() {
            return version;
        }
    }
}
