// Stand-in for the Ping An e-social-security-card SDK callback (own code written from its callers).
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String data);
}
