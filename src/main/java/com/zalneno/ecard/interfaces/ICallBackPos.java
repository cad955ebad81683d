/*
 * Callback that passes the position of the item whose OK action was chosen.
 */
package com.zalneno.ecard.interfaces;

public interface ICallBackPos {
    void clickOk(int pos);
}
