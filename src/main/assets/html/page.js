// Builds a page from its description, page(h, r, i):
// h: the handlers the screen registers, each [name, label, kind]. kind: absent = no argument;
// "s" or "s:hint" = one field, sent as a string; "p:a,b" = fields joined with "|";
// "j:a,b.c" = fields sent as JSON text {"a":..,"b":{"c":..}}; "j" = JSON text typed in.
// r: the handlers the native side calls on the page; each shows what it hands over in #out.
// i: the screen also registers the "index" handlers (IDX).
var IDX = [["index.goRidingCode","乘车码"],
  ["index.scanAgr","骑行协议"],
  ["index.scan","扫一扫"],
  ["index.goRealTimeBus","公交实时查询"],
  ["index.intercityBus","城际公交"],
  ["index.busLines","公交线路"],
  ["index.goHospital","医院挂号"],
  ["index.goNewNongHe","新农合"],
  ["index.library","图书馆"],
  ["index.goCaf","景区"],
  ["index.goSocialSecurityQuery","社保查询"],
  ["index.goAccountInfo","公积金账户查询"],
  ["index.goNearbySchool","附近学校"],
  ["index.goLogisticsQuery","物流查询"],
  ["index.social","社保缴纳","s:url"],
  ["index.goHealthyCodeQuery","健康码查询"],
  ["index.goCreditQuery","行为信用"],
  ["index.jobList","招聘求职"],
  ["index.goCulturalTourism","文化旅游"],
  ["index.goTongCheng","同城服务"],
  ["index.tongChengQz","同城生活圈"],
  ["index.SecondHandTrading","二手交易"],
  ["index.lostFound","失物招领"],
  ["index.searchNotice","寻物启事"],
  ["index.affairsIndex","便民服务"],
  ["index.goCitizenHotLine","市民热线"],
  ["index.goPhoneBook","电话簿"],
  ["index.yanglingCaredit","信用查询"],
  ["index.goAirportBus","机场巴士"],
  ["index.heating","缴取暖费"],
  ["index.waterPay","缴水费"],
  ["index.goRanQi","燃气缴费"],
  ["index.charmYangLing","魅力杨凌"],
  ["index.goExpert","专家人才"],
  ["index.goCardGuide","领卡指引"],
  ["index.goCardProgress","制卡进度"],
  ["index.goTempLoss","证件挂失"],
  ["index.goModifyServicePw","服务密码修改"],
  ["index.goTradeNKQuery","交易查询"],
  ["index.goBannerDetails","banner详情，参数格式为 \"标题|地址\"","p:title,url"],
  ["index.goMoreShop","商户列表"],
  ["index.goCertification","实名认证"],
  ["index.dlzqEnter","dlzqEnter"],
  ["index.goCertificationdlzq","goCertificationdlzq"],
  ["index.goStrongVideoList","视频列表"],
  ["index.goHealthCode","健康码"],
  ["index.goZhzServiceQuery","政务服务"],
  ["index.personInfo","个人信息"],
  ["index.authenticationState","个人信息 - 认证状态"],
  ["index.goAuth","个人信息-授权管理"],
  ["index.nkdj","拟卡登记"],
  ["index.newsList","杨凌新闻"],
  ["index.comfortStation","公共厕所，需开启定位服务"],
  ["index.electronicVoucher","电子凭证"],
  ["index.electronicVoucherHtml","电子凭证","s:url"],
  ["index.socialcard","社保卡","j"]];

function page(h, r, i) {
  var b = document.body, out;
  function el(t, p, x) {
    var e = p.appendChild(document.createElement(t));
    if (x !== undefined) e.textContent = x;
    return e;
  }
  function show(s) { out.textContent += s + "\n"; }
  el("h1", b, document.title);
  (i ? h.concat(IDX) : h).forEach(function (d) {
    var row = el("div", b), k = (d[2] || "").split(":"), f = [];
    (k[0] == "s" ? [k[1] || ""] : k[1] ? k[1].split(",") : k[0] ? [""] : []).forEach(function (n) {
      var e = el(k[0] == "j" && !n ? "textarea" : "input", row);
      e.placeholder = n || (k[0] == "j" ? "JSON" : "");
      f.push(e);
    });
    el("button", row, d[1]).onclick = function () {
      var v = f.map(function (e) { return e.value; }), a, o = {};
      if (k[0] == "s" || k[0] == "j" && !k[1]) a = v[0];
      else if (k[0] == "p") a = v.join("|");
      else if (k[0] == "j") {
        k[1].split(",").forEach(function (n, x) {
          var p = n.split("."), q = o, j;
          for (j = 0; j < p.length - 1; j++) q = q[p[j]] = q[p[j]] || {};
          q[p[j]] = v[x];
        });
        a = JSON.stringify(o);
      }
      var ret = a === undefined ? dsBridge.call(d[0]) : dsBridge.call(d[0], a);
      if (ret != null) show(d[0] + " = " + ret);
    };
  });
  out = el("pre", b);
  out.id = "out";
  r.forEach(function (n) {
    dsBridge.register(n, function () {
      show(n + ": " + [].slice.call(arguments).join(", "));
    });
  });
}
