/*
 * Holds the app's backend request paths as string constants and works out absolute web addresses
 * for the current server environment. The three base-URL methods and getFlgUrl each read the base
 * URL of the default ApiClient. Each picks a production, test or dev host with plain substring
 * checks, and test wins over dev. Many page and image fields are built from these methods while
 * the class initialises, so they keep whichever environment the client reported at that moment for
 * the life of the process. The apiV1Prefix fields are likewise joined once, in declaration order,
 * during that same static initialisation.
 */
package com.zendero.user.constant;

import com.zendero.user.util.ApiClient;

/**
 * Every member is static, so callers use the class directly. Literal fields such as userOrderList
 * are compile-time constants, so reading them does not initialise the class. Reading a derived
 * field such as invitationPage, or calling a method, does initialise it. That initialisation
 * already calls ApiClient.getDefaultInstance() through the URL fields further down, so the default
 * client must exist and report its base URL before that first access.
 */
public class ApiUrls {
    /**
     * URL
     */
    public static final String userOrderList = "ordering/ctnordering/getUserOrderList";
    /**
     * Like every path in this block it has no host and no leading slash, so it is only a relative
     * segment; the host must come from wherever the request is built.
     */
    public static final String userOrderInfoList = "order/ctnorderinfo/getUserOrderList";
    public static final String orderDept = "ordering/ctnordering/getOrderDept";
    public static final String unReadMessageCountApi = "basic/appbasic/getUnReadMessageCount";
    public static final String shopListBySearch = "basic/appbasic/getShopListBySearch";
    /**
     * The trailing slash leaves the last path segment to the caller; appending 42, for example,
     * gives basic/appbasic/setMessagesRead/42. The other slash-terminated constants here work the
     * same way.
     */
    public static final String setMessagesRead = "basic/appbasic/setMessagesRead/";
    /**
     * Ends in a fixed page segment with no trailing slash, unlike the slash-terminated paths, so
     * the string is complete as it stands; cardFlowPage, deptCardUserPage, notDeptCardUserPage and
     * userCurrentFlowPage have the same shape.
     */
    public static final String userAccountFlowPage = "company/ctncompanyuseraccountflow/getUserAccountFlowPage/page";
    public static final String adviceFeedback = "marketing/ctnadvicefeedback";
    public static final String saveEvaluate = "order/ctnevaluate/save";
    public static final String messageHistoryPage = "basic/appbasic/getMessageHistoryPage";
    public static final String updateUserLog = "admin/ctn/updateUserLog";
    public static final String uploadFile = "admin/sys-file/upload";
    public static final String versionByType = "marketing/ctnversion/getByType/";
    /**
     * The api/v2/ part is written out in the literal rather than built from apiV2Prefix, so
     * changing that prefix would not move this path.
     */
    public static final String payTypeByUser = "api/v2/paymentCode/getPayTypeByUser";
    /**
     * Base path ending in a slash, so further segments are appended to it rather than the string
     * being requested on its own.
     */
    public static final String mobileAdminBase = "admin/mobile/3/";
    public static final String deleteBatchMessage = "basic/appbasic/deleteBatchMessage/";


    /**
     * A full literal address, not built from getEventBaseUrl, so it points at the production event
     * host in every environment. It also carries a query string followed by a fragment, so
     * anything appended lands inside the fragment.
     */
    public static final String publicPageUrl = "http://event-c2b.app.example/?a=public#/hht/public";

