/*
 * Plain holder for the parameters of the mdescc calls. All fields are public and have getters;
 * only titleColor and textColor also have setters, so code holding an instance can override those
 * two. Numeric fields start at 0, strings at null and bright at false until they are set.
 */
package com.pelronor.hybird.module.mdescc;

/** The params JSON of the mdescc calls (openSDK, openSceneSDK). */
public class CardMsg {
    /** 0: no user info, 1: with user info */
    public int sdkType;
    /** 1 test, 2 production, 3 development */
    public int envType;
    /** openSceneSDK: 0 main .. 6 worker validation */
    public int sceneType;
    /** the signed query string appended to the SDK url */
    public String sign;
    public String titleColor;
    public String textColor;
    public String backColor;
    public boolean bright;
    public String cardNum;
    public String cardName;
    public String cardArea;
    public String signSeq;
    public String signNo;
    public String phoneNum;
    public String historyFlag;
    public String openID;
    public String isIndep;

    /**
     * Returns the raw number; values outside the documented 0 and 1 are passed through unchecked.
     */
    public int getSdkType() {
        return sdkType;
    }

    /**
     * 0 is not one of the documented values, and it is what an unset envType holds.
     */
    public int getEnvType() {
        return envType;
    }

    /**
     * 0 is also the main scene, so an unset sceneType reads as main.
     */
    public int getSceneType() {
        return sceneType;
    }

    public String getSign() {
        return sign;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackColor() {
        return backColor;
    }

    public boolean isBright() {
        return bright;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardArea() {
        return cardArea;
    }

    public String getSignSeq() {
        return signSeq;
    }

    public String getSignNo() {
        return signNo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getHistoryFlag() {
        return historyFlag;
    }

    public String getOpenID() {
        return openID;
    }

    public String getIsIndep() {
        return isIndep;
    }
}
