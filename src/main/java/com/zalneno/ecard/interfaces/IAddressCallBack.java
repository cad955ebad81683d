/*
 * Callback for list rows: passes the tapped position to a check-view handler or an online-preview
 * handler.
 */
package com.zalneno.ecard.interfaces;

public interface IAddressCallBack {
    void onCheckView(int pos);
    void onlinePreviewClick(int pos);
}
