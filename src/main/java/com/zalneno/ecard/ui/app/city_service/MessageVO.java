/*
 * Adds sender, recipient and session id to the chat row fields, so session messages and plain rows
 * can share one list.
 */
package com.zalneno.ecard.ui.app.city_service;

/**
 * One message of an expert session. It extends the chat row because TcTalkActivity adds these to
 * the list drawn by ConsultDetailHolder (a holder of ConsultListVO).
 */
public class MessageVO extends ConsultListVO {
    public String sendUser;
    public String toUser;
    public String consultSessionId;

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setConsultSessionId(String consultSessionId) {
        this.consultSessionId = consultSessionId;
    }
}
