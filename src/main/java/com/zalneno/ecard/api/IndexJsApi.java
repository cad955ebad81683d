/*
 * Exposes native navigation to script running in a WebView. Each @JavascriptInterface method can
 * be called by the page and opens a screen, mostly through go, which forwards to GotoUtil with the
 * held Activity. Most methods ignore their argument. social, goBannerDetails and
 * electronicVoucherHtml turn it into a UrlVO for WebViewDetailActivity, and socialcard hands it to
 * SXSDK as JSON. A few methods check state before navigating: a stored wallet account number, the
 * location service, or which activities ActivityTaskManager tracks. Android calls these methods on
 * the WebView's script thread, not the UI thread.
 */
package com.zalneno.ecard.api;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.ActivityTaskManager;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.LocationUtil;
import com.zalneno.ecard.toolkit.ToastUtil;
import com.zalneno.ecard.ui.app.affair.AffairsIndexActivity;
import com.zalneno.ecard.ui.app.affair.AffairsListActivity;
import com.zalneno.ecard.ui.app.bus.AirportBusActivity;
import com.zalneno.ecard.ui.app.bus.NextBusActivity;
import com.zalneno.ecard.ui.app.charm_yangling.CharYangLingActivity;
import com.zalneno.ecard.ui.app.city_service.TcServeIndexActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.cultural_tourism.CulturalTourismIndexActivity;
import com.zalneno.ecard.ui.app.expert.ExpertListActivity;
import com.zalneno.ecard.ui.app.functions.ComfortStationActivity;
import com.zalneno.ecard.ui.app.functions.ElectronicVoucherActivity;
import com.zalneno.ecard.ui.app.gas_payment.GasPaymentActivity;
import com.zalneno.ecard.ui.app.health.NewHealthCodeActivity;
import com.zalneno.ecard.ui.app.health.SxHealthCodeActivity;
import com.zalneno.ecard.ui.app.heating.HeatingPayActivity;
import com.zalneno.ecard.ui.app.hospital.RegistrationActivity;
import com.zalneno.ecard.ui.app.index.AllIconsActivity;
import com.zalneno.ecard.ui.app.index.IndexSearchActivity;
import com.zalneno.ecard.ui.app.index.NearbySchoolActivity;
import com.zalneno.ecard.ui.app.index.ShopInfoListActivity;
import com.zalneno.ecard.ui.app.job.JobListActivity;
import com.zalneno.ecard.ui.app.library.LibraryIndexActivity;
import com.zalneno.ecard.ui.app.linesearch.MainLineSearchActivity;
import com.zalneno.ecard.ui.app.logistics.LogisticsQueryActivity;
import com.zalneno.ecard.ui.app.main.MainActivity;
import com.zalneno.ecard.ui.app.my.BlackMemberActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;
import com.zalneno.ecard.ui.app.my.CertificationdlzqActivity;
import com.zalneno.ecard.ui.app.new_nong_he.NewNongHeActivity;
import com.zalneno.ecard.ui.app.nk_card.CardGuideListActivity;
import com.zalneno.ecard.ui.app.nk_card.CardLostIdActivity;
import com.zalneno.ecard.ui.app.nk_card.CardProgressActivity;
import com.zalneno.ecard.ui.app.nk_card.ModifyServicePasswordActivity;
import com.zalneno.ecard.ui.app.nk_card.TradeNKQueryActivity;
import com.zalneno.ecard.ui.app.phone_book.PhoneBookActivity;
import com.zalneno.ecard.ui.app.power.PowerEctionActivity;
import com.zalneno.ecard.ui.app.riding.BikeAgreementActivity;
import com.zalneno.ecard.ui.app.riding.BikeScanActivity;
import com.zalneno.ecard.ui.app.riding.BusQRCodeActivity;
import com.zalneno.ecard.ui.app.setting.PersonInfoActivity;
import com.zalneno.ecard.ui.app.strong_video.StrongVideoListActivity;
import com.zalneno.ecard.ui.app.ticket.EnterTicketActivity;
import com.zalneno.ecard.ui.app.transport.PassengerTransportActivity;
import com.zalneno.ecard.ui.app.water.WaterPayIndexActivity;
import com.zalneno.ecard.ui.app.yl_12345.DemandListActivity;
import com.zalneno.ecard.ui.app.yl_gjj.AccountInfoActivity;
import com.zalneno.ecard.ui.app.yl_sb.SocialSecurityActivity;
import com.zalneno.ecard.ui.app.yl_xy.CreditFunctionActivity;
import com.zalneno.ecard.ui.app.zh_service.SxZhServiceActivity;
import com.zalneno.ecard.xml.UserXML;
import com.pelronor.hybird.md.engine.util.SXSDK;
import com.pelronor.hybird.md.engine.util.SXSDKCallback;

