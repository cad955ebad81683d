/*
 * Finds the required dwebView view in the source, casts it and stores it in the target's webView
 * field; unbind resets that field to null.
 */
package com.zalneno.ecard.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zalneno.ecard.R;

public class BaseHtmlFragment$$ViewBinder<T extends BaseHtmlFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dwebView, "field 'webView'");
    target.webView = finder.castView(view, R.id.dwebView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
