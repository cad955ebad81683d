package com.zalneno.ecard.entity;

/**
 * 文件上传结果（body.fileStorage）
 */
public class FileVO {
    private String name;//服务器文件名

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
