/*
 * Shared timing constants; each network timeout is 30 * 1000, which is 30000.
 */
package com.zalneno.ecard.constant;

public interface TIME {
    int SEND_CHECKCODE_TIME = 60;


    int CONNECT_TIMEOUT = 30 * 1000;
    int WRITE_TIMEOUT = 30 * 1000;
    int READ_TIMEOUT = 30 * 1000;


}
