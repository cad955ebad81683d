/*
 * Blank-text checks for plain strings and for EditText contents.
 */
package com.zalneno.ecard.toolkit;

import android.widget.EditText;

public class StringUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isStrEmpty(String str) {
        // trim drops leading and trailing characters up to space, so "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEditEmpty(EditText editText) {
        return isStrEmpty(editText.getText().toString());
    }
}
