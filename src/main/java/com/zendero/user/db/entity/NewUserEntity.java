/*
 * Holds the token values and the profile values of one logged-in user as plain mutable fields,
 * with no logic beyond storing and returning them. The values are filled either all at once
 * through the full constructor or one by one through the setters. The getters hand them back
 * unchanged.
 */
package com.zendero.user.db.entity;

/**
 * The logged-in user of the new login (OAuth token answer plus the user fields), one row per login.
 */
public class NewUserEntity {

    /**
     * Boxed, so an unset id stays null; the int fields below default to 0, so for them 0 cannot be
     * told apart from a value that was never set.
     */
    private Long id;
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * Stored as received, with no time of receipt kept beside it, so a caller that needs the
     * moment the token runs out must record when it got the value.
     */
    private int expires_in;
    private String scope;
    private int tenant_id;
    private String license;
    private int deptlabel;
    /**
     * A String, while tenant_id, user_id and dept_id are ints, so code copying ids between these
     * fields has to convert.
     */
    private String company_id;
    private int user_id;
    private String phone;
    private String companyname;
    private boolean active;
    private int deptType;
    private int dept_id;
    private String username;
    private String deptname;
    private String avatar;
    private String actualName;

    /**
     * Leaves every object field null, every int 0 and active false, so the setters must fill
     * whatever the caller needs.
     */
    public NewUserEntity() {
    }

    /**
     * Takes all twenty values positionally, in field order; many neighbours share a type (several
     * Strings, several ints), so swapping two arguments still compiles and stores the values in
     * the wrong fields.
     */
    public NewUserEntity(Long id, String access_token, String token_type, String refresh_token, int expires_in, String scope, int tenant_id, String license, int deptlabel, String company_id, int user_id, String phone, String companyname, boolean active, int deptType, int dept_id, String username, String deptname, String avatar, String actualName) {
        this.id = id;
        this.access_token = access_token;
        this.token_type = token_type;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
        this.scope = scope;
        this.tenant_id = tenant_id;
        this.license = license;
        this.deptlabel = deptlabel;
        this.company_id = company_id;
        this.user_id = user_id;
        this.phone = phone;
        this.companyname = companyname;
        this.active = active;
        this.deptType = deptType;
        this.dept_id = dept_id;
        this.username = username;
        this.deptname = deptname;
        this.avatar = avatar;
        this.actualName = actualName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(int tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getDeptlabel() {
        return deptlabel;
    }

    public void setDeptlabel(int deptlabel) {
        this.deptlabel = deptlabel;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * Named getActive rather than isActive, so code that looks this flag up by name must use
     * getActive.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getDeptType() {
        return deptType;
    }

    public void setDeptType(int deptType) {
        this.deptType = deptType;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }
}