public class IndexJsApi {

    /**
     * The hosting Activity, used for navigation, toasts, setResult and finish. nkdj casts it to
     * MainActivity, so it must be of that type whenever nkdj reaches its last branch.
     */
    private Activity mContext;

    public IndexJsApi(Activity context) {
        mContext = context;
    }

    // 乘车码
    @JavascriptInterface
    public void goRidingCode(Object jsonObject) {
        // Opens the ride QR code only when the stored wallet account number is not the empty
        // string. A null value also passes this check, because "".equals(null) is false.
        if (!"".equals(UserXML.getEWalletAccNo(mContext))) {
            go(BusQRCodeActivity.class);
        } else
            ToastUtil.showToast(mContext, "请您重新登录！");
    }

    // 骑行协议
    @JavascriptInterface
    public void scanAgr(Object jsonObject) {
        go(BikeAgreementActivity.class);
    }

    // 扫一扫
    @JavascriptInterface
    public void scan(Object jsonObject) {
        go(BikeScanActivity.class);
    }

    // 公交实时查询
    @JavascriptInterface
    public void goRealTimeBus(Object jsonObject) {
        go(NextBusActivity.class);
    }

    // 城际公交
    @JavascriptInterface
    public void intercityBus(Object jsonObject) {
        go(PassengerTransportActivity.class);
    }

    // 公交线路
    @JavascriptInterface
    public void busLines(Object jsonObject) {
        go(MainLineSearchActivity.class);
    }

    // 医院挂号
    @JavascriptInterface
    public void goHospital(Object jsonObject) {
        go(RegistrationActivity.class);
    }

    // 新农合
    @JavascriptInterface
    public void goNewNongHe(Object jsonObject) {
        go(NewNongHeActivity.class);
    }

    // 图书馆
    @JavascriptInterface
    public void library(Object jsonObject) {
        go(LibraryIndexActivity.class);
    }

    // 景区
    @JavascriptInterface
    public void goCaf(Object jsonObject) {
        go(EnterTicketActivity.class);
    }

    // 社保查询
    @JavascriptInterface
    public void goSocialSecurityQuery(Object jsonObject) {
        go(SocialSecurityActivity.class);
    }

    // 公积金账户查询
    @JavascriptInterface
    public void goAccountInfo(Object jsonObject) {
        go(AccountInfoActivity.class);
    }

    // 附近学校
    @JavascriptInterface
    public void goNearbySchool(Object jsonObject) {
        go(NearbySchoolActivity.class);
    }

    // 物流查询
    @JavascriptInterface
    public void goLogisticsQuery(Object jsonObject) {
        go(LogisticsQueryActivity.class);
    }

    // 社保缴纳
    @JavascriptInterface
    public void social(Object jsonObject) {
        // The page passes the target address as the argument. Its toString() becomes the UrlVO
        // address, under the fixed social-security payment title.
        GotoUtil.gotoActivity(mContext, WebViewDetailActivity.class,
                "UrlVO", new UrlVO("社保缴纳", jsonObject.toString()));
    }

    // 健康码查询
    @JavascriptInterface
    public void goHealthyCodeQuery(Object jsonObject) {
        // Opens NewHealthCodeActivity, while goHealthCode opens a different screen,
        // SxHealthCodeActivity.
        go(NewHealthCodeActivity.class);
    }

    // 行为信用
    @JavascriptInterface
    public void goCreditQuery(Object jsonObject) {
        go(CreditFunctionActivity.class);
    }

    // 招聘求职
    @JavascriptInterface
    public void jobList(Object jsonObject) {
        go(JobListActivity.class);
    }

    // 文化旅游
    @JavascriptInterface
    public void goCulturalTourism(Object jsonObject) {
        go(CulturalTourismIndexActivity.class);
    }

    // 同城服务
    @JavascriptInterface
    public void goTongCheng(Object jsonObject) {
        // The five same-city entries from here on all open TcServeIndexActivity under the key
        // UrlVO. They differ only in the code in UrlVO's first field, 000 through 004, and always
        // pass an empty second field; the script argument is ignored.
        GotoUtil.gotoActivity(mContext, TcServeIndexActivity.class,
                "UrlVO", new UrlVO("000", ""));
    }

