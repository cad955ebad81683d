// Stand-in for the NFCard result page (own code written from its callers): turns a read tag into a text intent
// that it hands to the activity's setIntent (recognised by isSendByMe). The text has the sections the callers
// parse: "-----", then "卡号：<tag id, hex>", "版本：", "类型：<tag technologies>", "余额： 元" (the stand-in reads no
// card files, so version and balance stay empty).
package com.sinpo.xnfc.ui;

import android.app.Activity;
import android.content.Intent;
import android.nfc.Tag;

public class NfcPage {
    private static final String ACTION = "com.sinpo.xnfc.ui.NfcPage.CARD";
    private final Activity activity;

    public NfcPage(Activity activity) {
        this.activity = activity;
    }

    public static boolean isSendByMe(Intent intent) {
        return intent != null && ACTION.equals(intent.getAction());
    }

    public static CharSequence getContent(Activity activity, Intent intent) {
        return intent.getStringExtra("content");
    }

    public void show(Tag tag) {
        StringBuilder id = new StringBuilder();
        for (byte b : tag.getId()) id.append(String.format("%02X", b & 0xFF));
        StringBuilder techs = new StringBuilder();
        for (String t : tag.getTechList()) techs.append(techs.length() == 0 ? "" : ",").append(t.substring(t.lastIndexOf('.') + 1));
        String text = "NFC\n-----\n卡号：" + id + "\n版本：\n类型：" + techs + "\n余额： 元\n";
        activity.setIntent(new Intent(ACTION).putExtra("content", text));
    }
}
