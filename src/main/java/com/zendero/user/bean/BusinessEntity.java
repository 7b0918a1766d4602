/*
 * Models one shop as delivered by the server, plus client-side state for ordering from it. Server
 * fields are mostly private with getter/setter pairs, and a few are public fields. The section
 * after encryption holds values the client fills in, such as the menu list, a reorder entity and a
 * computed total, and those three are marked so fastjson leaves them out of serialized output.
 * Nested ShopImagesBean carries one image row of shop_images.
 */
package com.zendero.user.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 店铺详情
 */
public class BusinessEntity implements Serializable {
    /**
     * Kept as text; reading it through getAverage_spend normalises the number format.
     */
    private String average_spend;//平均消费金额
    /**
     * Discount stays as text, and unlike average_spend it has no normalising getter.
     */
    private String discount;//手续费折扣
    private String shop_count;
    private String last_address;
    /**
     * Integer flags such as this one, status, room_status, wifi and parking default to 0 when
     * never set, so a 0 cannot be told apart from a missing value.
     */
    private int shop_collect;//是否收藏
    /**
     * Three start/end pairs stored as independent strings; nothing here checks that each start has
     * a matching end or parses them as times.
     */
    private String accept_start_one;
    private String accept_start_two;
    private String accept_start_three;
    private String accept_end_one;
    private String accept_end_two;
    private String accept_end_three;

    private String introduce;
    /**
     * business_status is a separate field from status below, and this class does not relate the
     * two.
     */
    private int business_status;

    private int work_meal_shop;
    private String introduce_new;
    private String business_type;//预约类型
    /**
     * business_id and id are distinct identifiers kept side by side, and neither is derived from
     * the other here.
     */
    private String business_id;
    private String id;
    /**
     * Public unlike its neighbours, so it can be read directly as well as through getName/setName.
     */
    public String name;
    private String area_id;
    private String logo;
    private String city_id;
    private String address;
    /**
     * Coordinates stay as strings, so map or distance code must parse them first.
     */
    private String latitude;
    private String longitude;
    private String principal_name;//联系人姓名(负责人)
    private String principal_phone;//联系方式(负责人电话)
    private String shop_phone;// 联系电话(商户电话)
    private String business_time;//营业时间
    /**
     * repast_styles and repast_styles_list (and likewise dish_styles and its list) are separate
     * fields. No code here derives one from the other, so each must be set on its own.
     */
    private String repast_styles;//  餐饮分类
    private List<String> repast_styles_list;
    private String dish_styles;//菜品风格
    private List<String> dish_styles_list;
    private int status;//营业状态

    private int room_status;// 是否有包间
    private int wifi;//是否有 wifi
    private int parking;//是否有停车场
    private String warning;// 提示信息

    private String is_zsz;
    private String is_vip;
    private int use_room_status;//是否有可用包间（包间状态）

    /**
     * standard_status and mini_status are integer flags that go with the standard text and the
     * mini_number count. The pairing exists only by name, and nothing here enforces it.
     */
    private int standard_status;//是否有标准
    private int mini_status;//是否有打包
    private String standard;//标准
    private int mini_number;//打包份数

    private int order_dishes;// 月订单

    /**
     * Plain integer code with no mapping in this class.
     */
    private int shop_type;