    // 同城生活圈
    @JavascriptInterface
    public void tongChengQz(Object jsonObject) {
        GotoUtil.gotoActivity(mContext, TcServeIndexActivity.class,
                "UrlVO", new UrlVO("001", ""));
    }

    // 二手交易
    @JavascriptInterface
    public void SecondHandTrading(Object jsonObject) {
        GotoUtil.gotoActivity(mContext, TcServeIndexActivity.class,
                "UrlVO", new UrlVO("002", ""));
    }

    // 失物招领
    @JavascriptInterface
    public void lostFound(Object jsonObject) {
        GotoUtil.gotoActivity(mContext, TcServeIndexActivity.class,
                "UrlVO", new UrlVO("003", ""));
    }

    // 寻物启事
    @JavascriptInterface
    public void searchNotice(Object jsonObject) {
        GotoUtil.gotoActivity(mContext, TcServeIndexActivity.class,
                "UrlVO", new UrlVO("004", ""));
    }

    // 便民服务
    @JavascriptInterface
    public void affairsIndex(Object jsonObject) {
        go(AffairsIndexActivity.class);
    }

    // 市民热线
    @JavascriptInterface
    public void goCitizenHotLine(Object jsonObject) {
        go(DemandListActivity.class);
    }

    // 电话簿
    @JavascriptInterface
    public void goPhoneBook(Object jsonObject) {
        go(PhoneBookActivity.class);
    }

    // 信用查询
    @JavascriptInterface
    public void yanglingCaredit(Object jsonObject) {
        // Opens the same CreditFunctionActivity as goCreditQuery, so two script names lead to one
        // screen.
        go(CreditFunctionActivity.class);
    }

    // 机场巴士
    @JavascriptInterface
    public void goAirportBus(Object jsonObject) {
        go(AirportBusActivity.class);
    }

    // 缴取暖费
    @JavascriptInterface
    public void heating(Object jsonObject) {
        go(HeatingPayActivity.class);
    }

    // 缴水费
    @JavascriptInterface
    public void waterPay(Object jsonObject) {
        go(WaterPayIndexActivity.class);
    }

    // 燃气缴费
    @JavascriptInterface
    public void goRanQi(Object jsonObject) {
        go(GasPaymentActivity.class);
    }

    // 魅力杨凌
    @JavascriptInterface
    public void charmYangLing(Object jsonObject) {
        go(CharYangLingActivity.class);
    }

    // 专家人才
    @JavascriptInterface
    public void goExpert(Object jsonObject) {
        go(ExpertListActivity.class);
    }

    // 领卡指引
    @JavascriptInterface
    public void goCardGuide(Object jsonObject) {
        go(CardGuideListActivity.class);
    }

    // 制卡进度
    @JavascriptInterface
    public void goCardProgress(Object jsonObject) {
        go(CardProgressActivity.class);
    }

    // 证件挂失
    @JavascriptInterface
    public void goTempLoss(Object jsonObject) {
        go(CardLostIdActivity.class);
    }

    // 服务密码修改
    @JavascriptInterface
    public void goModifyServicePw(Object jsonObject) {
        go(ModifyServicePasswordActivity.class);
    }

    // 交易查询
    @JavascriptInterface
    public void goTradeNKQuery(Object jsonObject) {
        go(TradeNKQueryActivity.class);
    }

    // banner详情，参数格式为 "标题|地址"
    @JavascriptInterface
    public void goBannerDetails(Object jsonObject) {
        // split takes a regex, so the bar is escaped. The argument must contain a '|' with text
        // after it: "Title|page" gives title "Title" and address "page", and extra segments are
        // dropped. Text with no '|', or with nothing after it (trailing empty strings are
        // removed), gives a one-element array, and split[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] split = jsonObject.toString().split("\\|");
        GotoUtil.gotoActivity(mContext, WebViewDetailActivity.class,
                "UrlVO", new UrlVO(split[0], split[1]));
    }

    // 商户列表
    @JavascriptInterface
    public void goMoreShop(Object jsonObject) {
        go(ShopInfoListActivity.class);
    }

    // 实名认证
    @JavascriptInterface
    public void goCertification(Object jsonObject) {
        // goCertification and authenticationState both open CertificationActivity, while
        // goCertificationdlzq opens the separate CertificationdlzqActivity.
        go(CertificationActivity.class);
    }

