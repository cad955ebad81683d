/*
 * Plain fields that UIAlertDialog reads; only the first three buttons are shown, and null means no
 * buttons.
 */
package com.pelronor.hybird.md.engine.entity;

import java.util.List;

/** Content of a UIAlertDialog. */
public class UIAlertParam {
    public String title;
    public String msg;
    public boolean cancelAble;
    public List<String> buttons;
}