    public static final String cardList = "deptcard/ctndeptcarduser/getCardList";
    public static final String cardFlowPage = "deptcard/ctndeptcardamountflow/getCardFlowPage/page";
    public static final String deptCardUserPage = "deptcard/ctndeptcarduser/page";
    public static final String notDeptCardUserPage = "deptcard/ctndeptcarduser/getNotDeptCardUserPage/page";
    public static final String saveCardUserList = "deptcard/ctndeptcarduser/saveList";
    public static final String saveCardUser = "deptcard/ctndeptcarduser/saveCardUser";
    public static final String deleteDeptCardUser = "deptcard/ctndeptcarduser/delById/";
    public static final String cardSettingById = "deptcard/ctndeptcard/getCardSettingById/";
    public static final String shopListBySort = "basic/appbasic/getShopListBySort";
    public static final String shopWindowList = "ordering/ctnordering/getShopWindowList";
    public static final String appBanner = "marketing/ctnadinfo/getAppBanner";
    public static final String payCode = "payservice/apppay/qrCode/getPayCode";
    public static final String shopInfoByScan = "basic/appbasic/getShopInfoByScan";
    public static final String userAccountByUserId = "company/ctncompanyuseraccount/getUserAccountByUserId/";
    public static final String saveCard = "deptcard/ctndeptcard/saveCard";
    public static final String saveCardRecharge = "deptcard/ctndeptcard/saveCardRecharge";
    public static final String userCurrentFlowPage = "company/ctncompanyuseraccountflow/getUserCurrentFlowPage/page";
    public static final String orderDetail = "order/orderinfo/getOrderDetail/";

    public static final String menuList = "ordering/ctnordering/getMenuList";
    public static final String payTypeList = "payservice/apppay/payType/getPayTypeList";
    public static final String payStatus = "payservice/apppay/getPayStatus/";
    public static final String checkUserName = "admin/mobile/checkUserName/";
    /**
     * Already carries a query string with grant_type=password, so extra parameters must be added
     * with an ampersand, not a second question mark. token further down is the same endpoint
     * without that query.
     */
    public static final String tokenPasswordGrant = "auth/oauth/token?grant_type=password&isConsumer=Y";
    public static final String resetUserPw = "admin/user/resetUserPw";
    public static final String updatePassWord = "admin/user/updatePassWord";
    public static final String userCard = "company/ctnusercard/getUserCard";
    public static final String updateUserCard = "company/ctnusercard/updateUserCard";
    public static final String menuListByDishType = "ordering/ctnordering/getMenuListByDishType";
    public static final String showWindowEvaluate = "order/ctnevaluate/getShowWindowEvaluate";
    public static final String showWindowDishEvaluate = "order/ctnevaluate/getShowWindowDishEvaluate";
    public static final String dishEvaluate = "order/ctnmenuevaluate/getDishEvaluate";
    public static final String dishEvaluatePage = "order/ctnmenuevaluate/getDishEvaluatePage";
    public static final String evaluateById = "order/ctnevaluate/getEvaluate/";
    /**
     * Ends in a slash after the inner segment, so the caller supplies the final segment.
     */
    public static final String orderMenuInner = "order/ctnordermenu/inner/";
    public static final String scanPay = "payservice/apppay/pay/scanPay";
    public static final String payTypeListOrdering = "ordering/ctnordering/getPayTypeList";
    public static final String freeSheetOrder = "ordering/ctnordering/freeSheetOrder";
    public static final String paySuccessInfo = "ordering/ctnordering/getPaySuccessInfo";
    public static final String dishDetails = "ordering/ctnordering/getDishDetails";
    public static final String userOrderDetail = "ordering/ctnordering/getUserOrderDetail";
    public static final String cancelOrder = "ordering/ctnordering/cancelOrder";
    public static final String notPayCancelOrder = "ordering/ctnordering/notPayCancelOrder";
    public static final String settingParams = "ordering/ctnordering/getSettingParams";
    public static final String freePaymentInfo = "ordering/ctnordering/getFreePaymentInfo";
    public static final String polymerizePayment = "ordering/ctnordering/polymerizePayment";
    public static final String orderDeptId = "ordering/ctnordering/getOrderDeptId";
    /**
     * Bare token endpoint with no grant type in the path; any grant parameters have to be supplied
     * by the caller, unlike tokenPasswordGrant.
     */
    public static final String token = "auth/oauth/token";
    public static final String orderByPayNo = "order/ctnorderinfo/getByPayNo/";
    public static final String authLogout = "auth/token/logout";
    public static final String userCouponList = "company/ctnusercoupon/getUserCouponList";
    /**
     * Base for coupon paths: it ends in a slash and names no method, so a method segment is always
     * appended before use.
     */
    public static final String couponBase = "payservice/ctncoupon/";
    public static final String payTypeByCompanyId = "payservice/apppay/getPayTypeByCompanyId/";
    public static final String setDeptCardDefaultAdmin = "deptcard/ctndeptcard/setDeptCardDefaultAdmin";
    public static final String orderDetailById = "order/ctnorderinfo/getOrderDetailById/";
    public static final String checkSaveCard = "deptcard/ctndeptcard/checkSaveCard";
    public static final String showMenuList = "ordering/ctnordering/queryShowMenuList";
    public static final String userAccountBySysUserId = "company/ctncompanyuseraccount/getUserAccountBySysUserId/";
    public static final String deviceBillInfo = "order/ctnorderinfo/getDeviceBillInfo/";
    public static final String orderCount = "order/ctnorderinfo/getOrderCount";
    public static final String userCouponListForValid = "company/ctnusercoupon/getUserCouponListForValid";
    /**
     * Prefix only, meant for joining; in this class it is used by no other field, so paths built
     * from it are assembled outside this class.
     */
    public static final String apiV2Prefix = "api/v2/";
    public static final String mobileSmsToken = "auth/mobile/token/sms";
    public static final String invitationPage = ApiUrls.getH5BaseUrl() + "/page/invitation.html";
    public static final String plusProUrl = ApiUrls.getEventBaseUrl() + "?a=plus_pro";
    public static final String referralUrl = ApiUrls.getH5BaseUrl() + "?a=r&b=";//邀请好友URL
    public static final String piPageUrl = ApiUrls.getEventBaseUrl() + "?a=pi";
    public static final String plusUrl = ApiUrls.getEventBaseUrl()+"?a=plus";
    public static final String rbUrl = ApiUrls.getEventBaseUrl()+"?a=rb";
    public static final String diningUrl = ApiUrls.getEventBaseUrl()+"?a=dining";
    public static final String discountUrl = ApiUrls.getEventBaseUrl()+"?a=discount";
    //Plus 会员图片地址
    public static final String plusButtonImage = ApiUrls.getH5BaseUrl()+"/plusbtn.png";//按钮立即开通图片
    /**
     * Unlike the images that follow, the plus button and icon images are served from the H5 host,
     * not the event host.
     */
    public static final String plusIconImage = ApiUrls.getH5BaseUrl() + "/plusicon.png";//卡片图标图片
    public static final String plusImage111 = ApiUrls.getEventBaseUrl() + "/src/img/default/plusimg/111.png";
    public static final String topBackImage = ApiUrls.getEventBaseUrl() + "/src/img/default/plusimg/topback.png";
    public static final String hgImage = ApiUrls.getEventBaseUrl() + "/src/img/default/plusimg/hg.png";
    public static final String wpayImage = ApiUrls.getEventBaseUrl() + "/src/img/default/plusimg/wpay.png";
    public static final String alipayImage = ApiUrls.getEventBaseUrl()+"/src/img/default/plusimg/alipay.png";
    public static final String cardsImage = ApiUrls.getEventBaseUrl()+"/src/img/default/plusimg/cards.png";



