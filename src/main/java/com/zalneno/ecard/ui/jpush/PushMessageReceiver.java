/*
 * Receives JPush messages and notification taps, parses the extras JSON into an ExtraVO, and
 * routes by its type: "4" goes to the ticket screen, anything else to the home screen. Messages
 * become local broadcasts inside the process; taps start an activity. parse serves both paths and
 * returns null for missing or malformed extras, which both callers treat as untyped.
 */
package com.zalneno.ecard.ui.jpush;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.zalneno.ecard.entity.ExtraVO;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.ticket.MyTicketActivity;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * Turns a JPush message into what the screens wait for. The extras JSON holds the ExtraVO fields (type, content,
 * adverType, jumpPageCode). Type "4" (ticket checked) goes to MyTicketActivity, every other type to MainActivity
 * (which also covers the merchant home, listening on the same action).
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * A message while the app runs: local broadcast with "type" and "content" (the message text when the extras
     * carry no content).
     */
    @Override
    public void onMessage(Context context, String message, String extras) {
        ExtraVO vo = parse(extras);
        String type = vo == null ? null : vo.getType();
        // With extras {"type":"4"} and message "hello", the result is type "4", content "hello"
        // and the ticket action. Extras that fail to parse give type null, the message as content,
        // and the home action.
        String content = vo == null || vo.getContent() == null ? message : vo.getContent();
        Intent intent = new Intent("4".equals(type) ? MyTicketActivity.MESSAGE_RECEIVED_ACTION_T : MainActivity.MESSAGE_RECEIVED_ACTION);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A tapped notification: opens the screen with the ExtraVO as "extra". Without a type the screens' switch
     * would fail, so then MainActivity opens without it.
     */
    @Override
    public void onNotifyMessageOpened(Context context, String extras) {
        ExtraVO vo = parse(extras);
        boolean typed = vo != null && vo.getType() != null;
        // typed is tested first, so vo.getType() is never read on a null vo.
        Intent intent = new Intent(context, typed && "4".equals(vo.getType()) ? MyTicketActivity.class : MainActivity.class);
        if (typed) {
            intent.putExtra("extra", vo);
        }
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP removes
        // any screens above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private static ExtraVO parse(String extras) {
        try {
            // SupportNonPublicField lets fastjson fill ExtraVO fields that are not public.
            return extras == null ? null : JSON.parseObject(extras, ExtraVO.class, Feature.SupportNonPublicField);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
