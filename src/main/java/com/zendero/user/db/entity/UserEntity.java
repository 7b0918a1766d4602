/*
 * Carries one user's profile, session token, ids and a long run of integer and string flags in a
 * single mutable object. Values enter either through the 33-argument constructor, whose parameters
 * follow field declaration order, or through the no-argument constructor followed by setters.
 * Every setter shown stores its argument unchanged, with no range or null checks. Several fields
 * are public and also have accessors, so callers may use either path and both reach the same
 * field.
 */
package com.zendero.user.db.entity;

public class UserEntity {

    /**
     * The role constants are zero and the powers of two from 1 to 32, so each nonzero value sits
     * in its own bit. The shown code only stores role as a plain int and never tests it against
     * these values.
     */
    public static final int USER_ROLE_0 = 0;
    public static final int USER_ROLE_1 = 1;
    public static final int USER_ROLE_2 = 2;
    public static final int USER_ROLE_4 = 4;
    public static final int USER_ROLE_8 = 8;
    public static final int USER_ROLE_16 = 16;
    public static final int USER_ROLE_32 = 32;

    /**
     * id is a boxed Long, so it stays null until set, unlike the int flags, which start at 0 under
     * the no-argument constructor.
     */
    private Long id;
    /**
     * phone, name, token and the other public fields can be assigned directly without their
     * setters. Since the setters add no logic, both paths leave the same state.
     */
    public String phone;
    public String name;
    public String token;
    public String its_name;
    public String shop_id;
    public String company_id;
    public String logo;
    public String head_image;
    /**
     * role is a public int, and setRole accepts any int, so values other than the constants above
     * are stored as given.
     */
    public int role;
    private int work_meal;//是否允许点工作餐 1:是 0:否
    private int meal_pay;//是否是工作餐付款人 1:是 0:否
    private int cost_control;//限额设置 0：未设置，1：已设置
    public String user_id;//(接口返回新增)
    /**
     * A boxed Integer, so unlike the int flags it can hold null. Unboxing it into an int without a
     * null check throws a NullPointerException when it was never set.
     */
    public Integer customer_gender;// 客人性别(1:男;2:女)(接口返回新增) 后台seller用户才有
    public String customer_name;// 登录用户名称(接口返回新增) 后台seller用户才有
    private int or_plus;//是否允许平台加菜 1:允许；0:不允许
    private int source;//自定义来源,1:123 2::234
    /**
     * evaluate_num and integral are Strings rather than ints, so checks on them must compare text,
     * for example "0".equals(value), not numbers.
     */
    private String evaluate_num;//评价码 0:需要验证 1:不需要验证
    private String integral;//积分
    private int use_reimburse;//是否已经签过协议 1:签过 0:未签过
    private int pay_for_zhunshop;//某单位是否为准时店单位 1:不是 2:是
    private int sensationl;//是否加密进行传输 1:加密
    /**
     * The three ybz fields are also Strings, so their 0/1 values must be compared as text, while
     * the neighbouring flags are ints.
     */
    private String ybz_is_reimbursement;//是否是先报账 1：允许
    private String ybz_appointee_item;//选筛指定项目：0：不允许 1:允许
    private String ybz_three_item;//选筛三项：0：不允许 1:允许
    private int or_enclosure;//是否有锅  0:否 1:是
    private int or_zsz;//是否准时筑科技 0：否 1:是
    private int zsz_type;//是否准时筑科技机构或门店的一般员工 0：否 1:门店 2:机构
    private int is_estimate;//是否可评价 1:可以; 0:不可以
    private int budget_type;//预算控制类型 0：不控制；1：控制
    private int dept_card;//是否显示我的二维码 0:不显示；1:显示
    private int or_dept_qrcode;//是否需要再次扫描实体卡 0:否;1:是

    /**
     * Parameters follow field declaration order exactly, 33 in all. Long runs share a type: the
     * first nine are Long and Strings, and later comes a block of seven ints. Swapping two
     * neighbours therefore still compiles and silently puts values in the wrong fields.
     */
    public UserEntity(Long id, String phone, String name, String token, String its_name,
            String shop_id, String company_id, String logo, String head_image, int role,
            int work_meal, int meal_pay, int cost_control, String user_id,
            Integer customer_gender, String customer_name, int or_plus, int source,
            String evaluate_num, String integral, int use_reimburse, int pay_for_zhunshop,
            int sensationl, String ybz_is_reimbursement, String ybz_appointee_item,
            String ybz_three_item, int or_enclosure, int or_zsz, int zsz_type, int is_estimate,
            int budget_type, int dept_card, int or_dept_qrcode) {
        this.id = id;
        this.phone = phone;
        this.name = name;
        this.token = token;
        this.its_name = its_name;
        this.shop_id = shop_id;
        this.company_id = company_id;
        this.logo = logo;
        this.head_image = head_image;
        this.role = role;
        this.work_meal = work_meal;
        this.meal_pay = meal_pay;
        this.cost_control = cost_control;
        this.user_id = user_id;
        this.customer_gender = customer_gender;
        this.customer_name = customer_name;
        this.or_plus = or_plus;
        this.source = source;
        this.evaluate_num = evaluate_num;
        this.integral = integral;
        this.use_reimburse = use_reimburse;
        this.pay_for_zhunshop = pay_for_zhunshop;
        this.sensationl = sensationl;
        this.ybz_is_reimbursement = ybz_is_reimbursement;
        this.ybz_appointee_item = ybz_appointee_item;
        this.ybz_three_item = ybz_three_item;
        this.or_enclosure = or_enclosure;
        this.or_zsz = or_zsz;
        this.zsz_type = zsz_type;
        this.is_estimate = is_estimate;
        this.budget_type = budget_type;
        this.dept_card = dept_card;
        this.or_dept_qrcode = or_dept_qrcode;
    }

