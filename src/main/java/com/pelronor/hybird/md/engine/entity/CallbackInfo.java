/*
 * Plain carrier that MDModule.excuteCallback passes to the page; a null data or error arrives as
 * JS null.
 */
package com.pelronor.hybird.md.engine.entity;

/** A module's answer to a page call: the page function callbackId is called with (data, error). */
public class CallbackInfo {
    public String callbackId;
    public String data;
    public String error;
}
