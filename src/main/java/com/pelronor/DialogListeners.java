/*
 * Callback interfaces the engine's dialogs use to report which button was pressed.
 */
package com.pelronor;

/** Listener types of the engine's dialogs. */
public class DialogListeners {
    public interface ButtonClickListener {
        /** which: index of the pressed button in UIAlertParam.buttons */
        void onButtonClick(int which);
    }
}
