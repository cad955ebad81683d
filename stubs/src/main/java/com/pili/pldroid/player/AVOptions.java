// Stand-in for the PLDroidPlayer options (own code written from its callers): the platform VideoView the stand-in
// player hands on to has no such settings, so the values are not used.
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
