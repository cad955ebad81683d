/*
 * Turns a UIAlertParam into a platform AlertDialog. The title, message and cancelable flag are
 * copied, then up to three button labels are placed into the negative, neutral and positive slots.
 * A click reports the label's index in the list, not the platform button constant, to the optional
 * listener.
 */
package com.pelronor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.pelronor.hybird.md.engine.entity.UIAlertParam;

/** Alert built from a UIAlertParam; each button reports its index in param.buttons (up to 3). */
public class UIAlertDialog {
    private final UIAlertParam param;
    private final Activity activity;
    private final DialogListeners.ButtonClickListener listener;

    public UIAlertDialog(UIAlertParam param, Activity activity, DialogListeners.ButtonClickListener listener) {
        this.param = param;
        this.activity = activity;
        this.listener = listener;
    }

    public Dialog create() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(param.title)
                .setMessage(param.msg).setCancelable(param.cancelAble).create();
        // Example: buttons [A,B,C,D] give n=3, so D is dropped; a null or empty list gives n=0 and
        // no buttons.
        int n = param.buttons == null ? 0 : Math.min(param.buttons.size(), 3);
        // left to right: negative, neutral, positive
        int[] slots = n == 1 ? new int[]{DialogInterface.BUTTON_POSITIVE}
                : n == 2 ? new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}
                : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < n; i++) {
            // The index is copied on each pass so every handler keeps its own value; with two
            // buttons, A goes to negative and reports 0, and B goes to positive and reports 1.
            final int which = i;
            dialog.setButton(slots[i], param.buttons.get(i), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    if (listener != null) listener.onButtonClick(which);
                }
            });
        }
        return dialog;
    }
}
