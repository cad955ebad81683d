/*
 * Per-row callbacks for an order list, each taking the row position. The verification callback
 * also carries a code string, and the cancellation callback also carries a reason string.
 */
package com.zalneno.ecard.interfaces;

public interface IOrderCallBack {
    void onDeleteClick(int pos);

    void onDetailClick(int pos);

    void onAffirmClick(int pos);

    void onVerificationClick(int pos, String code);

    void onCancelClick(int pos, String reason);

    void onPayClick(int pos);

    void onEvaluateClick(int pos);

    void onLogisticsClick(int pos);
}