    @JavascriptInterface
    public void dlzqEnter(Object jsonObject) {
        go(PowerEctionActivity.class);
    }

    @JavascriptInterface
    public void goCertificationdlzq(Object jsonObject) {
        go(CertificationdlzqActivity.class);
    }

    /**
     * Shared path for plain navigation; no extras are passed, so each target starts without data
     * from the page. It is protected, so a subclass can override it and change every plain entry
     * at once.
     */
    protected void go(Class clz) {
        GotoUtil.gotoActivity(mContext, clz);
    }

    // 视频列表
    @JavascriptInterface
    public void goStrongVideoList(Object jsonObject) {
        go(StrongVideoListActivity.class);
    }

    // 健康码
    @JavascriptInterface
    public void goHealthCode(Object jsonObject) {
        go(SxHealthCodeActivity.class);
    }

    // 政务服务
    @JavascriptInterface
    public void goZhzServiceQuery(Object jsonObject) {
        go(SxZhServiceActivity.class);
    }

    // 个人信息
    @JavascriptInterface
    public void personInfo(Object jsonObject) {
        go(PersonInfoActivity.class);
    }

    // 个人信息 - 认证状态
    @JavascriptInterface
    public void authenticationState(Object jsonObject) {
        go(CertificationActivity.class);
    }

    // 个人信息-授权管理
    @JavascriptInterface
    public void goAuth(Object jsonObject) {
        go(BlackMemberActivity.class);
    }

    // 拟卡登记
    @JavascriptInterface
    public void nkdj(Object jsonObject) {
        // If ActivityTaskManager tracks either IndexSearchActivity or AllIconsActivity, the host
        // sets RESULT_OK and finishes, so an activity that started it for a result receives that
        // result; both branches do the same thing. Otherwise the host is cast to MainActivity and
        // switched to index 2 with selectMain.
        if (ActivityTaskManager.getInstance().hasActivity(IndexSearchActivity.class)) {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else if (ActivityTaskManager.getInstance().hasActivity(AllIconsActivity.class)) {
            mContext.setResult(Activity.RESULT_OK);
            mContext.finish();
        } else
            ((MainActivity) mContext).selectMain(2);
    }

    // 杨凌新闻
    @JavascriptInterface
    public void newsList(Object jsonObject) {
        // Passes a plain title string under the key title instead of a UrlVO, so
        // AffairsListActivity receives only that extra.
        GotoUtil.gotoActivity(mContext, AffairsListActivity.class, "title", "杨凌新闻");
    }

    // 公共厕所，需开启定位服务
    @JavascriptInterface
    public void comfortStation(Object jsonObject) {
        // Opens the public toilet screen only when LocationUtil.isLocServiceEnable returns true;
        // otherwise it shows a toast asking the user to enable location.
        if (LocationUtil.isLocServiceEnable(mContext)) {
            go(ComfortStationActivity.class);
        } else
            ToastUtil.showToast(mContext, "请开启定位权限");
    }

    // 电子凭证
    @JavascriptInterface
    public void electronicVoucher(Object jsonObject) {
        go(ElectronicVoucherActivity.class);
    }

    // 电子凭证
    @JavascriptInterface
    public void electronicVoucherHtml(Object jsonObject) {
        // Works like social, but under the medical e-voucher title; the argument's toString() is
        // used as the address without any checks.
        GotoUtil.gotoActivity(mContext, WebViewDetailActivity.class, "UrlVO",
                new UrlVO("医保电子凭证", jsonObject.toString()));
    }

    // 社保卡
    @JavascriptInterface
    public void socialcard(Object data) {

        // The argument's text must parse to a JSON object: fastjson returns a JSONArray for array
        // text, which fails this cast, and malformed text throws. Neither error is caught here.
        // The parsed object is serialized again with toString before it goes to SXSDK.
        JSONObject obj = (JSONObject) JSONObject.parse(data.toString());
        SXSDK.getInstance().openSdk(mContext, obj.toString(),
                new SXSDKCallback() {
                    @Override
                    public void setAppResult(String result) {// result 为返回结果
                        // The SDK result is printed to standard output and then parsed. Any parse
                        // exception is caught and printed, so a malformed result never propagates
                        // out of the callback.
                        System.out.println(result);

                        try {
                            JSONObject json = JSONObject.parseObject(result);
                            json.getString("resultCode");
                            json.getString("resultMsg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, false);
    }
}