    /**
     * 获取H5页面的URL
     */
    public static String getH5BaseUrl(){
        // Production host, kept when the base URL contains neither test nor dev.
        String url = "https://h5-c2b.app.example";
        // Read on every call, so this method follows the client's current base URL, unlike the
        // fields above that stored its result once. A null base URL would make contains throw
        // NullPointerException. When that happens during static initialisation it surfaces as
        // ExceptionInInitializerError and leaves the class unusable.
        String baseUrl = ApiClient.getDefaultInstance().getBaseUrl();
        if (baseUrl.contains("test")){
            url = "https://test-h5-c2b.app.example";
        } else if (baseUrl.contains("dev")) {
            url = "https://dev-h5-c2b.app.example";
        }
        return url;
    }

    /**
     * 获取RMS URL
     */
    public static String getRmsBaseUrl(){
        // Same selection order as getH5BaseUrl, test before dev, applied to the RMS hosts, all of
        // which use https.
        String url = "https://rms-c2b.app.example";
        String baseUrl = ApiClient.getDefaultInstance().getBaseUrl();
        if (baseUrl.contains("test")){
            url = "https://test-rms-c2b.app.example";
        } else if (baseUrl.contains("dev")) {
            url = "https://dev-rms-c2b.app.example";
        }
        return url;
    }

