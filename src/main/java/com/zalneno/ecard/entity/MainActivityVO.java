/*
 * Serializable holder for one displayed item, with its id, picture path, jump URL, content type
 * and title. It has plain getters and setters and no logic.
 */
package com.zalneno.ecard.entity;

import java.io.Serializable;

public class MainActivityVO implements Serializable{
    private String id;//id
    private String messPic;//图片路径
    private String outUrl;//"outUrl":跳转URL,
    /**
     * conteType is a primitive int, so an object never given a value reads 0, while the string
     * fields read null.
     */
    private int conteType;//内容类型
    private String title;//标题

    public int getConteType() {
        return conteType;
    }

    public void setConteType(int conteType) {
        this.conteType = conteType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessPic() {
        return messPic;
    }

    public void setMessPic(String messPic) {
        this.messPic = messPic;
    }

    public String getOutUrl() {
        return outUrl;
    }

    public void setOutUrl(String outUrl) {
        this.outUrl = outUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
