// Stand-in for the Ping An e-social-security-card SDK's page addresses (own code written from its callers). The
// stand-in has no card pages: each getter names the scene asked for ("essc:<scene>"), which EsscSDK reports back.
package essclib.pingan.ai.request.biap;

public class Biap {
    private static final Biap INSTANCE = new Biap();

    public static Biap getInstance() {
        return INSTANCE;
    }

    public String getMainUrl() { return "essc:main"; }
    public String getPwdValidate() { return "essc:pwdValidate"; }
    public String getSmsValidate() { return "essc:smsValidate"; }
    public String getFaceValidate() { return "essc:faceValidate"; }
    public String getQrCode() { return "essc:qrCode"; }
    public String getPayCode() { return "essc:payCode"; }
    public String getWorkerValidate() { return "essc:workerValidate"; }
}
