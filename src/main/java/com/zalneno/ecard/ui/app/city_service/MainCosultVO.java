/*
 * Holds one consultation session record, Serializable so it can travel as an Intent or Bundle
 * extra. It carries session timing and status, the question title and first content, the expert's
 * name, avatar and ids, order and refund ids, and an evaluation flag. Every field is public and
 * most also have a getter and setter, so both routes read and write the same storage.
 */
package com.zalneno.ecard.ui.app.city_service;

import java.io.Serializable;

public class MainCosultVO implements Serializable {
    /**
     * Unset String fields stay null; nothing here checks or normalises any value.
     */
    public String id;
    public String sessionStatus;
    public String sessionStartTime;
    public String sessionLoseValidTime;
    /**
     * Counts, statuses and flags such as this one and isFee are kept as text, so any arithmetic
     * needs a parse, which throws on null or non-numeric input.
     */
    public String sessionReplyCount;//回复数
    public String sessionStartUserId;//会话发起人用户ID
    public String title;//问题标题
    public String expertUserId;
    public String isFee;
    public String consultOrderId;
    public String firstConsultContent;
    public String consultInfoId;
    public String name;//专家名称
    public String headImg;//头像
    public String expertId;//专家ID
    /**
     * The only primitive field, so it reads 0 when never set rather than null.
     */
    public int isEvaluate;//是否评价

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }


    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    /**
     * orderNo and consultRefundApplyId are declared among the accessors; where a field is declared
     * changes neither its default nor its serialization.
     */
    public String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsultRefundApplyId() {
        return consultRefundApplyId;
    }

    public void setConsultRefundApplyId(String consultRefundApplyId) {
        this.consultRefundApplyId = consultRefundApplyId;
    }

    /**
     * Plain holder like the others; its accessors sit just above it.
     */
    public String consultRefundApplyId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public String getSessionLoseValidTime() {
        return sessionLoseValidTime;
    }

    public void setSessionLoseValidTime(String sessionLoseValidTime) {
        this.sessionLoseValidTime = sessionLoseValidTime;
    }

    public String getSessionReplyCount() {
        return sessionReplyCount;
    }

    public void setSessionReplyCount(String sessionReplyCount) {
        this.sessionReplyCount = sessionReplyCount;
    }

    public String getSessionStartUserId() {
        return sessionStartUserId;
    }

    public void setSessionStartUserId(String sessionStartUserId) {
        this.sessionStartUserId = sessionStartUserId;
    }

    public String getExpertUserId() {
        return expertUserId;
    }

    public void setExpertUserId(String expertUserId) {
        this.expertUserId = expertUserId;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getConsultOrderId() {
        return consultOrderId;
    }

    public void setConsultOrderId(String consultOrderId) {
        this.consultOrderId = consultOrderId;
    }

    public String getFirstConsultContent() {
        return firstConsultContent;
    }

    public void setFirstConsultContent(String firstConsultContent) {
        this.firstConsultContent = firstConsultContent;
    }

    public String getConsultInfoId() {
        return consultInfoId;
    }

    public void setConsultInfoId(String consultInfoId) {
        this.consultInfoId = consultInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Has no getter or setter, so code can reach it only through the public field.
     */
    public String personalBaseInfouserAccId;//用户Id
}
