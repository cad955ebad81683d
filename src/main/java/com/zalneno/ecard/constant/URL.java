/*
 * Holds the server addresses and endpoint paths that the app requests. The base fields server and
 * server2 are fixed strings, and the static block can replace them from the ecard.server system
 * property. SHOW_IMAGE and upload are built from server2 after that block runs. Every other
 * endpoint is server1 plus a path. Since server1 is empty, these are relative paths that getUrl
 * joins to the base address UserXML keeps for a Context. getHttp is a full address of its own.
 */
package com.zalneno.ecard.constant;

import android.content.Context;

import com.zalneno.ecard.xml.UserXML;

public class URL {


    public static String server = "http://server.example/";//服务器地址
    public static String server1 = "";//server地址
    public static String server2 = "http://server.example/";//server地址

    public static String getHttp = "http://203.0.113.10:8899/smartyl/api/sysConfig/getValueByCode?code=ACCESS_URL";

    // The setting ecard.server (a base address ending in "/") points the fixed addresses at another server,
    // such as the local replacement on this machine; without it they stay as written.
    static {
        String local = System.getProperty("ecard.server");
        if (local != null) {
            // Only server, server2 and getHttp are replaced here. server1 stays empty, so the
            // relative endpoints are unaffected and still rely on getUrl for their base.
            server = server2 = local;
            getHttp = local + "smartyl/api/sysConfig/getValueByCode?code=ACCESS_URL";
        }
    }
    /**
     * This is plain concatenation with no separator handling. The stored base must end with "/"
     * because the paths here do not start with one, so a base ending in "/" plus getAllStation
     * gives that base followed by "ecard/bikeCtrBox/list".
     */
    public static String getUrl(Context context,String url){
        return UserXML.getHttpurl(context)+url;
    }

    /**
     * Static fields initialize in textual order, so these two must stay below the static block to
     * pick up an ecard.server override. They are computed once, and later changes to server2 do
     * not reach them.
     */
    public static String SHOW_IMAGE = server2 + "FileService/show/";
    public static String upload = server2 + "FileService/upload";

    //版本更新接口
    public static String getNewVersion = server1 + "admin/versionmanage/getNewVersion";
    //获取系统参数
    public static String getSysData = server1 + "sysconf/sysdata/getSysData";
    public static String uploadAppeal = server1 + "ecard/fileservice/upload";
    public static String getUseRuleH5 = server1 + "admin/userulectr/getUseRuleH5?type=";
    public static String getAdverInfoAppList = server1 + "admin/adverinfomgr/getAdverInfoAppList";
    public static String bannerH5 = server1 + "admin/adverinfomgr/infoH5Content?id=";
    public static String getChargeRulesShow = server1 + "admin/bikeuse/getChargeRulesShow";
    public static String getLoginRegistrationRecord = server1 + "ecard/login/getLoginRegistrationRecord";
    public static String setLoginRegistrationRecord = server1 + "ecard/login/setLoginRegistrationRecord";
    public static String userdevicectrSave = server1 + "ecard/userdevicectr/save";
    public static String operAction = server1 + "ecard/useroperation/operAction";
    public static String strongagrivideoH5 = server1 + "ecard/strongagrivideo/queryDetailH5?id=";
    //当前车牌坐标保存
    public static String mylocationSave = server1 + "ecard/saveMyBusLocation";
    //根据用户Id 当前车牌坐标查询
    public static String getMylocation = server1 + "ecard/getMyBusLocation";
    //保存用户车牌坐标
    public static String saveLocationRetrieval = server1 + "ecard/saveLocationRetrieval";
    //获取找车列表
    public static String getLocationRetrievalList = server1 + "ecard/getLocationRetrievalList";
    //清空找车列表
    public static String clearLocationRetrievalList = server1 + "ecard/clearLocationRetrievalList";
    //获取单个找车列表
    public static String getSingleLocationRetrievalList = server1 + "ecard/getSingleLocationRetrievalList";
    //支付宝支付接口
    public static String getAlipaySign = server1 + "ecard/payment/aliPaySign";
    //充值订单查询接口
    public static String url_queryOrderInfo = server1 + "ecard/recharge/queryOrderInfo";

    public static String getUnifiedOrder = server1 + "ecard/payment/unifiedOrder";
    //获取所有站点
    public static String getAllStation = server1 + "ecard/bikeCtrBox/list";

    public static String fingerprintSave = server1 + "ecard/fingerprint/save";
    public static String fingerprintQuery = server1 + "ecard/fingerprint/queryDetail";

    //客服聊天记录
    public static String getAllMsg = server1 + "ecard/im/chat/getAllMsg";
    public static String addChatMsg = server1 + "ecard/im/chat/addChatMsg";
    public static String readMsg = server1 + "ecard/im/chat/readMsg";
    //手机端钱包支付接口
    public static String url_eWalletPay = server1 + "ecard/nfc/eWalletPay";


}
