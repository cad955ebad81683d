/*
 * Callback that reports a checkbox's checked state along with a position and one more int
 * argument.
 */
package com.zalneno.ecard.interfaces;

public interface ICheckBox {
    void checked(boolean isChecked, int pos, int v);
}
