/*
 * Describes one row of a list: its view type, whether it needs login, whether it needs a margin,
 * whether it shows, an optional key and the MineItemDataBean it displays. Defaults are viewType
 * VIEW_TYPE_NOMAL, needLogin true, needMargin false and show true, and each constructor overrides
 * only the values it takes. For example, new MineItemBean(VIEW_TYPE_TITLE) yields a row of type 1
 * that still needs login and has a null dataBean.
 */
package com.zendero.user.bean;

public class MineItemBean {
    /**
     * Codes 0 to 4; viewType holds one of them, but no setter or constructor checks the range.
     */
    public static final int VIEW_TYPE_NOMAL = 0;
    public static final int VIEW_TYPE_TITLE = 1;
    public static final int VIEW_TYPE_MESSAGE = 2;
    public static final int VIEW_TYPE_COUPON = 3;
    public static final int VIEW_TYPE_ORGNIZE = 4;

    private int viewType = VIEW_TYPE_NOMAL;
    private boolean needLogin = true;
    private MineItemDataBean dataBean;
    private boolean needMargin = false;
    private boolean show = true;
    /**
     * No constructor sets key, so it stays null until setKey is called.
     */
    private String key;


    public MineItemBean(int viewType) {
        this.viewType = viewType;
    }

    /**
     * viewType keeps VIEW_TYPE_NOMAL, and needMargin and show keep their defaults.
     */
    public MineItemBean(boolean needLogin, MineItemDataBean dataBean) {
        this.needLogin = needLogin;
        this.dataBean = dataBean;
    }

    public MineItemBean(MineItemDataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Leaves needLogin at true; pass show as false to build the row with show off from the start.
     */
    public MineItemBean(MineItemDataBean dataBean, boolean show) {
        this.dataBean = dataBean;
        this.show = show;
    }

    public MineItemBean(boolean needLogin, boolean needMargin, MineItemDataBean dataBean) {
        this.needLogin = needLogin;
        this.needMargin = needMargin;
        this.dataBean = dataBean;
    }

    public MineItemBean(int viewType, MineItemDataBean dataBean) {
        this.viewType = viewType;
        this.dataBean = dataBean;
    }

    public MineItemBean(int viewType, boolean needLogin, MineItemDataBean dataBean) {
        this.viewType = viewType;
        this.needLogin = needLogin;
        this.dataBean = dataBean;
    }

    public MineItemBean(int viewType, boolean needLogin, boolean needMargin, MineItemDataBean dataBean) {
        this.viewType = viewType;
        this.needLogin = needLogin;
        this.needMargin = needMargin;
        this.dataBean = dataBean;
    }

    /**
     * Sets every field except key; the other constructors fall back to the field defaults for
     * whatever they omit.
     */
    public MineItemBean(int viewType, boolean needLogin, boolean needMargin, MineItemDataBean dataBean, boolean show) {
        this.viewType = viewType;
        this.needLogin = needLogin;
        this.needMargin = needMargin;
        this.dataBean = dataBean;
        this.show = show;
    }

    public MineItemBean(boolean needLogin, MineItemDataBean dataBean, boolean show) {
        this.needLogin = needLogin;
        this.dataBean = dataBean;
        this.show = show;
    }

    public MineItemBean(boolean needLogin, boolean needMargin, MineItemDataBean dataBean, boolean show) {
        this.needLogin = needLogin;
        this.needMargin = needMargin;
        this.dataBean = dataBean;
        this.show = show;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public MineItemDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MineItemDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isNeedMargin() {
        return needMargin;
    }

    public void setNeedMargin(boolean needMargin) {
        this.needMargin = needMargin;
    }

    /**
     * True by default; only the constructors taking show, or setShow, change it.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
