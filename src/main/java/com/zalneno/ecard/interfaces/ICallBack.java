/*
 * Callback with a single method that takes no arguments, for a confirming action.
 */
package com.zalneno.ecard.interfaces;

public interface ICallBack {
    void clickOk();
}