    /**
     * 获取事件URL
     */
    public static String getEventBaseUrl(){
        // The event hosts use http, while the H5 and RMS hosts use https. Every event page and
        // image field built from this method inherits that scheme.
        String url = "http://event-c2b.app.example";
        String baseUrl = ApiClient.getDefaultInstance().getBaseUrl();
        if (baseUrl.contains("test")){
            url = "http://test-event-c2b.app.example";
        } else if (baseUrl.contains("dev")) {
            url = "http://dev-event-c2b.app.example";
        }
        return url;
    }

    /**
     * 获取flg事件URL（dev环境同样使用test地址）
     */
    public static String getFlgUrl(){
        // Returns a complete URL that already includes the a=flg query, so callers add further
        // parameters with an ampersand. Its hosts use https, unlike the http hosts of
        // getEventBaseUrl.
        String url = "https://event-c2b.app.example?a=flg";
        String baseUrl = ApiClient.getDefaultInstance().getBaseUrl();
        if (baseUrl.contains("test")){
            url = "https://test-event-c2b.app.example?a=flg";
        } else if (baseUrl.contains("dev")) {
            url = "https://test-event-c2b.app.example?a=flg";
        }
        return url;
    }


    /**
     * v1版本相关
     */
    public static  String apiV1Prefix = "api/v1/";

