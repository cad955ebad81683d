package com.zalneno.ecard.ui.app.common;

/**
 * H5 payment screen: the web detail screen on the payment URL of its "UrlVO" extra, titled with its title.
 */
public class H5WebPayActivity extends WebViewDetailActivity {
}
