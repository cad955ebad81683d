package com.zalneno.ecard.entity;

/**
 * 广告（轮播图）信息
 */
public class AppAdVO {
    private String id;
    private String title;
    private String href;//外链地址
    private String adverType;//内容/网址外链/内部跳转/无需跳转

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getAdverType() {
        return adverType;
    }

    public void setAdverType(String adverType) {
        this.adverType = adverType;
    }
}
