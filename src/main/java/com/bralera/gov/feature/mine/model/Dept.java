/*
 * One dept entry of the personal info. asDefault is a boxed Boolean, so it may be null as well as
 * true or false.
 */
package com.bralera.gov.feature.mine.model;

/**
 * 部门: asDefault marks the user's default dept.
 */
public class Dept {
    private String name;
    private String breadcrumb;
    private Boolean asDefault;

    public Dept() {
    }

    public String getName() {
        return name;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public Boolean getAsDefault() {
        return asDefault;
    }
}
