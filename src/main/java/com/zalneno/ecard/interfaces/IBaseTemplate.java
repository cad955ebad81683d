/*
 * Hooks a screen implements for its layout, views, listeners, message handler, result handling and
 * right-button action.
 */
package com.zalneno.ecard.interfaces;

public interface IBaseTemplate {
    void setLayout();

    void initMember();

    void addListener();

    void dealSequence();

    void setHandler();

    void callBack(Object obj);

    void rightOnClick();
}
