package com.zalneno.ecard.entity;

import java.io.Serializable;

/**
 * 支付信息（intent extra "PayVO"）
 */
public class PayVO implements Serializable {
    private String paymentType;//"0"/"1" 直接支付，其他走收银台
    private int sourceType;//1: 电子钱包，3: 农科城卡充值

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
