package com.zalneno.ecard.entity;

import java.io.Serializable;

/**
 * 推送消息的附加字段（intent extra "extra"）
 */
public class ExtraVO implements Serializable {
    private String type;
    private String content;
    private String adverType;
    private String jumpPageCode;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdverType() {
        return adverType;
    }

    public void setAdverType(String adverType) {
        this.adverType = adverType;
    }

    public String getJumpPageCode() {
        return jumpPageCode;
    }

    public void setJumpPageCode(String jumpPageCode) {
        this.jumpPageCode = jumpPageCode;
    }
}
