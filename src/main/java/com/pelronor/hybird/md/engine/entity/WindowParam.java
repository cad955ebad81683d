/*
 * Serializable so MDWindow can carry it in its fragment arguments; MDWindow loads realUrl first
 * and falls back to url.
 */
package com.pelronor.hybird.md.engine.entity;

import java.io.Serializable;

/** A window to open: its name, page (url, relative to assets/md/) and the url actually loaded. */
public class WindowParam implements Serializable {
    public String name;
    public String url;
    public String realUrl;
}