    /**
     * Leaves every reference field null and every int flag at 0, so a 0 read here cannot be told
     * apart from a 0 that was set deliberately.
     */
    public UserEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIts_name() {
        return this.its_name;
    }

    public void setIts_name(String its_name) {
        this.its_name = its_name;
    }

    public String getShop_id() {
        return this.shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getHead_image() {
        return this.head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }


    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the boxed value, which may be null, so callers should not unbox it straight into an
     * int.
     */
    public Integer getCustomer_gender() {
        return this.customer_gender;
    }

    public void setCustomer_gender(Integer customer_gender) {
        this.customer_gender = customer_gender;
    }

    public String getCustomer_name() {
        return this.customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getCost_control() {
        return cost_control;
    }

    public void setCost_control(int cost_control) {
        this.cost_control = cost_control;
    }

    public int getWork_meal() {
        return work_meal;
    }

    public void setWork_meal(int work_meal) {
        this.work_meal = work_meal;
    }

    public int getMeal_pay() {
        return meal_pay;
    }

    public void setMeal_pay(int meal_pay) {
        this.meal_pay = meal_pay;
    }

    /**
     * Returns the string form as stored, or null if nothing was set, because no default is
     * assigned.
     */
    public String getEvaluate_num() {
        return evaluate_num;
    }

    public void setEvaluate_num(String evaluate_num) {
        this.evaluate_num = evaluate_num;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getUse_reimburse() {
        return use_reimburse;
    }

    public void setUse_reimburse(int use_reimburse) {
        this.use_reimburse = use_reimburse;
    }

    public int getPay_for_zhunshop() {
        return pay_for_zhunshop;
    }

    public void setPay_for_zhunshop(int pay_for_zhunshop) {
        this.pay_for_zhunshop = pay_for_zhunshop;
    }

    public int getOr_plus() {
        return or_plus;
    }

    public void setOr_plus(int or_plus) {
        this.or_plus = or_plus;
    }

    public int getSensationl() {
        return sensationl;
    }

    public void setSensationl(int sensationl) {
        this.sensationl = sensationl;
    }

    /**
     * Returns the raw string, which may be null under the no-argument constructor, so compare it
     * with a constant on the left to avoid a NullPointerException.
     */
    public String getYbz_three_item() {
        return ybz_three_item;
    }

    public void setYbz_three_item(String ybz_three_item) {
        this.ybz_three_item = ybz_three_item;
    }

    public String getYbz_is_reimbursement() {
        return ybz_is_reimbursement;
    }

    public void setYbz_is_reimbursement(String ybz_is_reimbursement) {
        this.ybz_is_reimbursement = ybz_is_reimbursement;
    }

    public String getYbz_appointee_item() {
        return ybz_appointee_item;
    }

    public void setYbz_appointee_item(String ybz_appointee_item) {
        this.ybz_appointee_item = ybz_appointee_item;
    }

    public int getOr_enclosure() {
        return or_enclosure;
    }

    public void setOr_enclosure(int or_enclosure) {
        this.or_enclosure = or_enclosure;
    }

    public int getOr_zsz() {
        return or_zsz;
    }

    public void setOr_zsz(int or_zsz) {
        this.or_zsz = or_zsz;
    }

    public int getZsz_type() {
        return zsz_type;
    }

    public void setZsz_type(int zsz_type) {
        this.zsz_type = zsz_type;
    }

    public int getIs_estimate() {
        return is_estimate;
    }

    public void setIs_estimate(int is_estimate) {
        this.is_estimate = is_estimate;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public int getDept_card() {
        return dept_card;
    }

    public void setDept_card(int dept_card) {
        this.dept_card = dept_card;
    }

    public int getOr_dept_qrcode() {
        return or_dept_qrcode;
    }

    /**
     * Stores any int, including values outside the two listed for this field, exactly as given.
     */
    public void setOr_dept_qrcode(int or_dept_qrcode) {
        this.or_dept_qrcode = or_dept_qrcode;
    }
}