    /**
     * apiV1Prefix and this field are not final, so they are not compile-time constants and can be
     * reassigned. Each field below copied apiV1Prefix when it was initialised, so reassigning the
     * prefix later changes none of them. These fields must stay below the prefix declaration,
     * because static fields are initialised in textual order.
     */
    public static String smsCodeApi = apiV1Prefix + "passport/getSMSCode";//获取短信验证码
    /**
     * Evaluates to api/v1/privacyPolicy/getPrivacyPolicy. Every field in this block is the v1
     * prefix followed by a controller and method path.
     */
    public static final String privacyPolicyApi = apiV1Prefix + "privacyPolicy/getPrivacyPolicy";//订单协议详情
    public static final String createPrivacyPolicyApi = apiV1Prefix + "privacyPolicy/createPrivacyPolicy";//订单协议签约
    public static final String openCityApi = apiV1Prefix + "config/getOpenCity";//获取开通城市
    public static final String orderByIdApi = apiV1Prefix + "order/getById";//订单详情
    public static final String shopInfoApi = apiV1Prefix + "shop/getShopInfo";//商机详情
    public static final String createErrorShopApi = apiV1Prefix + "recommendShop/createErrorShop";//推荐商家失败提交
    public static final String dishStyleByCityApi = apiV1Prefix + "config/getDishStyleByCityId";//根据城市ID获取美食类型
    public static final String appBillApi = apiV1Prefix + "bill/getAppBill";//主页账单统计
    public static final String repastListApi = apiV1Prefix + "config/getRepastList";//用餐时段列表
    public static final String personNumApi = apiV1Prefix + "num/getPersonNum";//用餐人数列表
    public static final String appointmentTimeApi = apiV1Prefix + "shop/getAppointmentTime";//预约时间
    public static final String appApplyOrderListApi = apiV1Prefix + "applyOrder/getAppApplyOrderList";//APP单据列表
    public static final String shopByStylesApi = apiV1Prefix + "shop/queryShopByStyles";//根据美食类型获取商机
    public static final String companyBalanceApi = apiV1Prefix + "companyAccount/getCompanyBalance";//企业可用余额
    public static final String inviteCodeApi = apiV1Prefix + "user/getInviteCode";//获取邀请码
    public static final String companyByNameApi = apiV1Prefix + "company/getCompanyListByName";//企业名称模糊查询
    public static final String updateItsNameApi = apiV1Prefix + "user/updateItsName";//修改用户姓名
    public static final String cityByNameApi = apiV1Prefix + "config/getCityByName";//根据名称获取城市列表
    public static final String adInfoListApi = apiV1Prefix + "ad/queryAdInfiListByAdSite";//广告列表
    /**
     * Resolves to the same string as repastListApi, api/v1/config/getRepastList, so either
     * constant produces an identical request path.
     */
    public static final String repastListAltApi = apiV1Prefix + "config/getRepastList";//用餐时段列表
    public static final String dishStyleApi = apiV1Prefix + "config/getDishStyle";//美食类型列表
    public static final String unCompleteOrderApi = apiV1Prefix + "order/getUnCompleteOrder";//订单进度
    public static final String shopByDistanceApi = apiV1Prefix + "shop/getShopByDistance";//附近商机
    public static final String shopByBrowseHistoryApi = apiV1Prefix + "shop/getShopByBrowseHistory";//商机浏览列表
    public static final String shopByStylesAndRepastApi = apiV1Prefix + "shop/getShopByStylesAndRepast";//搜索接口
    public static final String userByIdApi = apiV1Prefix + "user/getById";//用户详情
    public static final String createAppointmentApi = apiV1Prefix + "order/createAppointment";//创建预约单
    public static final String orderCountByTimeApi = apiV1Prefix + "order/getOrderCountByTime";
    public static final String updateOrderStatusApi = apiV1Prefix + "order/updateOrderStatus";
    public static final String cancelOrderRemarkApi = apiV1Prefix + "order/getCancelOrderRemark";//取消订单备注
    /**
     * Has no controller segment: the result is api/v1/getAppVersion, directly under the prefix.
     */
    public static final String appVersionApi = apiV1Prefix + "getAppVersion";//当前最新版本号
    public static final String notPayOrderApi = apiV1Prefix + "order/getNotPayOrder";//未支付订单
    public static final String updateUserNameApi = apiV1Prefix + "user/updateUserName";//编辑姓名
    public static final String updateOrderAmountApi = apiV1Prefix + "shopAccount/updateOrderAmount";
    public static final String orderPaymentApi = apiV1Prefix + "order/orderPayment";//订单支付
    public static final String checkBalanceApi = apiV1Prefix + "order/checkBalance";//账户余额检测
    public static final String createOrderApi = apiV1Prefix + "order/createOrder";//确认订单
    public static final String ifPayByScanApi = apiV1Prefix + "order/getIfPayByScan";//是否码牌支付
    /**
     * Evaluates to api/v1/order/unifiedorderByAPP; the recharge and scan variants at the
     * neighbouring fields differ only in the method segment.
     */
    public static final String unifiedOrderApi = apiV1Prefix + "order/unifiedorderByAPP";//统一下单
    public static final String unifiedOrderRechargeApi = apiV1Prefix + "order/unifiedorderRechargeByAPP";//用户充值统一下单APP
    public static final String appApplyOrderListPageApi = apiV1Prefix + "applyOrder/getAppApplyOrderListPage";//APP单据列表
    public static final String appApplyOrderApi = apiV1Prefix + "applyOrder/getAppApplyOrder";//APP单据详情
    public static final String orderByApplyIdApi = apiV1Prefix + "order/getOrderByApplyId";//申请单关联订单信息查询
    public static final String appBillListPageApi = apiV1Prefix + "bill/getAppBillListPage";//APP用户账单明细列表
    public static final String payTypeApi = apiV1Prefix + "payType/getPayType";//支付类型配置列表
    public static final String payListApi = apiV1Prefix + "pay/getPayList";//支付方式配置
    public static final String userTicketListApi = apiV1Prefix + "ticket/getUserTicketList";//订阅列表
    public static final String userTicketByOrderApi = apiV1Prefix + "ticket/getUserTicketByOrder";//根据当前订单获取订阅
    public static final String templateListApi = apiV1Prefix + "template/getTemplateList";//订阅模版
    public static final String createPayParamApi = apiV1Prefix + "alipay/createPayParam";//提交支付宝订单
    public static final String invitationByOrderIdApi = apiV1Prefix + "order/getInvitationByOrderId";//根据订单主键获取邀请函
    public static final String userAccountDetailApi = apiV1Prefix + "user/getUserAccountDeateil";//获取用户账户信息
    public static final String createRechargePayParamApi = apiV1Prefix + "alipay/createRechargePayParam";//用户充值
    public static final String userAccountFlowByUserIdApi = apiV1Prefix + "user/getUserAccountFlowByUserId";//获取用户资金明细
    public static final String mealAllowanceBalanceApi = apiV1Prefix + "user/getMealAllowanceBalance";//餐补余额
    public static final String companyAccountFlowListApi = apiV1Prefix + "company/getCompanyAccountFlowList";//企业资金流水列表
    public static final String companyAccountFlowByIdApi = apiV1Prefix + "company/getCompanyAccountFlowById";//企业资金流水详情
    public static final String companyInvoiceInfoApi = apiV1Prefix + "company/getCompanyInvoinceInformation";//获取企业发票抬头信息
    public static final String saveInvoiceInfoApi = apiV1Prefix + "invoice/saveInvoiceInformation";//保存发票抬头
    public static final String createCompanyApi = apiV1Prefix + "company/createCompany";//申请企业账号
    public static final String deleteCompanyEmployeeApi = apiV1Prefix + "company/deleteCompanyEmployee";//删除企业人员
    public static final String companyUserListApi = apiV1Prefix + "user/getCompanyUserList";//企业用户列表
    public static final String createCompanyEmpApi = apiV1Prefix + "user/createCompanyEmp";//添加企业用户
    public static final String userEvaluateListApi = apiV1Prefix + "evaluate/getUserEvaluateList";//获取用户点评
    public static final String updateOrDelTicketApi = apiV1Prefix + "order/updateOrDelTicket";//修改或取消订阅
    public static final String allShopByBusinessIdApi = apiV1Prefix + "shop/getAllShopByBusinessId";
    public static final String userCouponApi = apiV1Prefix + "user/getUserCoupon";//根据当前用户获取用户现有优惠券
    public static final String sendRebateAmountApi = apiV1Prefix + "user/sendRebateAmount";
    public static final String checkCodeApi = apiV1Prefix + "code/checkCode";//验证码校验
    public static final String registerUserApi = apiV1Prefix + "user/registerUser";//用户注册
    public static final String userLeaderApi = apiV1Prefix + "user/getUserLeader";//获取用户上级审批人
    public static final String saveApplyOrderApi = apiV1Prefix + "apply/saveApplyOrder";//申请单提交
    public static final String myAuditApplyApi = apiV1Prefix + "apply/getMyAuditApply";//获取待我审核的申请单
    public static final String applyDetailApi = apiV1Prefix + "apply/getApplyDetail";//申请单详情
    public static final String updateApplyStatusApi = apiV1Prefix + "apply/updateApplyStatus";//申请单审核
    public static final String hotSearchListApi = apiV1Prefix + "hotSearch/getHotSearchList";//获取热门关键字
    public static final String systemParamByCodeApi = apiV1Prefix + "config/getSystemParamByCode";//全局参数配置
    public static final String scanPayForMealAllowanceApi = apiV1Prefix + "order/scanPayForMealAllowance";
    public static final String businessAreaListApi = apiV1Prefix + "busunissArea/getBusinessAreaList";//城市商圈列表
    public static final String screenShopListApi = apiV1Prefix + "shop/screenShopList";//商机筛选列表
    public static final String clearAllUserMessageApi = apiV1Prefix + "message/clearAllUserMessage";//清空消息
    public static final String menuListByShopApi = apiV1Prefix + "menu/getMenuListByShop";
    public static final String orderMenuListByOrderIdApi = apiV1Prefix + "menu/getOrderMenuListByOrderId";//根据订单查询菜单列表
    public static final String updateOrderMenuApi = apiV1Prefix + "menu/updateOrderMenu";
    public static final String setCallOutPhoneApi = apiV1Prefix + "callout/setCallOutPhone";//外线电话配置
    public static final String recommendShopApi = apiV1Prefix + "shop/getRecommendShop";//推荐商机
    public static final String userIntegralApi = apiV1Prefix + "intrgral/getUserIntegral";//积分总和
    public static final String invoiceByUserIdApi = apiV1Prefix + "invoice/getInvoiceInformationByUserId";//发票抬头列表
    public static final String updateInvoiceDefaultApi = apiV1Prefix + "invoice/updateInvoiceDefault";//发票抬头设置为当前默认
    /**
     * Same string as saveInvoiceInfoApi, api/v1/invoice/saveInvoiceInformation;
     * saveUserInvoiceInfoApi on the next line is a different path.
     */
    public static final String saveInvoiceInfoAltApi = apiV1Prefix + "invoice/saveInvoiceInformation";//发票抬头保存
    public static final String saveUserInvoiceInfoApi = apiV1Prefix + "invoice/saveUserInvoiceInformation";//用户发票抬头保存
    public static final String deleteInvoiceApi = apiV1Prefix + "invoice/deleteById";//删除发票抬头
    public static final String shopSeatInfoApi = apiV1Prefix + "shop/getShopSeatInfo";//商户座位情况
    public static final String deleteShopCollectApi = apiV1Prefix + "shopCollect/deleteShopCollect";//删除收藏
    public static final String createShopCollectApi = apiV1Prefix + "shopCollect/createShopCollect";//加入收藏
    public static final String shopCollectListApi = apiV1Prefix + "shopCollect/getShopCollectList";//收藏列表
    public static final String shopEvaluateListApi = apiV1Prefix + "evaluate/getShopEvaluateList";//商户点评列表
    public static final String shopEvaluateByCompanyApi = apiV1Prefix + "evaluate/getShopEvaluateByCompany";//商户点评列表（按企业）
    public static final String createScanPayParamApi = apiV1Prefix + "alipay/createScanPayParam";
    public static final String unifiedOrderScanApi = apiV1Prefix + "order/unifiedorderScanByAPP";//码牌统一下单
    public static final String orderByOrderSerialApi = apiV1Prefix + "order/getByOrderSerial";//根据订单号查询订单
    public static final String layoutObjectApi = apiV1Prefix + "layout/getLayoutObject";//首页楼层控制
    public static final String userIsShowButtonApi = apiV1Prefix + "user/getUserIsShowButton";//获取用户是否显示按钮
    public static final String categoryListApi = apiV1Prefix + "categroy/getCategoryList";//类别列表
    public static final String shopByMapApi = apiV1Prefix + "shop/getShopByMap";//根据地图区域获取商机
    public static final String shareInformationListApi = apiV1Prefix + "shareInformation/getshareInformationList";//分享列表
    public static final String oneMoreNoteApi = apiV1Prefix + "order/getOneMoreNote";
    public static final String reimburseCountApi = apiV1Prefix + "reimburse/getReimburseCount";//报销数量
    public static final String updateReimburseStatusApi = apiV1Prefix + "reimburse/updateReimburseStatus";//报销审核
    public static final String reimburseListApi = apiV1Prefix + "reimburse/getReimburseList";//报销列表
    public static final String fastInvoiceApi = apiV1Prefix + "kkfp/fastInvoice";//申请发票
    public static final String verificationCodeApi = apiV1Prefix + "operation/getVerificationCode";//获取验证码
    public static final String phoneCode3Api = apiV1Prefix + "user/phoneCode3";
    public static final String userWeixinApi = apiV1Prefix + "wx/getUserWinxin";//根据用户获取微信信息
    public static final String createUserWeixinApi = apiV1Prefix + "wx/createUserWeixin";//保存微信信息
    public static final String deleteUserWeixinApi = apiV1Prefix + "wx/deleteUserWinxin";//删除微信信息
    public static final String refItemApi = apiV1Prefix + "applyOrder/getRefItem";//申请项信息
    public static final String closeApplyOrderApi = apiV1Prefix + "applyOrder/closeApplyOrder";//申请单终止
    public static final String applyCompanyApi = apiV1Prefix + "user/applyConpany";//用户申请加入公司
    public static final String updatePayStatusApi = apiV1Prefix + "order/updatePayStatus";//更新订单支付状态
    public static final String shopByNameMapApi = apiV1Prefix + "shop/getShopByNameMap";//地图地址列表查询
    public static final String updateOrderUserPayApi = apiV1Prefix + "order/updateOrderUserPay";
    public static final String linePayApi = apiV1Prefix + "order/linePay";//线下支付
    public static final String userPayInformationApi = apiV1Prefix + "order/getUserPayinformation";//我的钱包数据
    public static final String createReimbursementApi = apiV1Prefix + "ybz/createReimbursement";//创建报销记录
    public static final String createOrderImageApi = apiV1Prefix + "order/createOrderImage";//创建账单图片
    public static final String createPlusMemberApi = apiV1Prefix + "plusMember/createPlusMember";//创建plus会员记录
    public static final String plusMemberApi = apiV1Prefix + "plus/getPlusMember";//获取plus会员信息
    public static final String wechatCreatePlusMemberApi = apiV1Prefix + "weixin/wechatCreatePlusMember";//创建微信Plus支付信息接口
    public static final String aliPayCreatePlusMemberApi = apiV1Prefix + "aliPay/aliPayCreatePlusMember";//创建支付宝Plus支付信息接口
    public static final String h5UrlApi = apiV1Prefix + "ybz/getH5Url";//获取H5路径
    public static final String plusLayOutApi = apiV1Prefix + "plus/getPlusLayOut";//Plus 会员布局
    public static final String withdrawConfigApi = apiV1Prefix + "sensation/getWithdrawConfig";//提现配置详情
    public static final String insertWithdrawConfigApi = apiV1Prefix + "sensation/insertWithdrawConfig";//提现配置新增
    public static final String updateWithdrawConfigApi = apiV1Prefix + "sensation/updateWithdrawConfig";//提现配置更改
    public static final String createUserWithdrawApi = apiV1Prefix + "userAccount/createUserWithdraw";//创建用户提现数据
    public static final String checkReimbursementApi = apiV1Prefix + "ybz/checkReimbursement";//检测报销状态接口
    public static final String sensationUserCouponNumApi = apiV1Prefix + "sensation/getUserCouponNum";//获取用户优惠券数量接口
    public static final String cardByUserApi = apiV1Prefix + "card/getCardByUser";//获取用户的卡
    public static final String controlDataApi = apiV1Prefix + "lay/getControlData";//控件数据获取
    public static final String userCouponNumApi = apiV1Prefix + "userCoupon/getUserCouponNum";//用户优惠券数量
    /**
     * Although the method segment ends in V3, the path is built from the v1 prefix, giving
     * api/v1/paymentCode/getPaymentCodeV3.
     */
    public static final String paymentCodeApi = apiV1Prefix + "paymentCode/getPaymentCodeV3";//支付二维码
    public static final String orderApplyOrderApi = apiV1Prefix + "applyOrder/getOrderApplyOrder";//根据订单获取申请单
    public static final String budgetTypeByInvoiceIdApi = apiV1Prefix + "companyInvoiceMap/getBudgetTypeByinvoiceId";//根据发票抬头获取预算类型
    public static final String userCardInfoApi = apiV1Prefix + "deptCard/getUserCardInfo";//获取用户的卡信息
    public static final String deptCardRechargeListApi = apiV1Prefix + "deptCard/getDeptCardRechargeList";//获取充值记录
    public static final String createDeptCardApi = apiV1Prefix + "deptCard/createDeptCard";//创建部门卡
    public static final String deptUserListApi = apiV1Prefix + "deptCard/getDeptUserList";//部门用户列表
    public static final String deptCardInfoApi = apiV1Prefix + "deptCard/getDeptCardInfo";//部门卡信息
    /**
     * Last derived field: api/v1/deptCard/updateDeptCard. Like the rest of the block, its value is
     * fixed once static initialisation has run.
     */
    public static final String updateDeptCardApi = apiV1Prefix + "deptCard/updateDeptCard";






}
