// Stand-in for the NFCard reader manager (own code written from its callers): foreground NFC dispatch to the
// activity while it is resumed (when the device has NFC), and readCard hands the tag of a tag intent to the page.
// It speaks no card protocol, so it reads only what the tag itself gives.
package com.sinpo.xnfc.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import com.sinpo.xnfc.ui.NfcPage;

public class NfcManager {
    private final Activity activity;
    private final NfcAdapter adapter;
    private final PendingIntent pendingIntent;

    public NfcManager(Activity activity) {
        this.activity = activity;
        adapter = NfcAdapter.getDefaultAdapter(activity);
        pendingIntent = PendingIntent.getActivity(activity, 0,
                new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
    }

    public void onResume() {
        if (adapter != null) adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    public void onPause() {
        if (adapter != null) adapter.disableForegroundDispatch(activity);
    }

    public void readCard(Intent intent, NfcPage page) {
        Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) page.show(tag);
    }
}
