/*
 * Callback for list rows that passes the row position to an edit, manage or cancel handler.
 */
package com.zalneno.ecard.interfaces;

public interface ICallBackActivity {
    void edit(int position);

    void manage(int position);

    void cancel(int position);
}
