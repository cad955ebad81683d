/*
 * One type holds either a chat row or an expert session reply. Fields whose key is absent from the
 * JSON stay null or 0. So a plain chat row has null expertTitle and messageList, and a session
 * reply may have msgType 0.
 */
package com.zalneno.ecard.ui.app.city_service;

import java.util.List;

/**
 * A chat row (content, createTime, msgType 1 text / 2 image, sendOrTo 1 = sent by me, sendUserImg)
 * and, for an expert session reply, its title, service phone, work time and messages.
 * Public fields, so fastjson fills every key of the reply.
 */
public class ConsultListVO {
    public String content;
    public String createTime;
    public int msgType;
    public int sendOrTo;
    public String sendUserImg;
    public String expertTitle;
    public String keFuTel;
    public String workTime;
    /**
     * Null, not empty, when the reply has no message list; check it before iterating.
     */
    public List<MessageVO> messageList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSendOrTo() {
        return sendOrTo;
    }

    public void setSendOrTo(int sendOrTo) {
        this.sendOrTo = sendOrTo;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public void setSendUserImg(String sendUserImg) {
        this.sendUserImg = sendUserImg;
    }

    /**
     * The session-only fields have getters but no setters, so they are filled only through the
     * public fields.
     */
    public String getExpertTitle() {
        return expertTitle;
    }

    public String getKeFuTel() {
        return keFuTel;
    }

    public String getWorkTime() {
        return workTime;
    }

    public List<MessageVO> getMessageList() {
        return messageList;
    }
}
