/*
 * Bundles parameters for one request: paging values, a target id, filter selections and UI flags
 * for whether to show a loading animation or an error. It carries two paging schemes side by side,
 * size/current and pageSize/pageNum, and this class does not choose between them.
 */
package com.zendero.user.bean;

import java.io.Serializable;

public class CommonRequestBean implements Serializable {

    /**
     * Defaults to 10 rows. current starts at 0, so callers whose pages count from 1 must set it.
     */
    private int size = 10;//默认10条
    private int current;//第几页
    private int type;
    private String data;
    /**
     * data and dataString are two independent strings, and nothing here copies one into the other.
     */
    private String dataString;
    private String id;
    /**
     * Holds a whole settings object, so one request can carry it along with the other parameters.
     */
    private WithdrawSettingsEntity withdrawSettingsEntity;


    /**
     * Status travels as a String here, unlike the int type field.
     */
    private String status;
    private boolean showLoading;// 是否展示加载动画

    /**
     * shopWindowId and actFlag have their accessors placed between their declarations; actFlag
     * defaults to 0 when never set.
     */
    private String shopWindowId;

    public String getShopWindowId() {
        return shopWindowId;
    }

    public void setShopWindowId(String shopWindowId) {
        this.shopWindowId = shopWindowId;
    }

    public int getActFlag() {
        return actFlag;
    }

    public void setActFlag(int actFlag) {
        this.actFlag = actFlag;
    }

    private int actFlag;

    private boolean showError;// 是否展示错误

    /**
     * A second page-size default, also 10, kept separate from size, so changing one leaves the
     * other at its own value.
     */
    private int pageSize = 10;//默认10条
    private int pageNum;//第几页

    /**
     * Four selections share the ReflistBean type. Each slot is set and read on its own, and all
     * start as null.
     */
    private ApplyDataEntity.ProjectName.ReflistBean project;
    private ApplyDataEntity.ProjectName.ReflistBean projectInCome;
    private ApplyDataEntity.ProjectName.ReflistBean projectDepartment;
    private ApplyDataEntity.ProjectName.ReflistBean businessUse;


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public ApplyDataEntity.ProjectName.ReflistBean getProject() {
        return project;
    }

    public void setProject(ApplyDataEntity.ProjectName.ReflistBean project) {
        this.project = project;
    }

    public ApplyDataEntity.ProjectName.ReflistBean getProjectInCome() {
        return projectInCome;
    }

    public void setProjectInCome(ApplyDataEntity.ProjectName.ReflistBean projectInCome) {
        this.projectInCome = projectInCome;
    }

    public ApplyDataEntity.ProjectName.ReflistBean getProjectDepartment() {
        return projectDepartment;
    }

    public void setProjectDepartment(ApplyDataEntity.ProjectName.ReflistBean projectDepartment) {
        this.projectDepartment = projectDepartment;
    }

    public ApplyDataEntity.ProjectName.ReflistBean getBusinessUse() {
        return businessUse;
    }

    public void setBusinessUse(ApplyDataEntity.ProjectName.ReflistBean businessUse) {
        this.businessUse = businessUse;
    }

    /**
     * Sets only id. Every other field keeps its default, including the page sizes of 10 from the
     * initializers.
     */
    public CommonRequestBean(String id) {
        super();
        this.id = id;
    }

    /**
     * The field initializers still run here, so size and pageSize are 10 in this case too.
     */
    public CommonRequestBean() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public WithdrawSettingsEntity getWithdrawSettingsEntity() {
        return withdrawSettingsEntity;
    }

    public void setWithdrawSettingsEntity(WithdrawSettingsEntity withdrawSettingsEntity) {
        this.withdrawSettingsEntity = withdrawSettingsEntity;
    }
}