    /**
     * These accessors appear before the field they use. Java resolves fields regardless of
     * declaration order, so moving the field changes nothing.
     */
    public int getEncryption() {
        return encryption;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    private int encryption;

    // --------------------------------------------以下是非接口相关字段
    public boolean order_now;// 是否是立即预约
    /**
     * order_now above and this field are public and not annotated, so fastjson includes both in
     * serialized output, unlike the annotated fields that follow.
     */
    public String shop_seat;//选择的桌台
    /**
     * serialize = false only drops the field from fastjson output. The field is not transient, so
     * Java serialization of this Serializable class still tries to write it.
     */
    @JSONField(serialize = false)// 不会序列化此字段
    private ArrayList<MenuEntity> menuList;// 当前店铺的菜单列表
    /**
     * Excluded from fastjson output just like menuList.
     */
    @JSONField(serialize = false)
    private OrderComeAgainEntity orderComeAgainEntity;
    // 当前店铺总金额的额外字段
    @JSONField(serialize = false)
    private Double menuSumPrice;

    /**
     * List of image rows. It is null rather than empty until set, so callers check it before
     * iterating.
     */
    private List<ShopImagesBean> shop_images;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;// 当前店铺的上次订单

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this shop's
     * menu.
     */
    public ArrayList<MenuEntity> getMenuList() {
        return menuList;
    }

    public void setMenuList(ArrayList<MenuEntity> menuList) {
        this.menuList = menuList;
    }

    public OrderComeAgainEntity getOrderComeAgainEntity() {
        return orderComeAgainEntity;
    }

    public void setOrderComeAgainEntity(OrderComeAgainEntity orderComeAgainEntity) {
        this.orderComeAgainEntity = orderComeAgainEntity;
    }

    public String getAverage_spend() {
        // Parses through BigDecimal so exponent forms print plainly: "8.5E+1" becomes "85". Null
        // passes through unchanged, while an empty or non-numeric string throws
        // NumberFormatException.
        return average_spend != null ? new BigDecimal(average_spend).toPlainString() : average_spend;
    }

    public int getOrder_dishes() {
        return order_dishes;
    }

    public void setOrder_dishes(int order_dishes) {
        this.order_dishes = order_dishes;
    }

    public void setAverage_spend(String average_spend) {
        this.average_spend = average_spend;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getShop_count() {
        return shop_count;
    }

    public void setShop_count(String shop_count) {
        this.shop_count = shop_count;
    }

    public String getLast_address() {
        return last_address;
    }

    public void setLast_address(String last_address) {
        this.last_address = last_address;
    }

    public String getAccept_start_one() {
        return accept_start_one;
    }

    public void setAccept_start_one(String accept_start_one) {
        this.accept_start_one = accept_start_one;
    }

    public String getAccept_start_two() {
        return accept_start_two;
    }

    public void setAccept_start_two(String accept_start_two) {
        this.accept_start_two = accept_start_two;
    }

    public String getAccept_start_three() {
        return accept_start_three;
    }

    public void setAccept_start_three(String accept_start_three) {
        this.accept_start_three = accept_start_three;
    }

    public String getAccept_end_one() {
        return accept_end_one;
    }

    public void setAccept_end_one(String accept_end_one) {
        this.accept_end_one = accept_end_one;
    }

    public String getAccept_end_two() {
        return accept_end_two;
    }

    public void setAccept_end_two(String accept_end_two) {
        this.accept_end_two = accept_end_two;
    }

    public String getAccept_end_three() {
        return accept_end_three;
    }

    public void setAccept_end_three(String accept_end_three) {
        this.accept_end_three = accept_end_three;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRoom_status() {
        return room_status;
    }

    public void setRoom_status(int room_status) {
        this.room_status = room_status;
    }

    public int getWifi() {
        return wifi;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    public int getParking() {
        return parking;
    }

    public void setParking(int parking) {
        this.parking = parking;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRepast_styles() {
        return repast_styles;
    }

    public void setRepast_styles(String repast_styles) {
        this.repast_styles = repast_styles;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPrincipal_name() {
        return principal_name;
    }

    public void setPrincipal_name(String principal_name) {
        this.principal_name = principal_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDish_styles() {
        return dish_styles;
    }

    public void setDish_styles(String dish_styles) {
        this.dish_styles = dish_styles;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public String getPrincipal_phone() {
        return principal_phone;
    }

    public void setPrincipal_phone(String principal_phone) {
        this.principal_phone = principal_phone;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returned as stored, so the caller shares the same list instance with this object.
     */
    public List<String> getRepast_styles_list() {
        return repast_styles_list;
    }

    public void setRepast_styles_list(List<String> repast_styles_list) {
        this.repast_styles_list = repast_styles_list;
    }

    public List<String> getDish_styles_list() {
        return dish_styles_list;
    }

    public void setDish_styles_list(List<String> dish_styles_list) {
        this.dish_styles_list = dish_styles_list;
    }

    public List<ShopImagesBean> getShop_images() {
        return shop_images;
    }

    public void setShop_images(List<ShopImagesBean> shop_images) {
        this.shop_images = shop_images;
    }

    /**
     * Serializable so that a BusinessEntity holding shop_images can still go through Java
     * serialization. Each row links an image URL to its shop by shop_id.
     */
    public static class ShopImagesBean implements Serializable {
        public String id;
        public String shop_id;
        public String image_url;
    }

    /**
     * Returns the seat text the client chose; it stays null until setShop_seat or a direct
     * assignment sets it.
     */
    public String getShop_seat() {
        return shop_seat;
    }

    public void setShop_seat(String shop_seat) {
        this.shop_seat = shop_seat;
    }

    public static class ShopSeatBean {
        private String id;
        private String shop_id;
        private String seat;

    }

    public int getUse_room_status() {
        return use_room_status;
    }

    public void setUse_room_status(int use_room_status) {
        this.use_room_status = use_room_status;
    }

    public int getStandard_status() {
        return standard_status;
    }

    public void setStandard_status(int standard_status) {
        this.standard_status = standard_status;
    }

    public int getMini_status() {
        return mini_status;
    }

    public void setMini_status(int mini_status) {
        this.mini_status = mini_status;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public int getMini_number() {
        return mini_number;
    }

    public void setMini_number(int mini_number) {
        this.mini_number = mini_number;
    }

    public int getShop_collect() {
        return shop_collect;
    }

    public void setShop_collect(int shop_collect) {
        this.shop_collect = shop_collect;
    }

    public int getShop_type() {
        return shop_type;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public int getWork_meal_shop() {
        return work_meal_shop;
    }

    public void setWork_meal_shop(int work_meal_shop) {
        this.work_meal_shop = work_meal_shop;
    }

    public String getIntroduce_new() {
        return introduce_new;
    }

    public void setIntroduce_new(String introduce_new) {
        this.introduce_new = introduce_new;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * A boxed Double, so it returns null until setMenuSumPrice is called, and unboxing it into a
     * double before then throws NullPointerException.
     */
    public Double getMenuSumPrice() {
        return menuSumPrice;
    }

    public void setMenuSumPrice(Double menuSumPrice) {
        this.menuSumPrice = menuSumPrice;
    }

    /**
     * is_zsz and is_vip are strings, not booleans, so comparisons must match the exact text that
     * was stored.
     */
    public String getIs_zsz() {
        return is_zsz;
    }

    public void setIs_zsz(String is_zsz) {
        this.is_zsz = is_zsz;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }
}
