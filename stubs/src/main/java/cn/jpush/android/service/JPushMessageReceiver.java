// Stand-in for the JPush receiver base (own code): routes the broadcast JPushInterface.ACTION_MESSAGE_RECEIVED
// (extras EXTRA_MESSAGE, EXTRA_EXTRA = JSON) to onMessage and ACTION_NOTIFICATION_OPENED (EXTRA_EXTRA) to
// onNotifyMessageOpened.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    }

    public void onMessage(Context context, String message, String extras) {
    }

    public void onNotifyMessageOpened(Context context, String extras) {
    }
}
