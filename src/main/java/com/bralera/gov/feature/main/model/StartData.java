package com.bralera.gov.feature.main.model;

/**
 * 启动数据: the "data" of the start request, handed on to the main screen as "start".
 */
public class StartData {
    private Extension extension;

    public StartData() {
    }

    public Extension getExtension() {
        return extension;
    }
}
