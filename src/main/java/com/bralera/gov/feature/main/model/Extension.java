package com.bralera.gov.feature.main.model;

/**
 * The page URLs of the start data: the three web tabs of the main screen and the authority and
 * feedback rows of the mine page.
 */
public class Extension {
    private String tab1_url;
    private String tab2_url;
    private String tab3_url;
    private String authority_url;
    private String reward_url;

    public Extension() {
    }

    public String getTab1_url() {
        return tab1_url;
    }

    public String getTab2_url() {
        return tab2_url;
    }

    public String getTab3_url() {
        return tab3_url;
    }

    public String getAuthority_url() {
        return authority_url;
    }

    public String getReward_url() {
        return reward_url;
    }
}
