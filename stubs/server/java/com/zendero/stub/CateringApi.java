/*
 * Stand-in for the catering server the app talks to: the paths and their answers, computed from the data set
 * (stubs/server/data/*.json) and the state the requests build up (tokens, SMS codes, orders, balances, coupons,
 * cards, messages). Part of BackendStub; see there for the envelope and how the app is pointed at it.
 */
package com.zendero.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.stub.BackendStub.Call;
import com.zendero.stub.BackendStub.Fail;
import com.zendero.stub.BackendStub.Raw;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class CateringApi {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final int MENU_DAYS = 3;
    /** A 1x1 PNG served for an image path nobody uploaded. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * api/v1 paths of the old screens that get a generic answer: L an empty list, S "true", O an empty page
     * object (records, list and total, which any of the callers' beans reads as empty).
     */
    private static final String V1_GENERIC = "ad/queryAdInfiListByAdSite:L apply/getApplyDetail:O apply/getMyAuditApply:L "
            + "apply/updateApplyStatus:S "
            + "bill/getAppBill:O "
            + "bill/getAppBillListPage:O busunissArea/getBusinessAreaList:L card/getCardByUser:O "
            + "company/createCompany:S "
            + "companyInvoiceMap/getBudgetTypeByinvoiceId:L config/getCityByName:O "
            + "config/getOpenCity:L config/getRepastList:L "
            + "order/getNotPayOrder:O "
            + "order/getUnCompleteOrder:O "
            + "plus/getPlusLayOut:O sensation/getUserCouponNum:S "
            + "shop/getRecommendShop:O shop/getShopByBrowseHistory:L shop/getShopByDistance:L "
            + "user/createCompanyEmp:S user/getCompanyUserList:L user/getInviteCode:O "
            + ""
            + "wx/getUserWinxin:O ybz/getH5Url:S "
            + "plusMember/createPlusMember:S getAppVersion:O";

    /**
     * api/v1 paths that hand a payment to WeChat (the pay parameters WxPayEntity reads) or to Alipay (the order
     * string PayTask takes); no payment service confirms them here, so the order or recharge stays unpaid.
     */
    private static final String V1_WECHAT = "order/unifiedorderByAPP order/unifiedorderRechargeByAPP "
            + "order/unifiedorderScanByAPP weixin/wechatCreatePlusMember";
    private static final String V1_ALIPAY = "alipay/createPayParam alipay/createRechargePayParam "
            + "alipay/createScanPayParam aliPay/aliPayCreatePlusMember";

    private static final class Token {
        final long userId;
        final String access;
        final String refresh;
        final long accessUntil;
        final long refreshUntil;

        Token(long userId, String access, String refresh, long accessUntil, long refreshUntil) {
            this.userId = userId;
            this.access = access;
            this.refresh = refresh;
            this.accessUntil = accessUntil;
            this.refreshUntil = refreshUntil;
        }
    }

    private final BackendStub stub;
    private OldApi old;
    private final SecureRandom random = new SecureRandom();
    private final String tenantId;
    private final JSONObject oauth;
    final JSONObject company;
    private final List<JSONObject> depts;
    final List<JSONObject> users;
    final List<JSONObject> shops;
    final List<JSONObject> orders;
    final List<JSONObject> evaluations;
    private final List<JSONObject> payTypes;
    private final List<JSONObject> coupons;
    private final List<JSONObject> userCoupons;
    private final List<JSONObject> flows;
    private final List<JSONObject> mealCards;
    final List<JSONObject> deptCards;
    private final List<JSONObject> deptCardFlows;
    private final List<JSONObject> messages;
    private final JSONObject settings;
    private final JSONObject payment;
    private final JSONObject version;
    private final List<JSONObject> banners;
    private final List<JSONObject> categories;
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JSONObject> payCodes = new LinkedHashMap<>();
    private final Map<String, JSONObject> scanOrders = new HashMap<>();
    private long seq = 10000;

    CateringApi(BackendStub stub, JSONObject data) {
        this.stub = stub;
        tenantId = data.getString("tenantId");
        oauth = obj(data, "oauth");
        company = obj(data, "company");
        depts = list(data, "depts");
        users = list(data, "users");
        shops = list(data, "shops");
        orders = list(data, "orders");
        evaluations = list(data, "evaluations");
        payTypes = list(data, "payTypes");
        coupons = list(data, "coupons");
        userCoupons = list(data, "userCoupons");
        flows = list(data, "flows");
        mealCards = list(data, "mealCards");
        deptCards = list(data, "deptCards");
        deptCardFlows = list(data, "deptCardFlows");
        messages = list(data, "messages");
        settings = obj(data, "settings");
        payment = obj(data, "payment");
        version = obj(data, "version");
        banners = list(data, "banners");
        categories = list(data, "categories");
        for (JSONObject o : orders) {
            completeOrder(o);
        }
        for (JSONObject e : evaluations) {
            e.put("createTime", TIME.format(LocalDateTime.now().minusDays(1)));
        }
        for (JSONObject f : flows) {
            f.put("time", TIME.format(LocalDateTime.now().minusDays(f.getIntValue("daysAgo"))));
            if (f.containsKey("shopWindowId")) {
                // a deal at a window names its canteen and window (the deal detail shows both)
                f.put("shopName", shopOfWindow(f.getString("shopWindowId")).getString("name"));
                f.put("shopWindowName", window(f.getString("shopWindowId")).getString("windowName"));
            }
        }
        for (JSONObject f : deptCardFlows) {
            f.put("createTime", TIME.format(LocalDateTime.now().minusDays(f.getIntValue("daysAgo"))));
        }
        for (JSONObject m : messages) {
            m.put("sendTime", TIME.format(LocalDateTime.now().minusDays(m.getIntValue("daysAgo"))));
        }
        routes();
        old = new OldApi(stub, this, data);
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // log in, tokens, password
        stub.route("admin/mobile/3/", false, this::sendSmsCode);
        stub.route("admin/mobile/checkUserName/", false, this::checkUserName);
        stub.route("auth/mobile/token/sms", false, this::smsLogin);
        stub.route("auth/oauth/token", false, this::oauthToken);
        stub.route("auth/token/logout", true, this::logout);
        stub.route("admin/user/updatePassWord", true, this::updatePassword);
        stub.route("admin/user/resetUserPw", false, this::resetPassword);
        stub.route("api/v1/privacyPolicy/getPrivacyPolicy", false, this::privacySigned);
        stub.route("api/v1/privacyPolicy/createPrivacyPolicy", false, this::signPrivacy);
        stub.route("api/v1/passport/getSMSCode", false, this::sendSmsCodeV1);
        stub.route("api/v1/code/checkCode", false, this::checkCode);
        stub.route("api/v1/user/registerUser", false, this::registerUser);
        // the company names offered while registering, before there is a token
        stub.route("api/v1/company/getCompanyListByName", false, c -> generic('O'));
        // home, shops, menus
        stub.route("marketing/ctnadinfo/getAppBanner", false, c -> bannerList());
        stub.route("marketing/ctnversion/getByType/", false, c -> versionRecord());
        stub.route("basic/appbasic/getShopListBySort", true, c -> page(shopRecords(""), c.i("pageNum", 1), c.i("pageSize", 10)));
        stub.route("basic/appbasic/getShopListBySearch", true, c -> page(shopRecords(c.s("search")), c.i("pageNum", 1), c.i("pageSize", 10)));
        stub.route("basic/appbasic/getShopInfoByScan", true, this::shopInfoByScan);
        stub.route("ordering/ctnordering/getShopWindowList", true, this::windowList);
        stub.route("ordering/ctnordering/getMenuList", true, c -> menus(window(c.s("shopWindowId")), false));
        stub.route("ordering/ctnordering/getMenuListByDishType", true, c -> menus(window(c.s("shopWindowId")), true));
        stub.route("ordering/ctnordering/queryShowMenuList", true, this::showMenuList);
        stub.route("ordering/ctnordering/getSettingParams", true, this::settingParams);
        stub.route("ordering/ctnordering/getFreePaymentInfo", true, c -> settings);
        // pay types and payment
        stub.route("ordering/ctnordering/getPayTypeList", true, c -> payTypesOf(c.user));
        stub.route("payservice/apppay/payType/getPayTypeList", true, c -> payTypesOf(c.user));
        stub.route("api/v2/paymentCode/getPayTypeByUser", true, c -> payTypesOf(c.user));
        stub.route("payservice/apppay/getPayTypeByCompanyId/", true, c -> settings.getJSONArray("payType"));
        stub.route("payservice/apppay/qrCode/getPayCode", true, this::payCode);
        stub.route("payservice/apppay/getPayStatus/", true, this::payStatus);
        stub.route("payservice/apppay/pay/scanPay", true, this::scanPay);
        // orders
        stub.route("ordering/ctnordering/freeSheetOrder", true, this::freeSheetOrder);
        stub.route("ordering/ctnordering/polymerizePayment", true, this::polymerizePayment);
        stub.route("ordering/ctnordering/getPaySuccessInfo", true, c -> paySuccessInfo(myOrder(c, c.s("orderId"))));
        stub.route("ordering/ctnordering/getUserOrderList", true, this::userOrderList);
        stub.route("order/ctnorderinfo/getUserOrderList", true, this::userOrderList);
        stub.route("ordering/ctnordering/getUserOrderDetail", true, c -> personOrderDetail(myOrder(c, c.s("orderId"))));
        stub.route("ordering/ctnordering/notPayCancelOrder", true, this::cancelUnpaid);
        stub.route("ordering/ctnordering/cancelOrder", true, this::cancelPaid);
        stub.route("order/ctnorderinfo/getOrderCount", true, this::orderCount);
        stub.route("order/ctnorderinfo/getOrderDetailById/", true, c -> shopOrderDetail(myOrder(c, c.tail)));
        stub.route("order/ctnorderinfo/getByPayNo/", true, this::orderByPayNo);
        stub.route("order/ctnorderinfo/getDeviceBillInfo/", true, this::deviceBill);
        stub.route("ordering/ctnordering/getOrderDept", true, this::orderDept);
        stub.route("ordering/ctnordering/getDishDetails", true, this::deptDishDetails);
        stub.route("ordering/ctnordering/getOrderDeptId", true, this::orderDeptId);
        stub.route("api/v1/order/getById", true, c -> oldOrder(myOrder(c, c.s("order_id"))));
        stub.route("api/v1/user/getById", true, this::oldUser);
        // the old booking: slots, party sizes, seats, the appointment order and its cancelling
        stub.route("api/v1/order/createAppointment", true, this::createAppointment);
        stub.route("api/v1/order/getCancelOrderRemark", true, c -> BackendStub.array("行程有变", "订错了", "其他原因"));
        stub.route("api/v1/order/updateOrderStatus", true, this::updateOldOrderStatus);
        stub.route("api/v1/pay/getPayList", true, this::oldPayTypes);
        stub.route("api/v1/order/orderPayment", true, this::oldOrderPayment);
        stub.route("api/v1/order/getInvitationByOrderId", true, c -> {
            JSONObject order = myOrder(c, c.s("order_id"));
            JSONObject o = new JSONObject();
            o.put("name", c.user.getString("actualName"));
            o.put("shop_name", order.getString("shopName"));
            o.put("address", shop(order.getString("shopId")).getString("address"));
            o.put("dinner_time", order.getString("useMealTime") + " " + (order.containsKey("startTime") ? order.getString("startTime") : ""));
            o.put("url", stub.baseUrl() + "/page/invitation.html?order_id=" + order.getString("id"));
            return o;
        });
        stub.route("api/v1/order/checkBalance", true, c -> {
            JSONObject order = myOrder(c, c.s("order_id"));
            JSONObject o = new JSONObject();
            o.put("order_amount", money(order.getDoubleValue("orderMoney")).toPlainString());
            o.put("shop_name", order.getString("shopName"));
            return o;
        });
        stub.route("api/v1/user/getUserLeader", true, c -> leaderOf(c.user));
        // applying to open the company balance: the app parses the answer as an ApplyBean (an object)
        stub.route("api/v1/user/applyConpany", true, c -> {
            JSONObject o = new JSONObject();
            o.put("phone", c.s("phone"));
            o.put("user_id", c.user.getString("id"));
            o.put("company_id", company.getString("id"));
            return o;
        });
        stub.route("api/v1/apply/saveApplyOrder", true, this::saveApplyOrder);
        // the old wallets: the personal account's and the meal allowance's flows, newest first, and the balance
        stub.route("api/v1/user/getUserAccountFlowByUserId", true, c -> oldFlows(c, "current", "balance"));
        stub.route("api/v1/user/getMealAllowanceBalance", true, c -> oldFlows(c, "meal", "mealBalance"));
        stub.route("api/v1/layout/getLayoutObject", false, c -> oldHomeLayout());
        // the old category tab: sections of restaurant classifications, each named by its first one
        stub.route("api/v1/categroy/getCategoryList", true, c -> categories);
        // evaluations
        stub.route("order/ctnevaluate/save", true, this::saveEvaluation);
        stub.route("order/ctnevaluate/getEvaluate/", true, this::evaluationOfOrder);
        stub.route("order/ctnevaluate/getShowWindowEvaluate", true, this::windowEvaluation);
        stub.route("order/ctnevaluate/getShowWindowDishEvaluate", true, this::windowEvaluationPage);
        stub.route("order/ctnmenuevaluate/getDishEvaluate", true, this::dishEvaluationCount);
        stub.route("order/ctnmenuevaluate/getDishEvaluatePage", true, this::dishEvaluationPage);
        stub.route("order/ctnordermenu/inner/", true, this::orderDishes);
        // coupons
        stub.route("company/ctnusercoupon/getUserCouponList", true, this::couponList);
        stub.route("company/ctnusercoupon/getUserCouponListForValid", true, this::validCoupons);
        stub.route("payservice/ctncoupon/", true, this::couponDetail);
        // accounts
        stub.route("company/ctncompanyuseraccount/getUserAccountByUserId/", true, this::userAccount);
        stub.route("company/ctncompanyuseraccount/getUserAccountBySysUserId/", true, this::userAccountFlag);
        stub.route("company/ctncompanyuseraccountflow/getUserAccountFlowPage/page", true, c -> accountFlows(c, "meal"));
        stub.route("company/ctncompanyuseraccountflow/getUserCurrentFlowPage/page", true, c -> accountFlows(c, "current"));
        stub.route("api/v1/user/getUserAccountDeateil", true, this::oldUserAccount);
        // meal cards
        stub.route("company/ctnusercard/getUserCard", true, this::mealCardList);
        stub.route("company/ctnusercard/updateUserCard", true, this::updateMealCard);
        // department cards
        stub.route("deptcard/ctndeptcarduser/getCardList", true, this::deptCardList);
        stub.route("deptcard/ctndeptcarduser/page", true, c -> page(members(deptCard(c.s("deptCardId"))), c.i("current", 1), c.i("size", 10)));
        stub.route("deptcard/ctndeptcarduser/getNotDeptCardUserPage/page", true, this::nonMembers);
        stub.route("deptcard/ctndeptcarduser/saveList", true, this::addMembers);
        stub.route("deptcard/ctndeptcarduser/saveCardUser", true, this::addMembersByText);
        stub.route("deptcard/ctndeptcarduser/delById/", true, this::removeMember);
        stub.route("deptcard/ctndeptcard/setDeptCardDefaultAdmin", true, this::setCardAdmin);
        stub.route("deptcard/ctndeptcard/getCardSettingById/", true, c -> cardSetting(deptCard(c.tail)));
        stub.route("api/v1/deptCard/updateDeptCard", true, this::updateCardSetting);
        stub.route("deptcard/ctndeptcard/checkSaveCard", true, c -> checkSaveCard());
        stub.route("deptcard/ctndeptcard/saveCard", true, this::saveCard);
        stub.route("deptcard/ctndeptcard/saveCardRecharge", true, this::rechargeCard);
        stub.route("deptcard/ctndeptcardamountflow/getCardFlowPage/page", true, this::cardFlows);
        // messages
        stub.route("basic/appbasic/getMessageHistoryPage", true, this::messagePage);
        stub.route("basic/appbasic/getUnReadMessageCount", true, this::unreadCount);
        stub.route("basic/appbasic/setMessagesRead/", true, this::markRead);
        stub.route("basic/appbasic/deleteBatchMessage/", true, this::deleteMessages);
        stub.route("api/v1/message/clearAllUserMessage", true, c -> {
            messages.removeIf(m -> m.getLongValue("userId") == c.user.getLongValue("id"));
            return "true";
        });
        // profile, files, feedback
        stub.route("admin/sys-file/upload", false, this::upload);
        stub.route("admin/ctn/updateUserLog", true, this::updateAvatar);
        stub.route("marketing/ctnadvicefeedback", true, this::saveFeedback);
        stub.route("files/", false, this::file);
        // the old screens' api/v1 paths
        for (String p : V1_WECHAT.split(" ")) {
            stub.route("api/v1/" + p, true, this::wechatPayParams);
        }
        for (String p : V1_ALIPAY.split(" ")) {
            stub.route("api/v1/" + p, true, this::alipayOrder);
        }
        stub.route("api/v1/order/scanPayForMealAllowance", true, this::scanPayForMealAllowance);
        stub.route("api/v1/template/getTemplateList", true, c -> {
            JSONObject t = new JSONObject();
            t.put("id", "1");
            t.put("template_type", 0);
            t.put("name", "经典");
            t.put("url", "files/template1.png");
            t.put("back_url", "files/template1_bg.png");
            JSONArray list = new JSONArray();
            list.add(t);
            return list;
        });
        for (String entry : V1_GENERIC.split(" ")) {
            String path = "api/v1/" + entry.substring(0, entry.indexOf(':'));
            char kind = entry.charAt(entry.length() - 1);
            stub.route(path, true, c -> generic(kind));
        }
    }

    private static Object generic(char kind) {
        if (kind == 'L') {
            return new JSONArray();
        }
        if (kind == 'S') {
            return "true";
        }
        JSONObject o = new JSONObject();
        o.put("records", new JSONArray());
        o.put("list", new JSONArray());
        o.put("total", 0);
        return o;
    }

    // ------------------------------------------------------------------ log in, tokens

    String smsCode(String phone) {
        synchronized (smsCodes) {
            return smsCodes.get(phone);
        }
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (smsCodes) {
            smsCodes.put(phone, code);
        }
        System.out.println("[BackendStub] SMS code for " + phone + ": " + code);
        return code;
    }

    private boolean takeCode(String phone, String code) {
        synchronized (smsCodes) {
            if (code != null && !code.isEmpty() && code.equals(smsCodes.get(phone))) {
                smsCodes.remove(phone);
                return true;
            }
            return false;
        }
    }

    private Object sendSmsCode(Call c) {
        JSONObject user = userByPhone(c.tail);
        if (user == null) {
            throw new Fail("手机号未注册");
        }
        issueCode(c.tail);
        JSONObject o = new JSONObject();
        o.put("tenantId", tenantId);
        return o;
    }

    private Object sendSmsCodeV1(Call c) {
        String phone = c.s("phone").isEmpty() ? c.s("mobile") : c.s("phone");
        // port 1: a code to register with (ui.login.ACT_Register), for a phone not registered yet
        if ("1".equals(c.s("port"))) {
            if (userByPhone(phone) != null) {
                throw new Fail("手机号已注册");
            }
        } else if (userByPhone(phone) == null) {
            throw new Fail("手机号未注册");
        }
        issueCode(phone);
        return "true";
    }

    /** Checks the code without using it up: registerUser takes it afterwards. */
    private Object checkCode(Call c) {
        synchronized (smsCodes) {
            if (c.s("code").isEmpty() || !c.s("code").equals(smsCodes.get(c.s("phone")))) {
                throw new Fail("验证码错误或已失效");
            }
        }
        return "true";
    }

    /** A new account for phone + code with the company name given; its password is the default 123456. */
    private Object registerUser(Call c) {
        String phone = c.s("phone");
        if (userByPhone(phone) != null) {
            throw new Fail("手机号已注册");
        }
        if (!takeCode(phone, c.s("code"))) {
            throw new Fail("验证码错误或已失效");
        }
        JSONObject user = new JSONObject();
        user.put("id", nextId());
        user.put("username", phone);
        user.put("phone", phone);
        user.put("password", "123456");
        user.put("actualName", phone);
        user.put("companyName", c.s("company_name"));
        user.put("deptId", 0);
        user.put("avatar", "");
        user.put("privacySigned", false);
        user.put("balance", 0.0);
        user.put("mealBalance", 0.0);
        users.add(user);
        long now = System.currentTimeMillis();
        Token t = new Token(user.getLongValue("id"), UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                now + oauth.getIntValue("tokenSeconds") * 1000L, now + oauth.getLongValue("refreshSeconds") * 1000L);
        synchronized (accessTokens) {
            accessTokens.put(t.access, t);
            refreshTokens.put(t.refresh, t);
        }
        JSONObject o = new JSONObject();
        o.put("token", t.access);
        o.put("user_id", user.getString("id"));
        return o;
    }

    private Object checkUserName(Call c) {
        if (userByPhone(c.tail) == null) {
            throw new Fail("用户不存在");
        }
        JSONObject o = new JSONObject();
        o.put("tenantId", tenantId);
        return o;
    }

    private Object smsLogin(Call c) {
        String mobile = c.s("mobile");
        String phone = mobile.startsWith("SMS@") ? mobile.substring(4) : mobile;
        JSONObject user = userByPhone(phone);
        if (user == null) {
            throw new Fail(400, "手机号未注册", null);
        }
        if (!takeCode(phone, c.s("code"))) {
            throw new Fail(400, "验证码错误或已失效", null);
        }
        return tokenAnswer(user);
    }

    private Object oauthToken(Call c) {
        String grant = c.s("grant_type");
        if ("password".equals(grant)) {
            JSONObject user = userByPhone(c.s("username"));
            if (user == null || !user.getString("password").equals(decryptPassword(c.s("password")))) {
                throw new Fail(400, "用户名或密码错误", null);
            }
            return tokenAnswer(user);
        }
        if ("refresh_token".equals(grant)) {
            synchronized (accessTokens) {
                // the refresh token stays valid until it expires (it is reused, as the OAuth server does by default)
                Token old = refreshTokens.get(c.s("refresh_token"));
                if (old == null || old.refreshUntil < System.currentTimeMillis()) {
                    throw new Fail(401, "登录已过期，请重新登录", null);
                }
                accessTokens.remove(old.access);
                return tokenAnswer(userById(old.userId));
            }
        }
        throw new Fail(400, "不支持的授权类型: " + grant, null);
    }

    /** The password arrives AES/CBC/NoPadding encrypted and Base64 coded (util.CryptoUtils); plain text is taken too. */
    private String decryptPassword(String sent) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(oauth.getString("passwordKey").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(oauth.getString("passwordIv").getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(sent));
            int n = plain.length;
            while (n > 0 && plain[n - 1] == 0) {
                n--;
            }
            return new String(plain, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    private Raw tokenAnswer(JSONObject user) {
        long now = System.currentTimeMillis();
        int seconds = oauth.getIntValue("tokenSeconds");
        Token t = new Token(user.getLongValue("id"), UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                now + seconds * 1000L, now + oauth.getLongValue("refreshSeconds") * 1000L);
        synchronized (accessTokens) {
            accessTokens.put(t.access, t);
            refreshTokens.put(t.refresh, t);
        }
        JSONObject dept = dept(user);
        JSONObject o = new JSONObject();
        o.put("access_token", t.access);
        o.put("token_type", "bearer");
        o.put("refresh_token", t.refresh);
        o.put("expires_in", seconds);
        o.put("scope", oauth.getString("scope"));
        o.put("license", oauth.getString("license"));
        o.put("active", true);
        o.put("tenant_id", tenantId);
        o.put("user_id", user.getString("id"));
        o.put("username", user.getString("username"));
        o.put("phone", user.getString("phone"));
        o.put("actualName", user.getString("actualName"));
        o.put("avatar", url(user.getString("avatar")));
        o.put("company_id", company.getString("id"));
        o.put("companyname", company.getString("name"));
        o.put("dept_id", dept.getString("id"));
        o.put("deptname", dept.getString("name"));
        o.put("deptlabel", dept.getString("label"));
        o.put("deptType", dept.getString("type"));
        return new Raw(200, "application/json;charset=UTF-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
    }

    JSONObject userByToken(String access) {
        if (access == null) {
            return null;
        }
        synchronized (accessTokens) {
            Token t = accessTokens.get(access);
            if (t == null || t.accessUntil < System.currentTimeMillis()) {
                return null;
            }
            return userById(t.userId);
        }
    }

    private Object logout(Call c) {
        synchronized (accessTokens) {
            Token t = accessTokens.remove(c.bearer);
            if (t != null) {
                refreshTokens.remove(t.refresh);
            }
        }
        // R.ok() with no data: the app (ConfirmPresenter) logs out on a null result
        return null;
    }

    private Object updatePassword(Call c) {
        JSONObject user = c.user;
        String newPassword;
        if (c.json.containsKey("newpassword1")) {
            if (!user.getString("password").equals(c.s("password"))) {
                throw new Fail("原密码错误");
            }
            newPassword = c.s("newpassword1");
        } else {
            if (!takeCode(user.getString("phone"), c.s("smsCode"))) {
                throw new Fail("验证码错误或已失效");
            }
            newPassword = c.s("password");
        }
        if (newPassword.length() < 6) {
            throw new Fail("密码须由6-20位数字、字母或符号组成");
        }
        user.put("password", newPassword);
        return "true";
    }

    private Object resetPassword(Call c) {
        JSONObject user = userByPhone(c.s("phone"));
        if (user == null) {
            throw new Fail("手机号未注册");
        }
        if (!takeCode(c.s("phone"), c.s("smsCode"))) {
            throw new Fail("验证码错误或已失效");
        }
        user.put("password", c.s("password"));
        return "true";
    }

    private Object privacySigned(Call c) {
        JSONObject user = userByPhone(c.s("phone"));
        return user != null && user.getBooleanValue("privacySigned") ? "true" : "false";
    }

    private Object signPrivacy(Call c) {
        JSONObject user = userByPhone(c.s("phone"));
        if (user == null) {
            throw new Fail("手机号未注册");
        }
        user.put("privacySigned", true);
        return "true";
    }

    // ------------------------------------------------------------------ home, shops, menus

    private List<JSONObject> bannerList() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : banners) {
            JSONObject o = copy(b);
            o.put("image", url(b.getString("image")));
            out.add(o);
        }
        return out;
    }

    private JSONObject versionRecord() {
        JSONObject o = copy(version);
        o.put("url", stub.baseUrl() + url(version.getString("url")));
        return o;
    }

    private List<JSONObject> shopRecords(String search) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : shops) {
            if (!search.isEmpty() && !JSON.toJSONString(s).contains(search)) {
                continue;
            }
            JSONObject o = new JSONObject();
            o.put("id", s.get("id"));
            o.put("sysDeptId", s.getString("id"));
            o.put("name", s.getString("name"));
            o.put("logo", url(s.getString("logo")));
            o.put("shopBrief", s.getString("shopBrief"));
            o.put("shopLabel", s.getString("shopLabel"));
            o.put("address", s.getString("address"));
            o.put("stallNum", s.getJSONArray("windows").size());
            out.add(o);
        }
        return out;
    }

    private Object windowList(Call c) {
        JSONObject shop = shop(c.s("shopId"));
        List<JSONObject> out = new ArrayList<>();
        for (Object w : shop.getJSONArray("windows")) {
            out.add(windowRecord(shop, (JSONObject) w));
        }
        return page(out, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    private JSONObject windowRecord(JSONObject shop, JSONObject w) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"id", "windowName", "windowBrief", "isBooking", "isCanOnlineOrder",
                "bookingRule", "bookingMealShowModel"}) {
            o.put(k, w.get(k));
        }
        JSONArray mealWay = new JSONArray();
        for (String way : w.getString("mealWay").split(",")) {
            mealWay.add(Integer.valueOf(way.trim()));
        }
        o.put("mealWay", mealWay);
        o.put("sysDeptId", w.getString("deptId"));
        o.put("shopId", shop.get("id"));
        o.put("shopName", shop.getString("name"));
        o.put("logo", url(w.getString("logo")));
        o.put("score", windowScores(w.getString("id")).get("score"));
        return o;
    }

    private Object shopInfoByScan(Call c) {
        JSONObject w = window(c.s("shopWindowId"));
        String orderNo = "SM" + STAMP.format(LocalDateTime.now()) + nextId();
        JSONObject pending = new JSONObject();
        pending.put("shopWindowId", w.getString("id"));
        scanOrders.put(orderNo, pending);
        JSONObject o = new JSONObject();
        o.put("orderNo", orderNo);
        o.put("shopWindowId", w.getString("id"));
        o.put("shopWindowName", w.getString("windowName"));
        o.put("shopWindowLogo", url(w.getString("logo")));
        return o;
    }

    /** The menus of a window for today and the next days: by meal (skuDish) or by meal and dish type. */
    private List<JSONObject> menus(JSONObject w, boolean byType) {
        JSONObject shop = shopOfWindow(w.getString("id"));
        List<JSONObject> out = new ArrayList<>();
        for (int d = 0; d < MENU_DAYS; d++) {
            LocalDate day = LocalDate.now().plusDays(d);
            JSONObject menu = new JSONObject();
            menu.put("menuName", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
            menu.put("reverseTime", DAY.format(day));
            menu.put("mealWeekTime", WEEK[day.getDayOfWeek().getValue() - 1]);
            menu.put("isReserve", "Y");
            menu.put("check", d == 0);
            JSONArray mealList = new JSONArray();
            for (Object m : w.getJSONArray("meals")) {
                JSONObject meal = (JSONObject) m;
                JSONObject ml = new JSONObject();
                ml.put("meal", meal.getString("meal"));
                ml.put("mealId", meal.getString("mealId"));
                ml.put("time", meal.getString("time"));
                ml.put("value", meal.getString("value"));
                ml.put("isReserve", "Y");
                ml.put("check", false);
                List<JSONObject> dishes = new ArrayList<>();
                for (Object x : w.getJSONArray("dishes")) {
                    JSONObject dish = (JSONObject) x;
                    if (dish.getJSONArray("meals").contains(meal.getString("mealId"))) {
                        dishes.add(menuDish(shop, w, day, meal, dish));
                    }
                }
                if (byType) {
                    Map<String, JSONArray> types = new LinkedHashMap<>();
                    for (JSONObject dish : dishes) {
                        types.computeIfAbsent(dish.getString("foodTypeName"), k -> new JSONArray()).add(dish);
                    }
                    JSONArray typeList = new JSONArray();
                    for (Map.Entry<String, JSONArray> t : types.entrySet()) {
                        JSONObject type = new JSONObject();
                        type.put("name", t.getKey());
                        type.put("check", typeList.isEmpty());
                        type.put("dishInfo", t.getValue());
                        type.put("children", new JSONArray());
                        typeList.add(type);
                    }
                    ml.put("skuDishTypeDish", typeList);
                } else {
                    ml.put("skuDish", dishes);
                }
                mealList.add(ml);
            }
            menu.put("mealList", mealList);
            out.add(menu);
        }
        return out;
    }

    private JSONObject menuDish(JSONObject shop, JSONObject w, LocalDate day, JSONObject meal, JSONObject dish) {
        JSONObject o = new JSONObject();
        String menuId = DAY.format(day).replace("-", "") + meal.getString("mealId");
        o.put("id", dish.getString("id") + "-" + menuId);
        o.put("menuId", menuId);
        o.put("dishId", dish.getString("id"));
        o.put("sysDishId", dish.getString("id"));
        o.put("dishSpecId", dish.getString("id"));
        o.put("dishCode", dish.getString("id"));
        o.put("menuDishName", dish.getString("name"));
        o.put("price", dish.get("price"));
        o.put("unit", dish.getString("unit"));
        o.put("picture", url("files/dish" + dish.getString("id") + ".png"));
        o.put("foodTypeName", dish.getString("type"));
        o.put("secondFoodTypeName", "");
        o.put("perMealLimit", dish.getString("perMealLimit"));
        o.put("status", 0);
        o.put("num", 0);
        o.put("pinned", false);
        o.put("remark", "");
        o.put("mealDate", DAY.format(day));
        o.put("menuName", day.getMonthValue() + "月" + day.getDayOfMonth() + "日");
        o.put("reverseTime", DAY.format(day));
        o.put("mealWeekTime", WEEK[day.getDayOfWeek().getValue() - 1]);
        o.put("mealId", meal.getString("mealId"));
        o.put("mealName", meal.getString("meal"));
        o.put("time", meal.getString("time"));
        o.put("value", meal.getString("value"));
        o.put("menuIsReserve", "Y");
        o.put("mealIsReserve", "Y");
        o.put("shopId", shop.getString("id"));
        o.put("shopName", shop.getString("name"));
        o.put("shopWindowId", w.getString("id"));
        o.put("shopWindowDeptId", w.getString("deptId"));
        o.put("shopWindowName", w.getString("windowName"));
        o.put("specDishes", new JSONArray());
        return o;
    }

    private Object showMenuList(Call c) {
        JSONObject shop = shop(c.s("shopId"));
        List<JSONObject> out = new ArrayList<>();
        for (Object x : shop.getJSONArray("windows")) {
            JSONObject w = (JSONObject) x;
            JSONObject o = new JSONObject();
            o.put("windowName", w.getString("windowName"));
            o.put("menuList", menus(w, false));
            out.add(o);
        }
        return out;
    }

    private Object settingParams(Call c) {
        JSONObject o = copy(settings);
        o.put("address", company.getString("address"));
        return o;
    }

    // ------------------------------------------------------------------ pay types and payment

    private List<JSONObject> payTypesOf(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : payTypes) {
            int type = p.getIntValue("pay_type");
            if (type == 5) {
                for (JSONObject card : deptCards) {
                    if (isMember(card, user.getLongValue("id")) && card.getIntValue("status") == 1) {
                        JSONObject o = copy(p);
                        o.put("id", card.getString("id"));
                        o.put("pay_name", card.getString("card_name"));
                        o.put("card_name", card.getString("card_name"));
                        o.put("card_num", card.getString("card_num"));
                        o.put("card_type", card.getIntValue("card_type"));
                        o.put("dcu_num", dcuNum(card, user.getLongValue("id")));
                        o.put("meal_balance", money(card.getDoubleValue("balance")));
                        out.add(o);
                    }
                }
                continue;
            }
            JSONObject o = copy(p);
            o.put("id", p.getString("pay_type_id"));
            // no card: an empty card number (the pay-code screen compares dcu_num of every type)
            o.put("dcu_num", "");
            if (type == 1) {
                o.put("meal_balance", money(user.getDoubleValue("mealBalance")));
            } else if (type == 6) {
                // the pay-type list shows current_amount for the personal account (and a balance only when meal_balance is set)
                o.put("meal_balance", money(user.getDoubleValue("balance")));
                o.put("current_amount", money(user.getDoubleValue("balance")));
            }
            out.add(o);
        }
        return out;
    }

    /**
     * Charges a user's account, or refuses: pay type 1 the meal allowance, 6 the personal account, 5 the department
     * card (by dcuNum); 3 and 4 (WeChat, Alipay) are never paid here. Returns the pay name.
     */
    private String charge(JSONObject user, String payTypeId, String dcuNum, double amount, String what, JSONObject order) {
        String name;
        if ("6".equals(payTypeId)) {
            name = debit(user, "balance", amount, "个人账户");
            addFlow(user, "current", 1, amount, user.getDoubleValue("balance"), what, order);
        } else if ("1".equals(payTypeId)) {
            name = debit(user, "mealBalance", amount, "餐补账户");
            addFlow(user, "meal", 1, amount, user.getDoubleValue("mealBalance"), what, order);
        } else if ("5".equals(payTypeId)) {
            JSONObject card = cardByDcu(dcuNum, user.getLongValue("id"));
            if (card == null) {
                throw new Fail("部门卡不可用");
            }
            if (card.getIntValue("orMoney") == 1 && amount > card.getDoubleValue("onceMoney")) {
                throw new Fail("超过部门卡单次消费限额");
            }
            name = debit(card, "balance", amount, card.getString("card_name"));
            addCardFlow(card, user.getLongValue("id"), 1, amount, what);
        } else {
            throw new Fail("不支持的支付方式");
        }
        return name;
    }

    static String debit(JSONObject holder, String field, double amount, String name) {
        double balance = holder.getDoubleValue(field);
        if (balance + 1e-9 < amount) {
            throw new Fail(name + "余额不足");
        }
        holder.put(field, round(balance - amount));
        return name;
    }

    /** Puts the money of a paid order back where it came from. */
    private void refund(JSONObject order) {
        JSONObject user = userById(order.getLongValue("userId"));
        double amount = order.getDoubleValue("payMoney");
        String payTypeId = order.getString("payTypeId");
        if (amount <= 0 || payTypeId == null) {
            return;
        }
        if ("6".equals(payTypeId)) {
            user.put("balance", round(user.getDoubleValue("balance") + amount));
            addFlow(user, "current", 4, amount, user.getDoubleValue("balance"), "订单退款", order);
        } else if ("1".equals(payTypeId)) {
            user.put("mealBalance", round(user.getDoubleValue("mealBalance") + amount));
            addFlow(user, "meal", 4, amount, user.getDoubleValue("mealBalance"), "订单退款", order);
        } else if ("5".equals(payTypeId)) {
            JSONObject card = cardByDcu(order.getString("dcuNum"), user.getLongValue("id"));
            if (card != null) {
                card.put("balance", round(card.getDoubleValue("balance") + amount));
                addCardFlow(card, user.getLongValue("id"), 4, amount, "订单退款");
            }
        }
    }

    void addFlow(JSONObject user, String account, int dealType, double amount, double endAmount, String name,
                         JSONObject order) {
        JSONObject f = new JSONObject();
        f.put("id", nextId());
        f.put("userId", user.getLongValue("id"));
        f.put("account", account);
        f.put("dealType", dealType);
        f.put("amount", round(amount));
        f.put("endAmount", round(endAmount));
        f.put("name", name);
        f.put("time", TIME.format(LocalDateTime.now()));
        if (order != null) {
            f.put("orderType", order.getString("orderType"));
            f.put("payType", order.getString("payTypeId"));
            f.put("shopName", order.getString("shopName"));
            f.put("shopWindowName", order.getString("shopWindowName"));
            f.put("orderNo", order.getString("orderNo"));
        }
        flows.add(f);
    }

    private void addCardFlow(JSONObject card, long userId, int dealType, double amount, String name) {
        JSONObject f = new JSONObject();
        f.put("id", nextId());
        f.put("deptCardId", card.getLongValue("id"));
        f.put("userId", userId);
        f.put("dealType", dealType);
        f.put("amount", round(amount));
        f.put("name", name);
        f.put("createTime", TIME.format(LocalDateTime.now()));
        deptCardFlows.add(f);
    }

    private Object payCode(Call c) {
        int payType = c.i("payType", 1);
        List<JSONObject> codes = new ArrayList<>();
        if (c.i("type", 1) == 2) {
            for (JSONObject p : payTypesOf(c.user)) {
                int t = p.getIntValue("pay_type");
                if (t != 3 && t != 4) {
                    codes.add(newPayCode(c.user, t, p.getString("dcu_num")));
                }
            }
            return codes;
        }
        return newPayCode(c.user, payType, c.s("dcuNum"));
    }

    private JSONObject newPayCode(JSONObject user, int payType, String dcuNum) {
        JSONObject o = new JSONObject();
        o.put("codeNo", String.format("28%016d", Math.abs(random.nextLong()) % 10000000000000000L));
        o.put("userId", user.getString("id"));
        o.put("payType", payType);
        o.put("dcuNum", dcuNum);
        payCodes.put(o.getString("codeNo"), o);
        return o;
    }

    /** A payment code stays unpaid: no till charges it here. */
    private Object payStatus(Call c) {
        JSONObject code = payCodes.get(c.tail);
        JSONObject o = new JSONObject();
        o.put("pay_no", code != null && code.containsKey("payNo") ? code.getString("payNo") : c.tail);
        o.put("is_pay", code != null && code.containsKey("orderId") ? "1" : "0");
        o.put("order_id", code == null ? null : code.getString("orderId"));
        return o;
    }

    private Object scanPay(Call c) {
        JSONObject pending = scanOrders.get(c.s("orderNo"));
        if (pending == null) {
            throw new Fail("订单不存在，请重新扫码");
        }
        double amount = round(c.d("orderMoney"));
        if (amount <= 0) {
            throw new Fail("请输入金额");
        }
        JSONObject w = window(pending.getString("shopWindowId"));
        String payType = c.s("payType");
        JSONObject order = shopPayment(c.user, w, c.s("orderNo"), amount, payType, c.s("dcuNum"), "扫码支付");
        scanOrders.remove(c.s("orderNo"));
        JSONObject o = new JSONObject();
        o.put("orderNo", order.getString("orderNo"));
        o.put("orderMoney", money(amount));
        o.put("payMoney", money(amount));
        o.put("discountMoney", money(0));
        o.put("shopName", order.getString("shopName"));
        o.put("shopWindowId", w.getString("id"));
        o.put("payName", order.getString("payName"));
        o.put("payType", payType);
        o.put("decNum", c.s("dcuNum"));
        return o;
    }

    /** A payment at a shop window (scan to pay, or a till charging a payment code): a paid order of type "0". */
    private JSONObject shopPayment(JSONObject user, JSONObject w, String orderNo, double amount, String payType,
                                   String dcuNum, String what) {
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(nextId()));
        order.put("orderNo", orderNo);
        order.put("userId", user.getLongValue("id"));
        order.put("orderType", "0");
        order.put("shopWindowId", w.get("id"));
        order.put("orderMoney", amount);
        order.put("orderStatus", 0);
        order.put("takeMealStatus", 1);
        order.put("evaluate", 0);
        order.put("dishes", new JSONArray());
        completeOrder(order);
        order.put("payTypeId", payType);
        order.put("dcuNum", dcuNum);
        order.put("payName", charge(user, payType, dcuNum, amount, what, order));
        markPaid(order, amount);
        orders.add(order);
        return order;
    }

    /** What a shop's till does with a scanned payment code: charges the code's account. Returns the order id. */
    String tillCharge(String codeNo, double amount, String shopWindowId) {
        JSONObject code = payCodes.get(codeNo);
        if (code == null || code.containsKey("orderId")) {
            throw new IllegalArgumentException("unknown or used payment code: " + codeNo);
        }
        JSONObject user = userById(code.getLongValue("userId"));
        String payType = code.getString("payType");
        if ("5".equals(payType) && (code.getString("dcuNum") == null || code.getString("dcuNum").isEmpty())) {
            throw new IllegalArgumentException("department card code without dcuNum");
        }
        JSONObject order;
        try {
            order = shopPayment(user, window(shopWindowId), "SM" + STAMP.format(LocalDateTime.now()) + nextId(),
                    round(amount), "0".equals(payType) ? "6" : payType, code.getString("dcuNum"), "付款码支付");
        } catch (Fail f) {
            throw new IllegalStateException(f.getMessage());
        }
        code.put("orderId", order.getString("id"));
        code.put("payNo", order.getString("payNo"));
        return order.getString("id");
    }

    /**
     * The old scan-to-pay (dialog.DIA_Payment): pay_type_id "9" takes the amount from the meal allowance, "11" from
     * the department card of dcu_num or, without one, from the personal account. Returns the paid order's id.
     */
    private Object scanPayForMealAllowance(Call c) {
        double amount = round(c.d("pay_money"));
        if (amount <= 0) {
            throw new Fail("支付金额有误");
        }
        String payType = "9".equals(c.s("pay_type_id")) ? "1" : c.s("dcu_num").isEmpty() ? "6" : "5";
        JSONObject w = (JSONObject) shop(c.s("shop_id")).getJSONArray("windows").get(0);
        String orderNo = c.s("out_trade_no").isEmpty() ? "SM" + STAMP.format(LocalDateTime.now()) + nextId() : c.s("out_trade_no");
        return shopPayment(c.user, w, orderNo, amount, payType, c.s("dcu_num"), "扫码支付").getString("id");
    }

    /** The trade a third-party payment is for: the order serial sent, or a new number for a recharge or membership. */
    private String tradeNo(Call c) {
        String sent = c.s("order_serial").isEmpty() ? c.s("out_trade_no") : c.s("order_serial");
        return sent.isEmpty() ? "CZ" + STAMP.format(LocalDateTime.now()) + nextId() : sent;
    }

    private static BigDecimal payAmount(Call c) {
        return money(c.s("amount").isEmpty() ? c.d("order_money") : c.d("amount"));
    }

    /** The data set's key signs what goes to WeChat and Alipay (MD5 of the content and the key, upper case). */
    private String sign(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(
                (content + "&key=" + payment.getString("signKey")).getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    /** WeChat's app-payment parameters (what WxPayEntity and PayReq read) for the trade and amount sent. */
    private Object wechatPayParams(Call c) throws Exception {
        JSONObject o = new JSONObject(true);
        o.put("appid", payment.getString("wechatAppId"));
        o.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        o.put("package", "Sign=WXPay");
        o.put("partnerid", payment.getString("wechatMchId"));
        // The prepayid is made up here from the time and a digest of trade and amount. A real
        // prepay id is issued by WeChat's unified order API, so WeChat would not complete a
        // payment with these parameters. The app can read them, and the order stays unpaid.
        o.put("prepayid", "wx" + STAMP.format(LocalDateTime.now()) + sign(tradeNo(c) + "&" + payAmount(c)).substring(0, 18).toLowerCase());
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> e : o.entrySet()) {
            content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        o.put("sign", sign(content.toString()));
        return o;
    }

    /** Alipay's order string (what PayTask.payV2 takes) for the trade and amount sent. */
    private Object alipayOrder(Call c) throws Exception {
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", tradeNo(c));
        biz.put("total_amount", payAmount(c).toPlainString());
        biz.put("subject", c.s("order_name"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // The order string is signed with MD5 and the data set's key. Alipay's app payment takes
        // RSA or RSA2 signatures made with the merchant's private key, so Alipay would refuse this
        // string at PayTask.payV2. Nothing here marks the trade paid.
        String content = "app_id=" + payment.getString("alipayAppId") + "&biz_content=" + biz.toJSONString()
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + TIME.format(LocalDateTime.now())
                + "&version=1.0";
        StringBuilder order = new StringBuilder();
        for (String pair : content.split("&")) {
            int eq = pair.indexOf('=');
            order.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8")).append('&');
        }
        return order + "sign=" + URLEncoder.encode(sign(content), "UTF-8");
    }

    // ------------------------------------------------------------------ orders

    /** Fills an order from the data set or a request: names, dates, prices and totals from the catalogue. */
    void completeOrder(JSONObject o) {
        JSONObject w = window(o.getString("shopWindowId"));
        JSONObject shop = shopOfWindow(w.getString("id"));
        JSONObject user = userById(o.getLongValue("userId"));
        o.put("shopId", shop.get("id"));
        o.put("shopName", shop.getString("name"));
        o.put("logo", url(w.getString("logo")));
        o.put("shopWindowName", w.getString("windowName"));
        o.put("shopWindowDeptId", w.getString("deptId"));
        o.put("userName", user.getString("actualName"));
        o.put("userPhone", user.getString("phone"));
        o.put("companyId", company.get("id"));
        o.put("deptId", user.get("deptId"));
        o.put("isShowMoney", "Y");
        if (!o.containsKey("createTime")) {
            o.put("createTime", TIME.format(LocalDateTime.now().plusDays(Math.min(0, o.getIntValue("dayOffset")))));
        }
        if (!o.containsKey("useMealTime")) {
            o.put("useMealTime", DAY.format(LocalDate.now().plusDays(o.getIntValue("dayOffset"))));
        }
        LocalDate day = LocalDate.parse(o.getString("useMealTime"));
        o.put("week", WEEK[day.getDayOfWeek().getValue() - 1]);
        JSONObject meal = null;
        for (Object m : w.getJSONArray("meals")) {
            if (((JSONObject) m).getString("mealId").equals(o.getString("mealId"))) {
                meal = (JSONObject) m;
            }
        }
        if (meal != null) {
            String[] t = meal.getString("time").split("-");
            o.put("mealName", meal.getString("meal"));
            o.put("startTime", t[0]);
            o.put("endTime", t[1]);
            o.put("menuName", day.getMonthValue() + "月" + day.getDayOfMonth() + "日" + meal.getString("meal"));
        }
        double total = 0;
        JSONArray dishes = o.getJSONArray("dishes");
        for (Object x : dishes) {
            JSONObject d = (JSONObject) x;
            JSONObject dish = dish(w, d.getString("dishId"));
            d.put("name", dish.getString("name"));
            d.put("price", dish.get("price"));
            d.put("specification", dish.getString("unit"));
            d.put("id", d.containsKey("id") ? d.getString("id") : String.valueOf(nextId()));
            d.put("time", meal == null ? "" : meal.getString("time"));
            total += dish.getDoubleValue("price") * d.getIntValue("num");
        }
        if (!dishes.isEmpty()) {
            o.put("orderMoney", round(total));
        }
        if (!o.containsKey("discountMoney")) {
            o.put("discountMoney", 0.0);
        }
        if (!o.containsKey("mealCode")) {
            o.put("mealCode", String.format("%06d", random.nextInt(1000000)));
        }
        o.put("payNo", o.containsKey("payNo") ? o.getString("payNo") : "P" + o.getString("orderNo"));
        if (o.getIntValue("orderStatus") != 0 && o.getIntValue("orderStatus") != 1 && o.containsKey("payTypeId")
                && !o.containsKey("payName")) {
            markPaid(o, round(o.getDoubleValue("orderMoney") - o.getDoubleValue("discountMoney")));
            o.put("payName", payName(o.getString("payTypeId")));
        }
    }

    private void markPaid(JSONObject order, double payMoney) {
        order.put("orderStatus", 2);
        order.put("payMoney", round(payMoney));
        order.put("payTime", TIME.format(LocalDateTime.now().plusDays(Math.min(0, order.getIntValue("dayOffset")))));
    }

    private String payName(String payTypeId) {
        for (JSONObject p : payTypes) {
            if (p.getString("pay_type_id").equals(payTypeId)) {
                return p.getString("pay_name");
            }
        }
        return "免支付";
    }

    /** Makes (or, when orderId names an unpaid order, reuses) the order the cart submits, with the catalogue's prices. */
    private JSONObject orderFromCart(Call c) {
        String orderId = c.s("orderId");
        if (!orderId.isEmpty()) {
            JSONObject old = myOrder(c, orderId);
            if (old.getIntValue("orderStatus") != 0) {
                throw new Fail("订单状态已变更");
            }
            return old;
        }
        JSONObject w = window(c.s("shopWindowId"));
        JSONArray menu = JSON.parseArray(c.s("orderMenu"));
        if (menu == null || menu.isEmpty()) {
            throw new Fail("请选择菜品");
        }
        JSONArray dishes = new JSONArray();
        String mealId = null;
        String day = null;
        for (Object x : menu) {
            JSONObject m = (JSONObject) x;
            JSONObject d = new JSONObject();
            d.put("dishId", m.getString("dishId"));
            d.put("menuDishId", m.getString("menuDishId"));
            d.put("num", Integer.parseInt(m.getString("num")));
            dish(w, m.getString("dishId"));
            dishes.add(d);
            mealId = m.getString("subId");
            day = m.getString("reverseTime");
        }
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(nextId()));
        order.put("orderNo", "DD" + STAMP.format(LocalDateTime.now()) + order.getString("id"));
        order.put("userId", c.user.getLongValue("id"));
        order.put("orderType", "1");
        order.put("shopWindowId", w.get("id"));
        order.put("mealId", mealId);
        order.put("useMealTime", day != null && day.matches("\\d{4}-\\d{2}-\\d{2}") ? day : DAY.format(LocalDate.now()));
        order.put("orderStatus", 0);
        order.put("takeMealStatus", 0);
        order.put("evaluate", 0);
        order.put("takeMealType", c.s("takeMealType").isEmpty() ? "0" : c.s("takeMealType"));
        order.put("shippingAddress", c.s("shippingAddress"));
        order.put("selfMentionTime", c.s("selfMentionTime"));
        order.put("remark", c.s("remark"));
        order.put("dishes", dishes);
        completeOrder(order);
        orders.add(order);
        return order;
    }

    private Object freeSheetOrder(Call c) {
        if (!"Y".equals(settings.getString("isCanFreeCharge"))) {
            throw new Fail("当前不支持免支付下单");
        }
        JSONObject order = orderFromCart(c);
        order.put("payName", "免支付");
        markPaid(order, 0);
        return order.getString("id");
    }

    private Object polymerizePayment(Call c) {
        JSONObject order = orderFromCart(c);
        String couponIds = c.s("couponIds");
        double discount = couponDiscount(c.user, couponIds, order);
        double pay = round(Math.max(0, order.getDoubleValue("orderMoney") - discount));
        order.put("discountMoney", round(order.getDoubleValue("orderMoney") - pay));
        order.put("payTypeId", c.s("payTypeId"));
        order.put("dcuNum", c.s("dcuNum"));
        JSONObject o = new JSONObject();
        o.put("orderId", order.getString("id"));
        try {
            order.put("payName", pay == 0 ? "优惠券抵扣" : charge(c.user, c.s("payTypeId"), c.s("dcuNum"), pay, "订餐消费", order));
        } catch (Fail f) {
            o.put("code", "101");
            o.put("message", f.getMessage());
            return o;
        }
        useCoupons(c.user, couponIds, order);
        markPaid(order, pay);
        o.put("code", "100");
        o.put("message", "支付成功");
        return o;
    }

    private JSONObject paySuccessInfo(JSONObject order) {
        JSONObject o = new JSONObject();
        o.put("orderId", order.getString("id"));
        o.put("payTime", order.getString("payTime"));
        o.put("payMoney", money(order.getDoubleValue("payMoney")));
        o.put("payType", order.getString("payName"));
        o.put("shopWindowName", order.getString("shopWindowName"));
        // the success page shows this text as it comes: the mode's name, not its code
        String[] modes = {"自取", "配送", "堂食"};
        String mode = order.getString("takeMealType");
        o.put("takeMealtype", mode != null && mode.matches("[012]") ? modes[Integer.parseInt(mode)] : mode);
        o.put("mealCode", order.getString("mealCode"));
        return o;
    }

    private Object userOrderList(Call c) {
        String orderType = c.s("orderType").isEmpty() ? "1" : c.s("orderType");
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> mine = ordersOf(c.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            JSONObject o = mine.get(i);
            if (orderType.equals(o.getString("orderType")) && matches(c, o, "orderStatus")
                    && matches(c, o, "takeMealStatus") && matches(c, o, "evaluate")) {
                out.add(orderRecord(o));
            }
        }
        return page(out, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    private static boolean matches(Call c, JSONObject o, String field) {
        String want = c.s(field);
        return want.isEmpty() || Arrays.asList(want.split(",")).contains(o.getString(field));
    }

    private JSONObject orderRecord(JSONObject o) {
        JSONObject r = new JSONObject();
        for (Map.Entry<String, Object> e : o.entrySet()) {
            if (!"dishes".equals(e.getKey())) {
                r.put(e.getKey(), e.getValue());
            }
        }
        r.put("orderMoney", money(o.getDoubleValue("orderMoney")));
        r.put("payMoney", money(o.getDoubleValue("payMoney")));
        r.put("discountMoney", money(o.getDoubleValue("discountMoney")));
        r.put("refundMoney", money(o.getDoubleValue("refundMoney")));
        r.put("countDown", o.getIntValue("orderStatus") == 0 ? 15 * 60 * 1000L : 0L);
        r.put("createTime", millis(o.getString("createTime")));
        r.put("payTime", millis(o.getString("payTime")));
        r.put("refundTime", millis(o.getString("refundTime")));
        r.put("ts", millis(o.containsKey("payTime") ? o.getString("payTime") : o.getString("createTime")));
        r.put("payTypeName", o.getString("payName"));
        return r;
    }

    private JSONObject personOrderDetail(JSONObject order) {
        JSONObject info = orderRecord(order);
        if (info.get("payTime") == null) {
            // the detail formats payTime whatever the status (its row is hidden until paid)
            info.put("payTime", info.get("createTime"));
        }
        int count = 0;
        for (Object x : order.getJSONArray("dishes")) {
            count += ((JSONObject) x).getIntValue("num");
        }
        info.put("dishCount", count);
        info.put("dishCountMoney", money(order.getDoubleValue("orderMoney")));
        JSONObject group = new JSONObject();
        group.put("mealDate", order.getString("useMealTime"));
        // the detail shows the group's meal name from its first two characters and splits it at the space
        // into menu and meal for paying again; each dish names its menu
        LocalDate day = LocalDate.parse(order.getString("useMealTime"));
        String menu = day.getMonthValue() + "月" + day.getDayOfMonth() + "日";
        group.put("mealName", order.getString("mealName") + " " + menu);
        group.put("orderStatus", order.getIntValue("orderStatus"));
        group.put("dishCount", count);
        group.put("dishMoney", money(order.getDoubleValue("orderMoney")));
        JSONArray dishList = new JSONArray();
        for (Object x : order.getJSONArray("dishes")) {
            JSONObject d = copy((JSONObject) x);
            d.put("mealName", menu);
            dishList.add(d);
        }
        group.put("dishList", dishList);
        JSONObject o = new JSONObject();
        o.put("orderInfo", info);
        o.put("dishInfo", BackendStub.array(group));
        return o;
    }

    private JSONObject shopOrderDetail(JSONObject order) {
        JSONObject o = new JSONObject();
        o.put("orderId", order.getString("id"));
        o.put("orderNo", order.getString("orderNo"));
        o.put("payNo", order.getString("payNo"));
        o.put("name", order.getString("shopName"));
        o.put("shopWindowName", order.getString("shopWindowName"));
        o.put("orderStatus", order.getIntValue("orderStatus"));
        o.put("evaluate", order.getIntValue("evaluate"));
        o.put("money", money(order.getDoubleValue("orderMoney")));
        o.put("billMoney", money(order.getDoubleValue("orderMoney")));
        o.put("discountMoney", money(order.getDoubleValue("discountMoney")));
        o.put("payMoney", money(order.getDoubleValue("payMoney")));
        o.put("payName", order.getString("payName"));
        o.put("payTime", millis(order.getString("payTime")));
        o.put("refundMoney", money(order.getDoubleValue("refundMoney")));
        o.put("refundTime", millis(order.getString("refundTime")));
        o.put("dishList", order.getJSONArray("dishes"));
        return o;
    }

    private Object cancelUnpaid(Call c) {
        JSONObject order = myOrder(c, c.s("orderId"));
        if (order.getIntValue("orderStatus") != 0) {
            throw new Fail("订单已支付，不能取消");
        }
        order.put("orderStatus", 1);
        return "true";
    }

    private Object cancelPaid(Call c) {
        JSONObject order = myOrder(c, c.s("orderId"));
        int status = order.getIntValue("orderStatus");
        if (status == 0) {
            order.put("orderStatus", 1);
            return "true";
        }
        if (status != 2 || order.getIntValue("takeMealStatus") != 0) {
            throw new Fail("订单当前状态不能取消");
        }
        refund(order);
        for (JSONObject uc : userCoupons) {
            if (order.getString("id").equals(uc.getString("orderId"))) {
                uc.put("status", 0);
                uc.remove("orderId");
            }
        }
        order.put("orderStatus", 4);
        order.put("refundMoney", order.getDoubleValue("payMoney"));
        order.put("refundTime", TIME.format(LocalDateTime.now()));
        return "true";
    }

    private Object orderCount(Call c) {
        String orderType = c.s("orderType").isEmpty() ? "1" : c.s("orderType");
        int toBePaid = 0;
        int waitingMeal = 0;
        int waitingEvaluate = 0;
        for (JSONObject o : ordersOf(c.user)) {
            if (!orderType.equals(o.getString("orderType"))) {
                continue;
            }
            int status = o.getIntValue("orderStatus");
            if (status == 0) {
                toBePaid++;
            } else if (status == 2 && o.getIntValue("takeMealStatus") == 0) {
                waitingMeal++;
            } else if (status == 2 && o.getIntValue("evaluate") == 0) {
                waitingEvaluate++;
            }
        }
        JSONObject r = new JSONObject();
        r.put("toBePaid", toBePaid);
        r.put("waitingMeal", waitingMeal);
        r.put("waitingEvaluate", waitingEvaluate);
        return r;
    }

    private Object orderByPayNo(Call c) {
        for (JSONObject o : ordersOf(c.user)) {
            if (c.tail.equals(o.getString("payNo")) || c.tail.equals(o.getString("orderNo"))) {
                JSONObject r = new JSONObject();
                r.put("orderMoney", money(o.getDoubleValue("orderMoney")));
                r.put("payMoney", money(o.getDoubleValue("payMoney")));
                r.put("discountMoney", money(o.getDoubleValue("discountMoney")));
                r.put("payName", o.getString("payName"));
                r.put("shopName", o.getString("shopName"));
                r.put("shopWindowName", o.getString("shopWindowName"));
                return r;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The last order paid with the payment codes of this user, as JSON text; "" when none. */
    private Object deviceBill(Call c) {
        List<JSONObject> mine = ordersOf(c.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if ("0".equals(mine.get(i).getString("orderType"))) {
                return JSON.toJSONString(orderRecord(mine.get(i)));
            }
        }
        return "";
    }

    /** The orders of the user's department, one entry per shop, day and meal. */
    private Object orderDept(Call c) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            JSONObject u = userById(o.getLongValue("userId"));
            if (!"1".equals(o.getString("orderType")) || o.getIntValue("orderStatus") != 2
                    || !u.getString("deptId").equals(c.user.getString("deptId"))) {
                continue;
            }
            String key = o.getString("shopId") + "-" + o.getString("useMealTime") + "-" + o.getString("mealId");
            JSONObject g = groups.get(key);
            if (g == null) {
                g = new JSONObject();
                g.put("id", o.getString("shopId"));
                g.put("shopId", o.getIntValue("shopId"));
                g.put("orderDeptId", key);
                g.put("shopName", o.getString("shopName"));
                g.put("shopWindowName", o.getString("shopWindowName"));
                g.put("mealName", o.getString("mealName"));
                g.put("useMealTime", o.getString("useMealTime"));
                g.put("week", o.getString("week"));
                g.put("startTime", o.getString("startTime"));
                g.put("endTime", o.getString("endTime"));
                g.put("mealTime", o.getString("startTime") + "-" + o.getString("endTime"));
                g.put("takeMealType", o.getIntValue("takeMealType"));
                g.put("takeMealStatus", o.getIntValue("takeMealStatus"));
                g.put("takeMealName", u.getString("actualName"));
                g.put("takeMealTime", o.getIntValue("takeMealStatus") == 1
                        ? String.valueOf(millis(o.getString("useMealTime") + " " + o.getString("endTime"))) : null);
                g.put("companyId", company.getIntValue("id"));
                g.put("companyName", company.getString("name"));
                g.put("orders", 0);
                g.put("orderQuantity", 0);
                groups.put(key, g);
            }
            g.put("orders", g.getIntValue("orders") + 1);
            for (Object x : o.getJSONArray("dishes")) {
                g.put("orderQuantity", g.getIntValue("orderQuantity") + ((JSONObject) x).getIntValue("num"));
            }
        }
        return new ArrayList<>(groups.values());
    }

    /** The dishes of a department order: per person (dishDetails=1) or per window. */
    private Object deptDishDetails(Call c) {
        String key = c.s("orderDeptId");
        boolean perPerson = "1".equals(c.s("dishDetails"));
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            String k = o.getString("shopId") + "-" + o.getString("useMealTime") + "-" + o.getString("mealId");
            if (!k.equals(key) || o.getIntValue("orderStatus") != 2) {
                continue;
            }
            String rowKey = perPerson ? o.getString("userName") : o.getString("shopWindowName");
            JSONObject row = rows.computeIfAbsent(rowKey, x -> {
                JSONObject r = new JSONObject();
                r.put(perPerson ? "customerName" : "shopWindowName", x);
                r.put("orderQuantity", 0);
                r.put("resultMenuEntities", new JSONArray());
                return r;
            });
            for (Object x : o.getJSONArray("dishes")) {
                JSONObject d = (JSONObject) x;
                row.put("orderQuantity", row.getIntValue("orderQuantity") + d.getIntValue("num"));
                JSONObject item = null;
                for (Object y : row.getJSONArray("resultMenuEntities")) {
                    if (((JSONObject) y).getString("name").equals(d.getString("name"))) {
                        item = (JSONObject) y;
                    }
                }
                if (item == null) {
                    item = new JSONObject();
                    item.put("name", d.getString("name"));
                    item.put("count", 0);
                    row.getJSONArray("resultMenuEntities").add(item);
                }
                item.put("count", item.getIntValue("count") + d.getIntValue("num"));
            }
        }
        return new ArrayList<>(rows.values());
    }

    private Object orderDeptId(Call c) {
        String key = c.s("orderDeptId");
        if (key.isEmpty()) {
            key = c.s("shopId") + "-" + c.s("useMealTime") + "-";
        }
        JSONObject o = new JSONObject();
        o.put("orderDeptId", key);
        o.put("mealCode", String.format("%06d", Math.abs(key.hashCode()) % 1000000));
        return o;
    }

    /** The old screens' order (api/v1/order/getById): snake_case fields, times in milliseconds. */
    JSONObject oldOrder(JSONObject order) {
        JSONObject o = new JSONObject();
        o.put("id", order.getString("id"));
        o.put("order_serial", order.getString("orderNo"));
        o.put("shop_id", order.getString("shopId"));
        o.put("shop_name", order.getString("shopName"));
        o.put("shop_url", order.getString("logo"));
        o.put("order_money", money(order.getDoubleValue("orderMoney")).toPlainString());
        o.put("pay_money", money(order.getDoubleValue("payMoney")).toPlainString());
        o.put("privilege_amount", money(order.getDoubleValue("discountMoney") + order.getDoubleValue("ticketAmount")).toPlainString());
        o.put("pay_name", order.getString("payName"));
        o.put("order_status", order.getIntValue("orderStatus"));
        o.put("order_type", order.containsKey("oldType") ? order.getIntValue("oldType") : Integer.parseInt(order.getString("orderType")));
        o.put("evaluate", order.getIntValue("evaluate"));
        o.put("user_id", order.getString("userId"));
        o.put("user_name", order.getString("userName"));
        o.put("user_phone", order.getString("userPhone"));
        o.put("company_id", company.getString("id"));
        o.put("company_name", company.getString("name"));
        o.put("remark", order.getString("remark"));
        o.put("appointment_num", order.containsKey("persons") ? order.getString("persons") : "1");
        o.put("create_time", millis(order.getString("createTime")));
        o.put("appointment_time", order.containsKey("startTime") ? millis(order.getString("useMealTime") + " " + order.getString("startTime")) : null);
        o.put("pay_time", millis(order.getString("payTime")));
        o.put("time", millis(order.getString("createTime")));
        o.put("order_dishes", shop(order.getString("shopId")).getIntValue("orderDishes"));
        o.put("make_time", millis(order.getString("createTime")));
        o.put("order_menu", OldApi.orderMenu(order, shop(order.getString("shopId"))));
        o.put("dish_amount", money(order.getDoubleValue("orderMoney")).toPlainString());
        o.put("but_type", order.getIntValue("butType"));
        o.put("apply_id", order.getString("applyId"));
        o.put("table_num", order.getString("tableNum"));
        o.put("user_ticket_id", order.getString("ticketId"));
        return o;
    }

    /** An old-screen booking (api/v1/order/createAppointment): an order waiting for the meal (status 0, old type 0). */
    private Object createAppointment(Call c) {
        JSONObject shop = shop(c.s("shop_id"));
        if (c.i("appointment_num", 0) <= 0) {
            throw new Fail("请选择用餐人数");
        }
        LocalDateTime at = c.s("appointment").isEmpty() ? LocalDateTime.now()
                : LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(c.s("appointment"))), java.time.ZoneId.systemDefault());
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(nextId()));
        order.put("orderNo", "YD" + STAMP.format(LocalDateTime.now()) + order.getString("id"));
        order.put("userId", c.user.getLongValue("id"));
        order.put("orderType", "3");
        order.put("oldType", 0);
        order.put("shopWindowId", ((JSONObject) shop.getJSONArray("windows").get(0)).get("id"));
        order.put("useMealTime", DAY.format(at));
        order.put("orderStatus", 1); // the stand-in's restaurant accepts every booking at once
        order.put("butType", 1); // and lets the guest settle the bill in the app
        order.put("takeMealStatus", 0);
        order.put("evaluate", 0);
        order.put("dishes", new JSONArray());
        order.put("orderMoney", 0.0);
        completeOrder(order);
        order.put("startTime", DateTimeFormatter.ofPattern("HH:mm:ss").format(at));
        order.put("persons", c.s("appointment_num"));
        order.put("seatId", c.s("seat_id"));
        order.put("customerName", c.s("customer_name"));
        order.put("remark", c.s("appointment_remark"));
        orders.add(order);
        JSONObject m = new JSONObject();
        m.put("id", nextId());
        m.put("userId", c.user.getLongValue("id"));
        m.put("title", "预订成功");
        m.put("content", "您已预订" + order.getString("shopName") + "，" + c.s("appointment_num") + "人。");
        m.put("msgtypeCode", "0");
        m.put("orderId", order.getString("id"));
        m.put("isRead", 0);
        m.put("sendTime", TIME.format(LocalDateTime.now()));
        messages.add(m);
        JSONObject o = new JSONObject();
        o.put("order_id", order.getString("id"));
        o.put("shop_name", order.getString("shopName"));
        o.put("appointee_time", millis(TIME.format(at.withNano(0))));
        o.put("appointee_num", c.s("appointment_num"));
        o.put("seat_name", OldApi.seatName(shop, c.s("seat_id")));
        o.put("user_name", c.s("customer_name"));
        o.put("order_type", OldApi.dinnerType(c.i("order_type", -1)));
        return o;
    }

    /** The old pay screen's choices (api/v1/pay/getPayList): the balance, and WeChat and Alipay (which answer unpaid). */
    private Object oldPayTypes(Call c) {
        JSONObject balance = new JSONObject();
        balance.put("id", "1");
        balance.put("pay_type", 1);
        balance.put("pay_type_id", "1");
        balance.put("pay_name", "余额支付");
        balance.put("current_amount", money(c.user.getDoubleValue("balance")));
        JSONObject wechat = new JSONObject();
        wechat.put("id", "3");
        wechat.put("pay_type", 3);
        wechat.put("pay_type_id", "3");
        wechat.put("pay_name", "微信支付");
        JSONObject ali = new JSONObject();
        ali.put("id", "4");
        ali.put("pay_type", 4);
        ali.put("pay_type_id", "4");
        ali.put("pay_name", "支付宝支付");
        return BackendStub.array(balance, wechat, ali);
    }

    /** Settling an old-screen order (api/v1/order/orderPayment): its pay type 1 (余额支付) is the personal account; other channels answer unpaid. */
    private Object oldOrderPayment(Call c) {
        JSONObject order = myOrder(c, c.s("order_id"));
        if (!"1".equals(c.s("pay_type_id"))) {
            throw new Fail("不支持的支付方式");
        }
        double amount = round(c.d("order_money"));
        if (amount <= 0) {
            throw new Fail("支付金额有误");
        }
        order.put("orderMoney", amount);
        order.put("payName", charge(c.user, "6", "", amount, "订台消费", order));
        markPaid(order, amount);
        order.put("orderStatus", 8); // old screens: paid ("已买单")
        return "true";
    }

    /** The approver of the user's expense applications: the other department's admin (user 1003), or user 1001. */
    private JSONObject leaderOf(JSONObject user) {
        JSONObject leader = userById(user.getLongValue("id") == 1003 ? 1001 : 1003);
        JSONObject o = new JSONObject();
        o.put("user_id", leader.getString("id"));
        o.put("name", leader.getString("actualName"));
        return o;
    }

    /** An expense application for an old-screen order, sent to the leader (api/v1/apply/saveApplyOrder). */
    private Object saveApplyOrder(Call c) {
        JSONObject order = myOrder(c, c.s("order_id"));
        if (c.d("amount") <= 0) {
            throw new Fail("请输入申请金额");
        }
        if (order.containsKey("applyId")) {
            throw new Fail("该订单已提交申请");
        }
        order.put("applyId", String.valueOf(nextId()));
        order.put("applyAmount", c.d("amount"));
        order.put("applyCause", c.s("cause"));
        order.put("auditId", c.s("audit_id"));
        return leaderOf(c.user);
    }

    /** Cancelling an old-screen order (status 3) with the user's reason; only from the status the app saw. */
    private Object updateOldOrderStatus(Call c) {
        JSONObject order = myOrder(c, c.s("order_id"));
        if (!c.s("before_status").isEmpty() && order.getIntValue("orderStatus") != c.i("before_status", -1)) {
            throw new Fail("订单状态已变更");
        }
        order.put("orderStatus", c.i("status", 3));
        order.put("cancelRemark", c.s("remark"));
        return "true";
    }

    /** The old home's tabs (api/v1/layout/getLayoutObject) and the rows of its Mine tab, in groups. */
    private static JSONArray oldHomeLayout() {
        JSONArray mine = new JSONArray();
        String[][] groups = {{"userOrder", "mineWallet", "mineBusinessBalance", "mineMealAllowance", "mineDeptSubsidy"},
                {"mineInvoice", "mineCollection", "mineApplication"}, {"mineAboutUs", "reimburseApprove"}};
        for (String[] group : groups) {
            JSONArray g = new JSONArray();
            for (String key : group) {
                g.add(tab(key, null));
            }
            mine.add(g);
        }
        JSONObject mineTab = tab("indexMine", "我的");
        mineTab.put("mineDataList", mine);
        return BackendStub.array(tab("indexHome", "首页"), tab("indexCategory", "分类"), tab("indexOrder", "订单"), mineTab);
    }

    private static JSONObject tab(String key, String name) {
        JSONObject o = new JSONObject();
        o.put("key", key);
        o.put("name", name);
        o.put("show", 1);
        o.put("needLogin", 1);
        return o;
    }

    /** The old screens' user (api/v1/user/getById, stored by them as UserEntity): snake_case fields. */
    private Object oldUser(Call c) {
        JSONObject o = new JSONObject();
        o.put("phone", c.user.getString("phone"));
        o.put("name", c.user.getString("actualName"));
        o.put("token", c.bearer);
        o.put("user_id", c.user.getString("id"));
        o.put("company_id", company.getString("id"));
        o.put("its_name", c.user.containsKey("companyName") ? c.user.getString("companyName") : company.getString("name"));
        o.put("head_image", c.user.getString("avatar"));
        o.put("role", c.user.getIntValue("role"));
        o.put("meal_pay", 1);
        o.put("cost_control", 1);
        o.put("customer_name", c.user.getString("actualName"));
        o.put("customer_gender", 1);
        o.put("integral", String.valueOf(old.points(c.user)));
        o.put("work_meal", c.user.getDoubleValue("mealBalance") > 0 ? 1 : 0);
        // the company uses department cards: the old Mine's 部门补贴余额 row leads to the user's card, to opening one
        // for his department (ACT_OpenCard) or to ACT_NoDepartment (api/v1/deptCard/getUserCardInfo)
        o.put("dept_card", deptCards.isEmpty() ? 0 : 1);
        return o;
    }

    /** The old screens' shop (api/v1/shop/getShopInfo): snake_case fields, open for booking (status 3). */
    JSONObject oldShop(JSONObject shop) {
        JSONObject o = new JSONObject();
        o.put("id", shop.getString("id"));
        o.put("business_id", shop.getString("id"));
        o.put("name", shop.getString("name"));
        o.put("logo", url(shop.getString("logo")));
        o.put("address", shop.getString("address"));
        o.put("introduce", shop.getString("shopBrief"));
        o.put("shop_phone", "01088886666");
        o.put("business_time", shop.getString("businessTime"));
        o.put("status", 3);
        o.put("business_type", "0");
        o.put("shop_count", "0");
        o.put("shop_images", new JSONArray());
        return o;
    }

    static Long millis(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(time, TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ------------------------------------------------------------------ evaluations

    /** stepPraise of a dish: "0" liked (赞), "1" disliked (踩), as the app sends and shows it. */
    private Object saveEvaluation(Call c) {
        JSONObject order = myOrder(c, c.s("orderId"));
        if (order.getIntValue("orderStatus") != 2) {
            throw new Fail("订单未完成，不能评价");
        }
        if (order.getIntValue("evaluate") == 1) {
            throw new Fail("订单已评价");
        }
        JSONObject e = new JSONObject();
        e.put("orderId", order.getString("id"));
        e.put("userId", c.user.getLongValue("id"));
        e.put("shopWindowId", order.get("shopWindowId"));
        e.put("orderType", order.getString("orderType"));
        for (String k : new String[]{"score", "serviceScore", "safeScore", "flavorScore", "environmentScore"}) {
            e.put(k, c.i(k, 5));
        }
        e.put("content", c.s("content"));
        e.put("anonymous", c.s("anonymous"));
        JSONArray menuEvaluates = new JSONArray();
        JSONArray sent = c.json.getJSONArray("ctnMenuEvaluates");
        for (Object x : sent == null ? new JSONArray() : sent) {
            JSONObject m = (JSONObject) x;
            JSONObject me = new JSONObject();
            for (Object y : order.getJSONArray("dishes")) {
                JSONObject d = (JSONObject) y;
                if (d.getString("id").equals(m.getString("orderMenuId"))) {
                    me.put("dishId", d.get("dishId"));
                }
            }
            if (me.containsKey("dishId")) {
                me.put("stepPraise", m.getString("stepPraise"));
                me.put("remark", m.getString("remark"));
                menuEvaluates.add(me);
            }
        }
        e.put("ctnMenuEvaluates", menuEvaluates);
        e.put("createTime", TIME.format(LocalDateTime.now()));
        evaluations.add(e);
        order.put("evaluate", 1);
        return "true";
    }

    private Object evaluationOfOrder(Call c) {
        JSONObject order = myOrder(c, c.tail);
        for (JSONObject e : evaluations) {
            if (e.getString("orderId").equals(order.getString("id"))) {
                JSONObject o = copy(e);
                o.put("shopWindowName", order.getString("shopWindowName"));
                JSONArray items = new JSONArray();
                for (Object x : e.getJSONArray("ctnMenuEvaluates")) {
                    JSONObject m = copy((JSONObject) x);
                    m.put("dishName", dishName(m.getString("dishId")));
                    m.put("num", 1);
                    items.add(m);
                }
                o.put("ctnMenuEvaluates", items);
                o.put("createTime", String.valueOf(millis(e.getString("createTime"))));
                return o;
            }
        }
        throw new Fail("订单未评价");
    }

    private JSONObject windowScores(String windowId) {
        String[] keys = {"score", "serviceScore", "safeScore", "flavorScore", "environmentScore"};
        double[] sums = new double[keys.length];
        int[] counts = new int[keys.length];
        int praise = 0;
        int step = 0;
        for (JSONObject e : evaluations) {
            if (e.getString("shopWindowId").equals(windowId)) {
                for (int i = 0; i < keys.length; i++) {
                    // 0: a score left unrated (the app sends 0 for stars not tapped), not part of the average
                    if (e.getDoubleValue(keys[i]) > 0) {
                        sums[i] += e.getDoubleValue(keys[i]);
                        counts[i]++;
                    }
                }
                // the page's tabs count good (scores 3-5) and bad (1-2) evaluations, as its lists ask for them
                if (e.getIntValue("score") >= 3) {
                    praise++;
                } else if (e.getIntValue("score") > 0) {
                    step++;
                }
            }
        }
        JSONObject o = new JSONObject();
        for (int i = 0; i < keys.length; i++) {
            o.put(keys[i], counts[i] == 0 ? 5.0 : BigDecimal.valueOf(sums[i] / counts[i]).setScale(1, RoundingMode.HALF_UP).doubleValue());
        }
        o.put("praise", praise);
        o.put("step", step);
        return o;
    }

    private Object windowEvaluation(Call c) {
        JSONObject w = window(c.s("shopWindowId"));
        JSONObject o = windowScores(w.getString("id"));
        o.put("shopWindowId", w.getIntValue("id"));
        o.put("shopWindowName", w.getString("windowName"));
        return o;
    }

    private Object windowEvaluationPage(Call c) {
        List<String> scores = c.s("score").isEmpty() ? null : Arrays.asList(c.s("score").split(","));
        // the app sends the window's dept id here (as for getShowWindowEvaluate)
        String windowId = window(c.s("shopWindowId")).getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : evaluations) {
            if (!e.getString("shopWindowId").equals(windowId)
                    || (scores != null && !scores.contains(e.getString("score")))) {
                continue;
            }
            JSONObject r = evaluationRecord(e);
            JSONArray praise = new JSONArray();
            JSONArray step = new JSONArray();
            for (Object x : e.getJSONArray("ctnMenuEvaluates")) {
                JSONObject m = (JSONObject) x;
                JSONObject item = new JSONObject();
                item.put("dishName", dishName(m.getString("dishId")));
                item.put("remark", m.getString("remark"));
                ("0".equals(m.getString("stepPraise")) ? praise : step).add(item);
            }
            r.put("praiseList", praise);
            r.put("stepList", step);
            out.add(r);
        }
        return page(out, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    private JSONObject evaluationRecord(JSONObject e) {
        JSONObject u = userById(e.getLongValue("userId"));
        boolean anonymous = "1".equals(e.getString("anonymous"));
        JSONObject r = new JSONObject();
        r.put("userName", anonymous ? "匿名用户" : u.getString("actualName"));
        r.put("headImage", anonymous ? "" : url(u.getString("avatar")));
        r.put("anonymous", e.getString("anonymous"));
        r.put("score", e.getIntValue("score"));
        r.put("content", e.getString("content"));
        r.put("createTime", millis(e.getString("createTime")));
        return r;
    }

    private List<JSONObject[]> dishEvaluations(Call c) {
        List<JSONObject[]> out = new ArrayList<>();
        for (JSONObject e : evaluations) {
            for (Object x : e.getJSONArray("ctnMenuEvaluates")) {
                JSONObject m = (JSONObject) x;
                if (c.s("dishId").equals(m.getString("dishId"))) {
                    out.add(new JSONObject[]{e, m});
                }
            }
        }
        return out;
    }

    private Object dishEvaluationCount(Call c) {
        int praise = 0;
        List<JSONObject[]> all = dishEvaluations(c);
        for (JSONObject[] em : all) {
            if ("0".equals(em[1].getString("stepPraise"))) {
                praise++;
            }
        }
        JSONObject o = new JSONObject();
        o.put("count", all.size());
        o.put("praiseCount", praise);
        o.put("stepCount", all.size() - praise);
        return o;
    }

    private Object dishEvaluationPage(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject[] em : dishEvaluations(c)) {
            JSONObject r = evaluationRecord(em[0]);
            r.put("remark", em[1].getString("remark"));
            r.put("stepPraise", em[1].getString("stepPraise"));
            out.add(r);
        }
        return page(out, c.i("pageNum", 1), c.i("pageSize", 10));
    }

    private Object orderDishes(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : myOrder(c, c.tail).getJSONArray("dishes")) {
            JSONObject d = (JSONObject) x;
            JSONObject o = new JSONObject();
            o.put("id", d.getString("id"));
            o.put("name", d.getString("name"));
            out.add(o);
        }
        return out;
    }

    // ------------------------------------------------------------------ coupons

    private JSONObject coupon(String couponId) {
        for (JSONObject cp : coupons) {
            if (cp.getString("couponId").equals(couponId)) {
                return cp;
            }
        }
        throw new Fail("优惠券不存在");
    }

    private JSONObject couponRecord(JSONObject uc) {
        JSONObject cp = coupon(uc.getString("couponId"));
        JSONObject r = new JSONObject();
        for (String k : new String[]{"couponId", "name", "couponType", "validityDateType", "validityBeginTime",
                "validityEndTime"}) {
            r.put(k, cp.get(k));
        }
        r.put("reduceMoney", money(cp.getDoubleValue("reduceMoney")));
        r.put("userCouponId", uc.getString("userCouponId"));
        r.put("status", uc.getIntValue("status"));
        r.put("selectFlag", false);
        return r;
    }

    private Object couponList(Call c) {
        int type = c.i("type", 0);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject uc : userCoupons) {
            // type 0 the valid coupons, 1 the history (used and expired), as ACT_HistoryCouponList asks
            if (uc.getLongValue("userId") == c.user.getLongValue("id") && (uc.getIntValue("status") == 0) == (type == 0)) {
                out.add(couponRecord(uc));
            }
        }
        return page(out, c.i("current", 1), c.i("size", 10));
    }

    private boolean usable(JSONObject uc, String windowId) {
        JSONObject cp = coupon(uc.getString("couponId"));
        return uc.getIntValue("status") == 0
                && (windowId == null || windowId.isEmpty() || cp.getJSONArray("windows").contains(Integer.valueOf(windowId)));
    }

    private Object validCoupons(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject uc : userCoupons) {
            if (uc.getLongValue("userId") == c.user.getLongValue("id") && usable(uc, c.s("shopWindowId"))) {
                out.add(couponRecord(uc));
            }
        }
        return out;
    }

    private double couponDiscount(JSONObject user, String ids, JSONObject order) {
        double sum = 0;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JSONObject uc = userCoupon(user, id.trim());
            if (!usable(uc, order.getString("shopWindowId"))) {
                throw new Fail("优惠券不可用");
            }
            JSONObject cp = coupon(uc.getString("couponId"));
            if (order.getDoubleValue("orderMoney") + 1e-9 < cp.getDoubleValue("minMoney")) {
                throw new Fail("未达到优惠券使用门槛");
            }
            sum += cp.getDoubleValue("reduceMoney");
        }
        return Math.min(round(sum), order.getDoubleValue("orderMoney"));
    }

    private void useCoupons(JSONObject user, String ids, JSONObject order) {
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JSONObject uc = userCoupon(user, id.trim());
                uc.put("status", 1);
                uc.put("orderId", order.getString("id"));
            }
        }
    }

    private JSONObject userCoupon(JSONObject user, String id) {
        for (JSONObject uc : userCoupons) {
            if (uc.getLongValue("userId") == user.getLongValue("id")
                    && (uc.getString("userCouponId").equals(id) || uc.getString("couponId").equals(id))) {
                return uc;
            }
        }
        throw new Fail("优惠券不存在");
    }

    private Object couponDetail(Call c) {
        JSONObject cp;
        try {
            cp = coupon(c.tail);
        } catch (Fail f) {
            cp = coupon(userCoupon(c.user, c.tail).getString("couponId"));
        }
        JSONArray dinners = new JSONArray();
        for (Object id : cp.getJSONArray("windows")) {
            JSONObject d = new JSONObject();
            d.put("name", window(String.valueOf(id)).getString("windowName"));
            dinners.add(d);
        }
        JSONObject w = new JSONObject();
        w.put("selectedDinner", dinners);
        JSONObject scene = new JSONObject();
        scene.put("windowsList", BackendStub.array(w));
        // the detail names the days (the app's codes, 1 Sunday to 7 Saturday) and times the coupon can NOT be used
        List<String> closedDays = new ArrayList<>();
        for (int d = 1; d <= 7; d++) {
            if (!Arrays.asList(cp.getString("weekDays").split(",")).contains(String.valueOf(d))) {
                closedDays.add(String.valueOf(d));
            }
        }
        JSONArray closedTimes = new JSONArray();
        if (cp.getString("startTime").compareTo("00:00") > 0) {
            closedTimes.add(timeSpan("00:00", cp.getString("startTime")));
        }
        if (cp.getString("endTime").compareTo("23:59") < 0) {
            closedTimes.add(timeSpan(cp.getString("endTime"), "23:59"));
        }
        JSONObject ref = new JSONObject();
        ref.put("couponId", cp.get("couponId"));
        ref.put("userCouponId", c.tail);
        ref.put("status", 0);
        for (JSONObject uc : userCoupons) {
            if (uc.getString("userCouponId").equals(c.tail) && uc.getLongValue("userId") == c.user.getLongValue("id")) {
                ref = uc;
            }
        }
        JSONObject o = couponRecord(ref);
        o.put("availableSence", 1);
        o.put("couponJson", JSON.toJSONString(scene));
        o.put("availableWeek", String.join(",", closedDays));
        o.put("availableTimeInterval", closedTimes.isEmpty() ? "" : closedTimes.toJSONString());
        return o;
    }

    private static JSONObject timeSpan(String start, String end) {
        JSONObject o = new JSONObject();
        o.put("startTime", start);
        o.put("endTime", end);
        return o;
    }

    // ------------------------------------------------------------------ accounts

    private Object userAccount(Call c) {
        JSONObject o = new JSONObject();
        o.put("currentAmount", money(c.user.getDoubleValue("balance")));
        o.put("mealBalance", money(c.user.getDoubleValue("mealBalance")));
        o.put("userId", c.user.getString("id"));
        return o;
    }

    /** An account's flows as the old wallets read them (WalletInfoEntity): one page, newest first, and its balance. */
    private Object oldFlows(Call c, String account, String balance) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : flows) {
            if (f.getLongValue("userId") == c.user.getLongValue("id") && account.equals(f.getString("account"))) {
                JSONObject r = new JSONObject();
                r.put("id", f.getString("id"));
                r.put("name", f.getString("name"));
                r.put("remark", f.getString("name"));
                r.put("amount", money(f.getIntValue("dealType") == 1 ? -f.getDoubleValue("amount") : f.getDoubleValue("amount")).toPlainString());
                r.put("current_amount", money(f.getDoubleValue("endAmount")).toPlainString());
                r.put("create_time", millis(f.getString("time")));
                r.put("time", millis(f.getString("time")));
                rows.add(0, r);
            }
        }
        JSONObject o = new JSONObject();
        o.put("amount", money(c.user.getDoubleValue(balance)).toPlainString());
        o.put("list", OldApi.records(rows, c.i("current", 1), c.i("size", 10)));
        return o;
    }

    /** The old screens' account (api/v1/user/getUserAccountDeateil): snake_case, amounts as text. */
    private Object oldUserAccount(Call c) {
        JSONObject o = new JSONObject();
        o.put("id", c.user.getString("id"));
        o.put("user_id", c.user.getString("id"));
        o.put("user_name", c.user.getString("actualName"));
        o.put("current_amount", money(c.user.getDoubleValue("balance")).toPlainString());
        o.put("meal_allowance_balance", money(c.user.getDoubleValue("mealBalance")).toPlainString());
        o.put("company_amount", money(0).toPlainString());
        o.put("total_amount", money(c.user.getDoubleValue("balance") + c.user.getDoubleValue("mealBalance")).toPlainString());
        o.put("withdraw_amount", money(c.user.getDoubleValue("balance")).toPlainString());
        return o;
    }

    private Object userAccountFlag(Call c) {
        JSONObject o = new JSONObject();
        o.put("id", c.user.getIntValue("id"));
        o.put("meal_balance", money(c.user.getDoubleValue("mealBalance")));
        o.put("dcu_num", "U" + c.user.getString("id"));
        return o;
    }

    /** dealType "0": money in (recharge, grant); "1": money out and refunds. */
    private Object accountFlows(Call c, String account) {
        String dealType = c.s("dealType");
        List<JSONObject> out = new ArrayList<>();
        for (int i = flows.size() - 1; i >= 0; i--) {
            JSONObject f = flows.get(i);
            if (f.getLongValue("userId") != c.user.getLongValue("id") || !account.equals(f.getString("account"))) {
                continue;
            }
            boolean in = f.getIntValue("dealType") == 0;
            if (("0".equals(dealType) && !in) || ("1".equals(dealType) && in)) {
                continue;
            }
            JSONObject r = copy(f);
            // money out (dealType 1) is negative: the app's lists add "+" only to positive amounts
            r.put("amount", money(f.getIntValue("dealType") == 1 ? -f.getDoubleValue("amount") : f.getDoubleValue("amount")));
            r.put("endAmount", f.containsKey("endAmount") ? money(f.getDoubleValue("endAmount")) : null);
            out.add(r);
        }
        return page(out, c.i("current", 1), c.i("size", 10));
    }

    // ------------------------------------------------------------------ meal cards

    private Object mealCardList(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject card : mealCards) {
            if (card.getLongValue("userId") == c.user.getLongValue("id")) {
                out.add(card);
            }
        }
        return out;
    }

    /** status "1": report the card lost; "4": found again (the card is normal, 0, again). */
    private Object updateMealCard(Call c) {
        for (JSONObject card : mealCards) {
            if (card.getString("id").equals(c.s("id")) && card.getLongValue("userId") == c.user.getLongValue("id")) {
                String status = c.s("status");
                if ("1".equals(status) && card.getIntValue("status") == 0) {
                    card.put("status", 1);
                } else if ("4".equals(status) && card.getIntValue("status") == 1) {
                    card.put("status", 0);
                } else {
                    throw new Fail("饭卡当前状态不能进行此操作");
                }
                return "true";
            }
        }
        throw new Fail("饭卡不存在");
    }

    // ------------------------------------------------------------------ department cards

    private JSONObject deptCard(String id) {
        for (JSONObject card : deptCards) {
            if (card.getString("id").equals(id) || card.getString("card_num").equals(id)) {
                return card;
            }
        }
        throw new Fail("部门卡不存在");
    }

    static boolean isMember(JSONObject card, long userId) {
        return card.getJSONArray("members").contains(userId) || card.getJSONArray("members").contains((int) userId);
    }

    private static String dcuNum(JSONObject card, long userId) {
        return card.getString("card_num") + "-" + userId;
    }

    private JSONObject cardByDcu(String dcu, long userId) {
        for (JSONObject card : deptCards) {
            if (isMember(card, userId) && (dcuNum(card, userId).equals(dcu) || card.getString("card_num").equals(dcu))) {
                return card;
            }
        }
        return null;
    }

    private static long memberRecordId(JSONObject card, long userId) {
        return card.getLongValue("id") * 100000L + userId;
    }

    private Object deptCardList(Call c) {
        long me = c.user.getLongValue("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject card : deptCards) {
            if (!isMember(card, me)) {
                continue;
            }
            JSONObject o = new JSONObject();
            for (String k : new String[]{"id", "card_name", "card_num", "card_type", "start_date", "end_date"}) {
                o.put(k, card.get(k));
            }
            o.put("dcu_num", dcuNum(card, me));
            o.put("is_admin", card.getLongValue("adminId") == me ? 1 : 0);
            o.put("pay_type", 5);
            o.put("pay_name", card.getString("card_name"));
            o.put("meal_balance", money(card.getDoubleValue("balance")));
            out.add(o);
        }
        return out;
    }

    private List<JSONObject> members(JSONObject card) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : card.getJSONArray("members")) {
            JSONObject u = userById(((Number) id).longValue());
            JSONObject r = new JSONObject();
            r.put("id", String.valueOf(memberRecordId(card, u.getLongValue("id"))));
            r.put("userId", u.getString("id"));
            r.put("userName", u.getString("actualName"));
            r.put("phone", u.getString("phone"));
            r.put("headImage", url(u.getString("avatar")));
            r.put("header", false);
            r.put("isAdmin", card.getLongValue("adminId") == u.getLongValue("id") ? 1 : 0);
            r.put("check", false);
            out.add(r);
        }
        return out;
    }

    private Object nonMembers(Call c) {
        JSONObject card = deptCard(c.s("deptCardId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : users) {
            if (!isMember(card, u.getLongValue("id"))) {
                out.add(userRow(u));
            }
        }
        return page(out, c.i("current", 1), c.i("size", 10));
    }

    /** A user offered to a department card (DeptMemberEntity.RecordsBean): not a member yet. */
    JSONObject userRow(JSONObject u) {
        JSONObject r = new JSONObject();
        r.put("id", u.getString("id"));
        r.put("userId", u.getString("id"));
        r.put("userName", u.getString("actualName"));
        r.put("phone", u.getString("phone"));
        r.put("headImage", url(u.getString("avatar")));
        r.put("header", false);
        r.put("isAdmin", 0);
        r.put("check", false);
        return r;
    }

    private JSONObject adminCard(Call c, String cardId) {
        JSONObject card = deptCard(cardId);
        if (card.getLongValue("adminId") != c.user.getLongValue("id")) {
            throw new Fail("只有部门卡管理员可以操作");
        }
        return card;
    }

    private void addMember(JSONObject card, JSONObject user) {
        if (user == null) {
            throw new Fail("用户不存在");
        }
        if (!isMember(card, user.getLongValue("id"))) {
            card.getJSONArray("members").add(user.getLongValue("id"));
        }
    }

    private Object addMembers(Call c) {
        JSONObject card = adminCard(c, c.s("deptCardId"));
        JSONArray list = c.json.getJSONArray("list");
        for (Object x : list == null ? new JSONArray() : list) {
            JSONObject r = (JSONObject) x;
            addMember(card, userById(Long.parseLong(r.getString("userId") != null ? r.getString("userId") : r.getString("id"))));
        }
        return "true";
    }

    /** users: user ids or phone numbers, separated by commas. */
    private Object addMembersByText(Call c) {
        JSONObject card = adminCard(c, c.s("deptCardId"));
        for (String s : c.s("users").split("[,，;\\s]+")) {
            if (!s.isEmpty()) {
                JSONObject u = userByPhone(s);
                addMember(card, u != null ? u : s.matches("\\d+") ? findUser(Long.parseLong(s)) : null);
            }
        }
        return "true";
    }

    private Object removeMember(Call c) {
        for (JSONObject card : deptCards) {
            for (Object id : new ArrayList<>(card.getJSONArray("members"))) {
                long userId = ((Number) id).longValue();
                if (String.valueOf(memberRecordId(card, userId)).equals(c.tail)) {
                    adminCard(c, card.getString("id"));
                    if (userId == card.getLongValue("adminId")) {
                        throw new Fail("不能移除管理员");
                    }
                    card.getJSONArray("members").remove(id);
                    return "true";
                }
            }
        }
        throw new Fail("成员不存在");
    }

    private Object setCardAdmin(Call c) {
        JSONObject card = adminCard(c, c.s("id"));
        JSONObject u = findUser(Long.parseLong(c.s("adminId")));
        if (u == null || !isMember(card, u.getLongValue("id"))) {
            throw new Fail("管理员须为部门卡成员");
        }
        card.put("adminId", u.getLongValue("id"));
        return "true";
    }

    private JSONObject cardSetting(JSONObject card) {
        JSONObject o = new JSONObject();
        o.put("userCardNum", card.getString("id"));
        o.put("adminId", card.getString("adminId"));
        o.put("adminName", userById(card.getLongValue("adminId")).getString("actualName"));
        o.put("onceMoney", money(card.getDoubleValue("onceMoney")));
        o.put("orMoney", card.getIntValue("orMoney"));
        o.put("orTime", card.getIntValue("orTime"));
        o.put("status", card.getIntValue("status"));
        o.put("list", card.getJSONArray("timeList"));
        return o;
    }

    private Object updateCardSetting(Call c) {
        JSONObject card = adminCard(c, c.s("dept_card_id"));
        if (!c.s("admin_id").isEmpty()) {
            JSONObject admin = findUser(Long.parseLong(c.s("admin_id")));
            if (admin == null || !isMember(card, admin.getLongValue("id"))) {
                throw new Fail("管理员须为部门卡成员");
            }
            card.put("adminId", admin.getLongValue("id"));
        }
        card.put("onceMoney", round(c.d("once_money")));
        card.put("orMoney", c.i("or_money", 0));
        card.put("orTime", c.i("or_time", 0));
        Object times = c.json.containsKey("time_list") ? c.json.get("time_list") : JSON.parse(c.s("time_list"));
        card.put("timeList", times instanceof JSONArray ? times : new JSONArray());
        return "true";
    }

    private Object checkSaveCard() {
        JSONObject o = new JSONObject();
        o.put("temporaryCard", true);
        o.put("activeCard", true);
        return o;
    }

    /** A new department card (JSON SaveCardBean) with the applicant as its admin and first member. */
    private Object saveCard(Call c) {
        // the form of the take-meal screen (order_dept_id, no SaveCardBean): nothing to make
        if (!c.json.containsKey("cardType")) {
            return "true";
        }
        JSONObject card = new JSONObject();
        long id = nextId();
        card.put("id", id);
        card.put("card_name", c.s("cardName"));
        card.put("card_num", "DC" + id);
        card.put("card_type", c.i("cardType", 0));
        card.put("balance", round(c.d("mealBalance")));
        card.put("start_date", c.s("startDate"));
        card.put("end_date", c.s("endDate"));
        card.put("deptId", c.user.get("deptId"));
        card.put("adminId", c.s("adminId").isEmpty() ? c.user.getLongValue("id") : Long.parseLong(c.s("adminId")));
        card.put("status", 1);
        card.put("onceMoney", 0);
        card.put("orMoney", 0);
        card.put("orTime", 0);
        card.put("timeList", new JSONArray());
        card.put("members", BackendStub.array(c.user.getLongValue("id")));
        card.put("remark", c.s("remark"));
        deptCards.add(card);
        if (card.getDoubleValue("balance") > 0) {
            addCardFlow(card, c.user.getLongValue("id"), 0, card.getDoubleValue("balance"), "开卡充值");
        }
        return "true";
    }

    private Object rechargeCard(Call c) {
        JSONObject card = adminCard(c, c.s("cardNum"));
        double amount = round(c.d("amount"));
        if (amount <= 0) {
            throw new Fail("请输入充值金额");
        }
        card.put("balance", round(card.getDoubleValue("balance") + amount));
        addCardFlow(card, c.user.getLongValue("id"), 0, amount, c.s("remark").isEmpty() ? "部门卡充值" : c.s("remark"));
        return "true";
    }

    private Object cardFlows(Call c) {
        JSONObject card = deptCard(c.s("deptCardId"));
        String dealType = c.s("dealType");
        List<JSONObject> out = new ArrayList<>();
        for (int i = deptCardFlows.size() - 1; i >= 0; i--) {
            JSONObject f = deptCardFlows.get(i);
            boolean in = f.getIntValue("dealType") == 0;
            if (f.getLongValue("deptCardId") != card.getLongValue("id")
                    || (!c.s("userId").isEmpty() && !c.s("userId").equals(f.getString("userId")))
                    || ("0".equals(dealType) && !in) || ("1".equals(dealType) && in)) {
                continue;
            }
            JSONObject r = copy(f);
            r.put("amount", money(f.getDoubleValue("amount")));
            r.put("userName", userById(f.getLongValue("userId")).getString("actualName"));
            out.add(r);
        }
        return page(out, c.i("current", 1), c.i("size", 10));
    }

    // ------------------------------------------------------------------ messages

    private List<JSONObject> messagesOf(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getLongValue("userId") == user.getLongValue("id")) {
                out.add(messages.get(i));
            }
        }
        return out;
    }

    /** The newest message (push) sent to the user with this phone, or null. */
    JSONObject lastMessage(String phone) {
        for (JSONObject u : users) {
            if (phone.equals(u.getString("phone"))) {
                List<JSONObject> mine = messagesOf(u);
                return mine.isEmpty() ? null : copy(mine.get(0));
            }
        }
        return null;
    }

    private Object messagePage(Call c) {
        return page(messagesOf(c.user), c.i("current", 1), c.i("size", 10));
    }

    private Object unreadCount(Call c) {
        int n = 0;
        for (JSONObject m : messagesOf(c.user)) {
            if (m.getIntValue("isRead") == 0) {
                n++;
            }
        }
        return n;
    }

    private Object markRead(Call c) {
        List<String> ids = Arrays.asList(c.tail.split(","));
        for (JSONObject m : messagesOf(c.user)) {
            if (c.tail.isEmpty() || ids.contains(m.getString("id"))) {
                m.put("isRead", 1);
            }
        }
        return "true";
    }

    private Object deleteMessages(Call c) {
        List<String> ids = Arrays.asList(c.tail.split(","));
        messages.removeIf(m -> m.getLongValue("userId") == c.user.getLongValue("id") && ids.contains(m.getString("id")));
        return "true";
    }

    // ------------------------------------------------------------------ profile, files, feedback

    private Object upload(Call c) {
        if (c.files.isEmpty()) {
            throw new Fail("请选择文件");
        }
        String field = c.files.keySet().iterator().next();
        String name = nextId() + "-" + c.fileNames.get(field).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, c.files.get(field));
        JSONObject o = new JSONObject();
        o.put("url", url("files/" + name));
        o.put("headImg", "files/" + name);
        o.put("showImg", url("files/" + name));
        o.put("img_base", stub.baseUrl() + "/");
        o.put("fileName", name);
        return o;
    }

    private Object updateAvatar(Call c) {
        String logUrl = c.s("logUrl");
        if (logUrl.isEmpty()) {
            throw new Fail("头像地址为空");
        }
        c.user.put("avatar", logUrl.startsWith(stub.baseUrl() + "/") ? logUrl.substring(stub.baseUrl().length() + 1) : logUrl);
        return "true";
    }

    private Object saveFeedback(Call c) {
        if (c.s("content").isEmpty()) {
            throw new Fail("请填写反馈内容");
        }
        return "true";
    }

    private Object file(Call c) {
        byte[] bytes = files.get(c.tail);
        String type = c.tail.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        return new Raw(200, type, bytes != null ? bytes : PIXEL);
    }

    // ------------------------------------------------------------------ look-ups and helpers

    private JSONObject userById(long id) {
        JSONObject u = findUser(id);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    private JSONObject findUser(long id) {
        for (JSONObject u : users) {
            if (u.getLongValue("id") == id) {
                return u;
            }
        }
        return null;
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : users) {
            if (u.getString("phone").equals(phone) || u.getString("username").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    JSONObject dept(JSONObject user) {
        for (JSONObject d : depts) {
            if (d.getString("id").equals(user.getString("deptId"))) {
                return d;
            }
        }
        return new JSONObject();
    }

    JSONObject shop(String id) {
        for (JSONObject s : shops) {
            if (s.getString("id").equals(id)) {
                return s;
            }
        }
        throw new Fail("食堂不存在");
    }

    private JSONObject window(String id) {
        for (JSONObject s : shops) {
            for (Object w : s.getJSONArray("windows")) {
                JSONObject win = (JSONObject) w;
                if (win.getString("id").equals(id) || win.getString("deptId").equals(id)) {
                    return win;
                }
            }
        }
        throw new Fail("窗口不存在");
    }

    private JSONObject shopOfWindow(String windowId) {
        for (JSONObject s : shops) {
            for (Object w : s.getJSONArray("windows")) {
                if (((JSONObject) w).getString("id").equals(windowId)) {
                    return s;
                }
            }
        }
        throw new Fail("窗口不存在");
    }

    private static JSONObject dish(JSONObject window, String dishId) {
        for (Object x : window.getJSONArray("dishes")) {
            if (((JSONObject) x).getString("id").equals(dishId)) {
                return (JSONObject) x;
            }
        }
        throw new Fail("菜品不存在或已下架");
    }

    private String dishName(String dishId) {
        for (JSONObject s : shops) {
            for (Object w : s.getJSONArray("windows")) {
                for (Object x : ((JSONObject) w).getJSONArray("dishes")) {
                    if (((JSONObject) x).getString("id").equals(dishId)) {
                        return ((JSONObject) x).getString("name");
                    }
                }
            }
        }
        return "";
    }

    List<JSONObject> ordersOf(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getLongValue("userId") == user.getLongValue("id")) {
                out.add(o);
            }
        }
        return out;
    }

    JSONObject myOrder(Call c, String id) {
        for (JSONObject o : orders) {
            if ((o.getString("id").equals(id) || o.getString("orderNo").equals(id))
                    && o.getLongValue("userId") == c.user.getLongValue("id")) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** A page as the app's list beans read it: records, total, size, current, pages. */
    private static JSONObject page(List<JSONObject> all, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("records", records);
        o.put("total", all.size());
        o.put("size", size);
        o.put("current", current);
        o.put("pages", (all.size() + size - 1) / size);
        return o;
    }

    /** A file's path as the app wants it: it puts the base URL (no trailing slash) before it. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return "/" + path;
    }

    synchronized long nextId() {
        return ++seq;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static BigDecimal money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    private static JSONObject obj(JSONObject data, String key) {
        JSONObject o = data.getJSONObject(key);
        return o != null ? o : new JSONObject();
    }

    static List<JSONObject> list(JSONObject data, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = data.getJSONArray(key);
        if (a != null) {
            for (Object x : a) {
                out.add((JSONObject) x);
            }
        }
        return out;
    }

    private static JSONObject copy(Object o) {
        return new JSONObject(new LinkedHashMap<String, Object>((JSONObject) o));
    }
}
