/*
 * Positional callback for a delete confirmation that passes the chosen item's index.
 */
package com.zalneno.ecard.interfaces;

public interface IDeleteBack {
   void clickOk(int pos);
}
