/*
 * Callback that passes the position of the item whose online preview was requested.
 */
package com.zalneno.ecard.interfaces;

public interface IPreviewCallBack {
    void onlinePreviewClick(int pos);
}
