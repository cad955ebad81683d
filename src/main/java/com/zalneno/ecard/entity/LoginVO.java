/*
 * Serializable holder for the logged-in user's data, read and written with fastjson. It carries
 * the login tokens, the e-wallet account number, the card binding and certification state,
 * identity fields and profile fields, all as strings. Some fields have two accessor pairs under
 * different names, so callers can reach the same value either way.
 */
package com.zalneno.ecard.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class LoginVO implements Serializable{

    private String bindName;//绑定的姓名（短租码/静态码）
    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    /**
     * This uses the same field as getEWalletAccNo and setEWalletAccNo below, so the lowercase-e
     * pair and the capital-E pair read and write one value.
     */
    public String geteWalletAccNo() {
        return eWalletAccNo;
    }

    public void seteWalletAccNo(String eWalletAccNo) {
        this.eWalletAccNo = eWalletAccNo;
    }

    /**
     * There is no field of its own here: both accessors map to userLevel, so
     * setAuthenticationState("2") makes getUserLevel() return "2".
     */
    public String getAuthenticationState() {
        return userLevel;
    }

    public void setAuthenticationState(String authenticationState) {
        this.userLevel = authenticationState;
    }

    private String eWalletAccNo;//谈谈卡号码，换卡后失效
    /**
     * The annotation fixes the JSON key as LOGIN when fastjson reads or writes this object, and
     * SECURELOGIN below is mapped the same way.
     */
    @JSONField(name = "LOGIN")
    private String LOGIN;//token

    public String getLOGIN() {
        return LOGIN;
    }

    public void setLOGIN(String LOGIN) {
        this.LOGIN = LOGIN;
    }

    @JSONField(name = "SECURELOGIN")
    private String SECURELOGIN;

    public String getSECURELOGIN() {
        return SECURELOGIN;
    }

    public void setSECURELOGIN(String SECURELOGIN) {
        this.SECURELOGIN = SECURELOGIN;
    }

    /**
     * The flags and levels below are strings, so an isBind of "1" or a userLevel of "0" must be
     * compared as text, and an unset one is null.
     */
    private String certifiedIdCardNo;
    private String certifiedName;
    private String id;
    private String inviteCode;
    private String isBind;//1: 已绑定卡，0: 未绑定卡
    private String trueName;
    private String userLevel;//认证状态：0：未认证，1：初级，2：中级，3：高级
    private String userType;
    private String useraccName;
    private String useraccid;
    private String userimg;
    private String usermobilephone;

    public String getCertifiedIdCardNo() {
        return certifiedIdCardNo;
    }

    public void setCertifiedIdCardNo(String certifiedIdCardNo) {
        this.certifiedIdCardNo = certifiedIdCardNo;
    }

    public String getCertifiedName() {
        return certifiedName;
    }

    public void setCertifiedName(String certifiedName) {
        this.certifiedName = certifiedName;
    }

    public String getEWalletAccNo() {
        return eWalletAccNo;
    }

    public void setEWalletAccNo(String eWalletAccNo) {
        this.eWalletAccNo = eWalletAccNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUseraccName() {
        return useraccName;
    }

    public void setUseraccName(String useraccName) {
        this.useraccName = useraccName;
    }

    public String getUseraccid() {
        return useraccid;
    }

    public void setUseraccid(String useraccid) {
        this.useraccid = useraccid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getUsermobilephone() {
        return usermobilephone;
    }

    public void setUsermobilephone(String usermobilephone) {
        this.usermobilephone = usermobilephone;
    }
}
