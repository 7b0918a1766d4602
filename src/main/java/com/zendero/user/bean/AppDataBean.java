/*
 * Models one configurable client entry, such as a tab or button, that fastjson fills from the app
 * configuration JSON. Static string constants give the key values for the index tabs, the mine
 * page, orders and the home page. An entry carries display flags, a name, an open mode and URL,
 * and icon URLs. It can also nest further entries in dataList, or a list of lists in mineDataList,
 * so a whole configuration tree is one graph of AppDataBean objects.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客户端app配置
 */
public class AppDataBean implements Serializable{

    //首页按钮key
    public static final String indexHome = "indexHome";//首页
    /**
     * Each key in this group has a string value equal to its field name, unlike several keys
     * further down.
     */
    public static final String indexCategory = "indexCategory";//分类
    public static final String indexMap = "indexMap";//地图
    public static final String indexOrder = "indexOrder";//订单
    public static final String indexMine = "indexMine";//我的
    public static final String indexPaymentCode = "indexPaymentCode";//付款码

    //我的key
    public static final String mineExpense = "mineApplication";//员工报销
    /**
     * In this group the constant name and its string can differ, as with mineExpense above, which
     * holds "mineApplication"; matching against server data must use the string value.
     */
    public static final String mineCollection = "mineCollection";//我的收藏
    public static final String mineWallet = "mineWallet";//我的钱包
    public static final String mineMealSubsidy = "mineMealSubsidy";//就餐补助
    public static final String mineMealAllowance = "mineMealAllowance";//用餐补贴
    public static final String mineInvoice = "mineInvoice";//变更发票
    public static final String mineAboutUs = "mineAboutUs";//关于我们
    public static final String mineFeedbak = "mineFeedbak";//意见反馈
    public static final String mineReimburseApprove = "reimburseApprove";//报销管理
    public static final String mineOrganization = "mineOrganization";//组织架构
    public static final String mineBusinessBalance = "mineBusinessBalance";//商务包余额
    public static final String mineDeptSubsidy = "mineDeptSubsidy";//部门补贴
    /**
     * As with mineReimburseApprove and mineSensation, the field name here differs from the key
     * string it holds.
     */
    public static final String mineOrganizationManage = "operateOrganization";//运营组织管理
    public static final String mineSensation = "sensationButton";//感觉按钮
    public static final String mineZsz = "zszButton";
    public static final String mineRecommendedPrize = "recommended_prize";//推荐有奖

    //订单
    public static final String orderWhetherCanPay = "orderWhetherCanPay";//是否有代付权限
    /**
     * The constant name and its value differ here, as they do for several of the mine keys.
     */
    public static final String orderOperateCheckPay = "operateCheckPay";//运营审核验证支付

    //======================首页配置=====================
    //地图按钮
    public static final String homeMapButton = "mapButton";//按钮配置（首页）
    //商务按钮
    public static final String homeBusiness = "homeBusiness";//按钮配置（首页）
    public static final String homeBanner = "homeBanner";//banner配置（首页）
    public static final String homeRecommend = "homeRecommend";//推荐的模块数据源
    //================工作餐按钮begin=================
    public static final String homeWorkMeal = "homeWorkMeal";//按钮配置（首页）中的工作餐按钮
    public static final String homeUserLike = "homeUserLike";//猜你喜欢
    public static final String homeCategory = "homeCategory";//美食分类
    public static final String categoryMap = "categoryMap";//分类地图
    public static final String homeUnfinishedOrder = "homeUnfinishedOrder";//首页未完订单
    /**
     * Static and not final, so one value is shared by every instance in the process; it starts
     * false, and nothing in this class changes it.
     */
    public static boolean whetherCanPay = false;   //判断是否有代付权限

    //按钮可点击：“1“=可以点击,”0“=不可以点击
    private int show;//是否开放按钮
    /**
     * Unless an annotation gives another name, fastjson fills these fields from JSON keys of the
     * same name; show, needLogin and openType stay 0 when their keys are absent.
     */
    private String name;//名称
    //是否需要登录
    private int needLogin;
    //打开方式：（跳列表或Webview）"0"=跳列表,"1" = Webview
    private int openType;
    private String key;//名字key
    private String openUrl;//url
    //数据源
    @JSONField(name = "dataList")
    private ArrayList<AppDataBean> dataList;
    //数据源(我的)
    @JSONField(name = "mineDataList")
    private ArrayList<ArrayList<AppDataBean>> mineDataList;

    //图标正常
    private String iconUrl;
    //图标点击
    private String iconSelectUrl;

    /**
     * fastjson uses this no-argument constructor to create instances before it sets the fields.
     */
    public AppDataBean() {
    }

    /**
     * Each later constructor adds one argument to the previous one, in the order key, show, name,
     * needLogin, openType, openUrl; any argument left out stays 0 or null.
     */
    public AppDataBean(String key) {
        this.key = key;
    }

    public AppDataBean(String key, int show) {
        this.show = show;
        this.key = key;
    }

    public AppDataBean(String key, int show, String name) {
        this.show = show;
        this.name = name;
        this.key = key;
    }

    public AppDataBean(String key, int show, String name, int needLogin) {
        this.show = show;
        this.name = name;
        this.key = key;
        this.needLogin = needLogin;
    }

    public AppDataBean(String key, int show, String name, int needLogin, int openType) {
        this.show = show;
        this.name = name;
        this.key = key;
        this.needLogin = needLogin;
        this.openType = openType;
    }

    public AppDataBean(String key, int show, String name, int needLogin, int openType, String
            openUrl) {
        this.show = show;
        this.name = name;
        this.key = key;
        this.needLogin = needLogin;
        this.openType = openType;
        this.openUrl = openUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns 0 when neither the JSON nor a constructor set it; this class gives no meaning to
     * other values.
     */
    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Per the field comment, 0 means open a list and 1 means open a Webview; this class stores the
     * number without checking it.
     */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getIconSelectUrl() {
        return iconSelectUrl;
    }

    public void setIconSelectUrl(String iconSelectUrl) {
        this.iconSelectUrl = iconSelectUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes alter this bean; it is
     * null unless it was set or present in the JSON.
     */
    public ArrayList<AppDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<AppDataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Nested two levels deep: each element is itself a list of entries, and the whole may be null,
     * like dataList.
     */
    public ArrayList<ArrayList<AppDataBean>> getMineDataList() {
        return mineDataList;
    }

    public void setMineDataList(ArrayList<ArrayList<AppDataBean>> mineDataList) {
        this.mineDataList = mineDataList;
    }

    /**
     * Left out when fastjson writes JSON and not printed by toString; Java serialization still
     * includes it because it is not transient.
     */
    @JSONField(serialize = false)
    private boolean needMargin;

    public boolean isNeedMargin() {
        return needMargin;
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    /**
     * Prints nested lists through their own toString, so a deep tree gives a long string;
     * needMargin is left out.
     */
    @Override
    public String toString() {
        return "AppDataBean{" +
                "iconUrl='" + iconUrl + '\'' +
                ", iconSelectUrl='" + iconSelectUrl + '\'' +
                ", needLogin=" + needLogin +
                ", show=" + show +
                ", name='" + name + '\'' +
                ", openType=" + openType +
                ", key='" + key + '\'' +
                ", openUrl='" + openUrl + '\'' +
                ", dataList=" + dataList +
                ", mineDataList=" + mineDataList +
                '}';
    }
}
