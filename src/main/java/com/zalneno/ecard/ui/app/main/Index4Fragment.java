/*
 * Hosts the web page "a-app-index_4" and turns calls from its script into screen changes, sharing
 * and an update check. Most JsApi methods only open an activity through go. The download call
 * starts the update check: getVersion posts the installed version code, and a reply tagged 1010
 * reaches callBack through mHandler. callBack then shows an optional update dialog, a forced
 * update dialog or an up-to-date notice. Each time the fragment resumes, it calls the page's
 * setView.
 */
package com.zalneno.ecard.ui.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneno.ecard.R;
import com.zalneno.ecard.base.BaseHtmlFragment;
import com.zalneno.ecard.constant.URL;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.entity.VersionVO;
import com.zalneno.ecard.toolkit.AppInfo;
import com.zalneno.ecard.toolkit.FastJsonUtil;
import com.zalneno.ecard.toolkit.GotoUtil;
import com.zalneno.ecard.toolkit.OkHttpUtil;
import com.zalneno.ecard.toolkit.WxShareUtil;
import com.zalneno.ecard.ui.app.common.LoginActivity;
import com.zalneno.ecard.ui.app.common.MessageListActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.expert.ExpertConsultHistoryActivity;
import com.zalneno.ecard.ui.app.index.ShopInfoListActivity;
import com.zalneno.ecard.ui.app.integral.MyIntegralActivity;
import com.zalneno.ecard.ui.app.integral.ShopListActivity;
import com.zalneno.ecard.ui.app.member.MemberLevelActivity;
import com.zalneno.ecard.ui.app.my.AboutUsActivity;
import com.zalneno.ecard.ui.app.my.CertificationActivity;
import com.zalneno.ecard.ui.app.my.NameAuthentication1Activity;
import com.zalneno.ecard.ui.app.my.NameAuthenticationActivity;
import com.zalneno.ecard.ui.app.my_invitation.MyInvitationActivity;
import com.zalneno.ecard.ui.app.my_server.MyCustomerServiceActivity;
import com.zalneno.ecard.ui.app.nk_card.CardGuideListActivity;
import com.zalneno.ecard.ui.app.nk_card.CardLostIdActivity;
import com.zalneno.ecard.ui.app.nk_card.CardProgressActivity;
import com.zalneno.ecard.ui.app.nk_card.ModifyServicePasswordActivity;
import com.zalneno.ecard.ui.app.nk_card.TradeNKQueryActivity;
import com.zalneno.ecard.ui.app.nk_dj.MyOrderListActivity;
import com.zalneno.ecard.ui.app.pass.EditCommitActivity;
import com.zalneno.ecard.ui.app.pass.NoCommitActivity;
import com.zalneno.ecard.ui.app.pass.PassApplyFailureActivity;
import com.zalneno.ecard.ui.app.pass.PassApplyNoActivity;
import com.zalneno.ecard.ui.app.pass.PassApplyWithdrawActivity;
import com.zalneno.ecard.ui.app.pass.PassApplyYesActivity;
import com.zalneno.ecard.ui.app.pay_center.MyWalletActivity;
import com.zalneno.ecard.ui.app.pay_center.PayCenterActivity;
import com.zalneno.ecard.ui.app.riding.BikeRecordActivity;
import com.zalneno.ecard.ui.app.setting.PersonInfoActivity;
import com.zalneno.ecard.ui.app.setting.SettingActivity;
import com.zalneno.ecard.ui.app.shanghu.ShMainActivity;
import com.zalneno.ecard.ui.app.shanghu.ShopLodinActivity;
import com.zalneno.ecard.ui.app.ticket.MyTicketActivity;
import com.zalneno.ecard.ui.app.ticket.MyTicketListActivity;
import com.zalneno.ecard.ui.app.ticket.ScanTicketActivity;
import com.zalneno.ecard.xml.UserXML;
import com.lzy.okhttputils.model.HttpParams;

