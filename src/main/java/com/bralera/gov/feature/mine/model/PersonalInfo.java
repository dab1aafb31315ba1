/*
 * Holds the user's name, mobile and depts list from the answer; depts may be null or empty when
 * the answer has none.
 */
package com.bralera.gov.feature.mine.model;

import java.util.List;

/**
 * 个人信息: the "data" of the mine request.
 */
public class PersonalInfo {
    private String name;
    private String mobile;
    private List<Dept> depts;

    public PersonalInfo() {
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<Dept> getDepts() {
        return depts;
    }
}
