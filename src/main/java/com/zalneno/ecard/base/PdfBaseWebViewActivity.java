package com.zalneno.ecard.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.zalneno.ecard.entity.UrlVO;

/**
 * 显示 UrlVO extra（"UrlVO"）指向的文档。WebView 不能直接显示的文件（如 PDF 下载）交给系统中能打开它的应用。
 */
public class PdfBaseWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void loadUrl() {
        UrlVO urlVO = (UrlVO) getIntent().getSerializableExtra("UrlVO");
        if (urlVO == null) {
            return;
        }
        setTitle(urlVO.getTitle());
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), mimetype));
                } catch (ActivityNotFoundException e) {
                    showToast("没有可以打开该文档的应用");
                }
            }
        });
        mWebView.loadUrl(urlVO.getUrl());
    }

    @Override
    public void callBack(Object obj) {
    }

    @Override
    public void setHandler() {
    }

    @Override
    public void rightOnClick() {
    }
}