public class Index4Fragment extends BaseHtmlFragment {
    @Override
    protected void loadHtml() {
        // The bridge is registered before the page loads, so JsApi methods can be called from the
        // start.
        webView.addJavascriptObject(new JsApi(), null);
        loadUrl("a-app-index_4");
    }
    private void getVersion( ) {
        // Sends the platform type and the installed version code so the server can compare
        // versions. The reply arrives in mHandler: a success reply as message 1010, which
        // setHandler sends on to callBack. No case here handles 1009.
        HttpParams params = new HttpParams();
        params.put("type", "android");
        params.put("versionCode", String.valueOf(AppInfo.getVersionCode(getActivity())));
        OkHttpUtil.post(getActivity(), URL.getUrl(getActivity(), URL.getNewVersion), "", params, mHandler, 1010, 1009);
    }
    @Override
    public void setHandler() {
        super.setHandler();
        // Replaces the base class handler; only what 1010 is routed to callBack, and every other
        // what falls through with false.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1010:
                        callBack(msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW; if no app handles the URI, startActivity
     * throws ActivityNotFoundException.
     */
    public void openLink(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Optional-update dialog. Back and outside taps are disabled, so the cancel button is the only
     * way to close it. The confirm button opens the link but leaves the dialog showing.
     */
    private void showDialogFqz(String message,String url) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_updata_fqz);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        TextView tv_content = mDialog.findViewById(R.id.tv_content);
        // LinkMovementMethod makes any clickable spans in the text respond to taps, and the
        // highlight colour below tints them while pressed.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(message, TextView.BufferType.SPANNABLE);
        //设置点击后的高亮颜色
        tv_content.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.colorFontLightGrayC));

        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(url);
            }
        });
    }

    /**
     * Forced-update dialog. It cannot be cancelled by back or outside taps, and only a confirm
     * listener is attached here, which opens the download link without dismissing.
     */
    private void showDialogQz(String message,String url) {
        final Dialog mDialog = new Dialog(getActivity(), R.style.Teldialog);
        mDialog.setContentView(R.layout.dialog_updata_qz);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        TextView tv_content = mDialog.findViewById(R.id.tv_content);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(message, TextView.BufferType.SPANNABLE);
        //设置点击后的高亮颜色
        tv_content.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.colorFontLightGrayC));
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(url);
            }
        });
    }

    @Override
    public void callBack(Object str) {
        VersionVO vo = FastJsonUtil.getBean(str.toString(), VersionVO.class);
        if (vo != null) {
            int versionCode = AppInfo.getVersionCode(getActivity());
            // The update prompt appears only when the server code is strictly larger. For example,
            // installed 12 with server "13" shows a prompt, while server "12" or "11" shows the
            // up-to-date dialog.
            if (versionCode < Integer.parseInt(vo.getVersionCode())) {
                // Only the exact value "否" chooses the optional dialog; any other value, including
                // null, chooses the forced one.
                if("否".equals(vo.getIsForcedUpdate())){
                    showDialogFqz(vo.getContent(), vo.getDownloadUrl());
                }else {
                    showDialogQz(vo.getContent(), vo.getDownloadUrl());
                }
            } else {
                // With autoDismiss off, the positive callback must dismiss the dialog itself, and
                // outside taps are turned off after show.
                new MaterialDialog.Builder(getActivity())
                        .title("已是最新版本")
                        .positiveText("确定")
                        .autoDismiss(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show()
                        .setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page can refresh its view after the user returns from any
        // screen opened below.
        callJsMethod("setView");
    }

    @Override
    public void rightOnClick() {

    }

    /**
     * The page's script calls these methods by name; most ignore the argument and only open the
     * matching activity through go.
     */
    public class JsApi {
        //设置
        @JavascriptInterface
        public void goSetting(Object str) {
            go(SettingActivity.class);
        }

        //个人信息
        @JavascriptInterface
        public void goPersonInfo(Object str) {
            go(PersonInfoActivity.class);
        }

        //登录
        @JavascriptInterface
        public void goLogin(Object str) {
            go(LoginActivity.class);
        }

        //支付中心
        @JavascriptInterface
        public void payCenter(Object str) {
            go(PayCenterActivity.class);
        }

        //我的通票
        @JavascriptInterface
        public void goMyCaf(Object str) {
            go(MyTicketActivity.class);
        }

        //名字认证
        @JavascriptInterface
        public void goCertification(Object str) {
            // "0", "1" and "2" each open a different certification screen. Any other value opens
            // nothing, yet the value is still stored below.
            switch (str.toString()) {
                case "0":
                    go(CertificationActivity.class);
                    break;
                case "1":
                    go(NameAuthenticationActivity.class);
                    break;
                case "2":
                    go(NameAuthentication1Activity.class);
                    break;
            }
            // The raw argument is saved as the authentication state after navigation, whether or
            // not it matched a case.
            UserXML.setAuthenticationState(getActivity(), str.toString());
        }

        //骑行记录
        @JavascriptInterface
        public void goCyclingRecord(Object str) {
            go(BikeRecordActivity.class);
        }

        //咨询历史
        @JavascriptInterface
        public void goExpertConsultHistory(Object str) {
            go(ExpertConsultHistoryActivity.class);
        }

        //消息列表
        @JavascriptInterface
        public void goMessageList(Object str) {
            // Here the argument object itself, not its text, is passed as the "msg" extra.
            GotoUtil.gotoActivity(getActivity(), MessageListActivity.class, "msg", str);
        }

        //扫码使用
        @JavascriptInterface
        public void goScanTicket(Object str) {
            go(ScanTicketActivity.class);
        }

        @JavascriptInterface
        public void goMyTicketList(Object str) {
            go(MyTicketListActivity.class);
        }

        //我的钱包
        @JavascriptInterface
        public void myWallet(Object str) {
            go(MyWalletActivity.class);
        }

        //热水兑换
        @JavascriptInterface
        public void goChangeHot(Object str) {
            go(ShopListActivity.class);
        }

        //会员等级
        @JavascriptInterface
        public void memberLevel(Object str) {
            go(MemberLevelActivity.class);
        }

        //关于我们
        @JavascriptInterface
        public void aboutUs(Object str) {
            go(AboutUsActivity.class);
        }

        //我的客服
        @JavascriptInterface
        public void goMyServer(Object str) {
            go(MyCustomerServiceActivity.class);
        }

        //我的积分
        @JavascriptInterface
        public void myIntegral(Object str) {
            go(MyIntegralActivity.class);
        }

        //我的邀请
        @JavascriptInterface
        public void myInvitation(Object str) {
            go(MyInvitationActivity.class);
        }

        //分享APP
        @JavascriptInterface
        public void shareApp(Object str) {
            // The argument must hold at least five "|"-separated parts, passed in order to
            // WxShareUtil.share. For example, "a|b|c|d|e" gives the arguments a, b, c, d and e;
            // fewer parts throw ArrayIndexOutOfBoundsException.
            String[] split = str.toString().split("\\|");
            WxShareUtil.share(getActivity(), split[0], split[1], split[2], split[3], split[4]);
        }
        //更新APP
        @JavascriptInterface
        public void download(Object str) {
            // Starts the version request; its answer is shown later by callBack, not here.
            getVersion();
        }

        //我的订单
        @JavascriptInterface
        public void myOrderList(Object str) {
            go(MyOrderListActivity.class);
        }

        //申请流程
        @JavascriptInterface
        public void goCardGuide(Object str) {
            go(CardGuideListActivity.class);
        }

        //开卡进度
        @JavascriptInterface
        public void goCardProgress(Object str) {
            go(CardProgressActivity.class);
        }

        //证件申请
        @JavascriptInterface
        public void goPassApply(Object str) {
            go(NoCommitActivity.class);
        }

        //审核不通过
        @JavascriptInterface
        public void goPassApplyNo(Object str) {
            go(PassApplyNoActivity.class);
        }

        //撤回申请
        @JavascriptInterface
        public void goPassApplyWithdraw(Object str) {
            go(PassApplyWithdrawActivity.class);
        }

        //编辑申请
        @JavascriptInterface
        public void goPassApplyEdit(Object str) {
            go(EditCommitActivity.class);
        }

        //申请成功
        @JavascriptInterface
        public void goPassApplyYes(Object str) {
            go(PassApplyYesActivity.class);
        }

        //申请不通过
        @JavascriptInterface
        public void goPassApplyFailure(Object str) {
            go(PassApplyFailureActivity.class);
        }
        //临时挂失解挂
        @JavascriptInterface
        public void goTempLoss(Object str) {
            go(CardLostIdActivity.class);
        }
        //修改服务密码
        @JavascriptInterface
        public void goModifyServicePw(Object str) {
            go(ModifyServicePasswordActivity.class);
        }
        //交易查询
        @JavascriptInterface
        public void goTradeNKQuery(Object str) {
            go(TradeNKQueryActivity.class);
        }
        //更多门店
        @JavascriptInterface
        public void goMoreShop(Object str) {
            go(ShopInfoListActivity.class);
        }
        //Banner详情
        @JavascriptInterface
        public void goBannerDetails(Object str) {
            // Needs at least two "|"-separated parts, and only the first two are used. For
            // example, "A|B|C" builds UrlVO("A","B"); a string with no "|" throws.
            String[] split = str.toString().split("\\|");//用“|”作为字符串切割的标识
            UrlVO vo = new UrlVO(split[0],split[1]);
            // The UrlVO goes to the detail web view as the "UrlVO" extra.
            GotoUtil.gotoActivity(getActivity(), WebViewDetailActivity.class, "UrlVO", vo);
        }

        //申请加入商户
        @JavascriptInterface
        public void addShopArgee(Object str) {
            go(ShopLodinActivity.class);
        }
        //进入商户端
        @JavascriptInterface
        public void loginShAppJs(Object str) {
            go(ShMainActivity.class);
        }
    }
}
