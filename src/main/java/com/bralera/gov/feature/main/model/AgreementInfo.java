/*
 * Holds the two agreement page URLs read from the remote config; both stay null when the answer
 * lacks them.
 */
package com.bralera.gov.feature.main.model;

/**
 * 服务协议与隐私政策的地址 (remote config).
 */
public class AgreementInfo {
    private String seviceAgreementUrl;
    private String privacyPolicyUrl;

    public AgreementInfo() {
    }

    public String getSeviceAgreementUrl() {
        return seviceAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
