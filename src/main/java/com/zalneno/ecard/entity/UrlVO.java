package com.zalneno.ecard.entity;

import java.io.Serializable;

/**
 * 页面标题和地址（intent extra "UrlVO"）
 */
public class UrlVO implements Serializable {
    private String title;
    private String url;

    public UrlVO() {
    }

    public UrlVO(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
