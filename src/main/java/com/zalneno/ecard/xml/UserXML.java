/*
 * Stores the logged-in user in the "user" preferences file, one string per key through
 * SharedPreferencesUtil. setUserVO writes every LoginVO field and then the "1" login flag;
 * getUserVO rebuilds a LoginVO from the same keys. setLoginOut removes USER_KEYS, which include
 * the flag, so getIsLogin turns false. The single getters and setters use the same keys, so a
 * setter here changes what getUserVO returns.
 */
package com.zalneno.ecard.xml;

import android.app.Activity;
import android.content.Context;

import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.LoginVO;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.SharedPreferencesUtil;
import com.zalneno.ecard.ui.app.common.LoginActivity;

/**
 * 用户登录信息：保存在 SharedPreferences 文件 "user" 中，键名即 LoginVO 的字段名。
 * 未保存的值读出为 ""。
 */
public class UserXML {

    public static final String XML_NAME = "user";
    private static final String IS_LOGIN = "isLogin";//"1": 已登录
    private static final String HTTP_URL = "httpurl";//服务器地址
    // 退出登录时清除的键；usermobilephone 保留，用于登录页填充手机号
    private static final String[] USER_KEYS = {IS_LOGIN, "bindName", "eWalletAccNo", "LOGIN", "SECURELOGIN",
            "certifiedIdCardNo", "certifiedName", "id", "inviteCode", "isBind", "trueName", "userLevel", "userType",
            "useraccName", "useraccid", "userimg"};

    private static String get(Context context, String key) {
        return SharedPreferencesUtil.getValue(context, XML_NAME, key, "");
    }

    private static void set(Context context, String key, String value) {
        SharedPreferencesUtil.setValue(context, XML_NAME, key, value);
    }

    /**
     * 登录成功后保存用户信息并记为已登录
     */
    public static void setUserVO(Context context, LoginVO vo) {
        set(context, "bindName", vo.getBindName());
        set(context, "eWalletAccNo", vo.getEWalletAccNo());
        set(context, "LOGIN", vo.getLOGIN());
        set(context, "SECURELOGIN", vo.getSECURELOGIN());
        set(context, "certifiedIdCardNo", vo.getCertifiedIdCardNo());
        set(context, "certifiedName", vo.getCertifiedName());
        set(context, "id", vo.getId());
        set(context, "inviteCode", vo.getInviteCode());
        set(context, "isBind", vo.getIsBind());
        set(context, "trueName", vo.getTrueName());
        set(context, "userLevel", vo.getUserLevel());
        set(context, "userType", vo.getUserType());
        set(context, "useraccName", vo.getUseraccName());
        set(context, "useraccid", vo.getUseraccid());
        set(context, "userimg", vo.getUserimg());
        set(context, "usermobilephone", vo.getUsermobilephone());
        set(context, IS_LOGIN, "1");
    }

    /**
     * Every field comes back as a string. After setLoginOut, all fields are empty except
     * usermobilephone.
     */
    public static LoginVO getUserVO(Context context) {
        LoginVO vo = new LoginVO();
        vo.setBindName(get(context, "bindName"));
        vo.setEWalletAccNo(get(context, "eWalletAccNo"));
        vo.setLOGIN(get(context, "LOGIN"));
        vo.setSECURELOGIN(get(context, "SECURELOGIN"));
        vo.setCertifiedIdCardNo(get(context, "certifiedIdCardNo"));
        vo.setCertifiedName(get(context, "certifiedName"));
        vo.setId(get(context, "id"));
        vo.setInviteCode(get(context, "inviteCode"));
        vo.setIsBind(get(context, "isBind"));
        vo.setTrueName(get(context, "trueName"));
        vo.setUserLevel(get(context, "userLevel"));
        vo.setUserType(get(context, "userType"));
        vo.setUseraccName(get(context, "useraccName"));
        vo.setUseraccid(get(context, "useraccid"));
        vo.setUserimg(get(context, "userimg"));
        vo.setUsermobilephone(get(context, "usermobilephone"));
        return vo;
    }

    /**
     * Only the exact value "1" counts as logged in. The empty value after sign-out, or any other
     * text, means logged out.
     */
    public static boolean getIsLogin(Context context) {
        return "1".equals(get(context, IS_LOGIN));
    }

    /**
     * 已登录时打开 cls，否则打开登录页
     */
    public static void isLogin(Activity activity, Class<?> cls) {
        // The flag is read at the moment of the call, so a login or sign-out earlier in the same
        // process is reflected.
        GotoUtil.gotoActivity(activity, getIsLogin(activity) ? cls : LoginActivity.class);
    }

    /**
     * 退出登录：清除用户信息和登录标记
     */
    public static void setLoginOut(Context context) {
        // httpurl is not in the list either, so the server address also survives sign-out. The
        // authentication state lives in userLevel and is removed here.
        for (String key : USER_KEYS) {
            SharedPreferencesUtil.removeKey(context, XML_NAME, key);
        }
    }

    public static String getUseraccid(Context context) {
        return get(context, "useraccid");
    }

    public static String getLOGIN(Context context) {
        return get(context, "LOGIN");
    }

    public static String getSECURELOGIN(Context context) {
        return get(context, "SECURELOGIN");
    }

    /**
     * Written by setUserVO and setUsermobilephone, and left in place by setLoginOut.
     */
    public static String getUsermobilephone(Context context) {
        return get(context, "usermobilephone");
    }

    public static void setUsermobilephone(Context context, String value) {
        set(context, "usermobilephone", value);
    }

    public static String getUserimg(Context context) {
        return get(context, "userimg");
    }

    /**
     * userLevel is the same key that getAuthenticationState and setAuthenticationState use, so
     * setting either one changes what both getters return.
     */
    public static String getUserLevel(Context context) {
        return get(context, "userLevel");
    }

    public static String getUserType(Context context) {
        return get(context, "userType");
    }

    public static String getCertifiedIdCardNo(Context context) {
        return get(context, "certifiedIdCardNo");
    }

    public static String getCertifiedName(Context context) {
        return get(context, "certifiedName");
    }

    public static String getEWalletAccNo(Context context) {
        return get(context, "eWalletAccNo");
    }

    /**
     * 认证状态，与 LoginVO 一样存于 userLevel
     */
    public static String getAuthenticationState(Context context) {
        return get(context, "userLevel");
    }

    public static void setAuthenticationState(Context context, String value) {
        set(context, "userLevel", value);
    }

    /**
     * 服务器地址（以 "/" 结尾）；启动页未保存时用 URL.server
     */
    public static String getHttpurl(Context context) {
        // Unlike the other getters, the default is URL.server rather than "", so a value is
        // returned even before any address was saved.
        return SharedPreferencesUtil.getValue(context, XML_NAME, HTTP_URL, URL.server);
    }

    public static void setHttpurl(Context context, String value) {
        set(context, HTTP_URL, value);
    }
}
