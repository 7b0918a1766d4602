/*
 * Gathers the data of one scheduled booking: shop and seat choice, customer contact, dinner time
 * window, party size, budget, invoice, reason, dishes, project references, table count, ticket and
 * remark. All fields are private and reached through getter and setter pairs with no checks,
 * copies or derived values, so the object holds exactly what callers put in. As a Serializable
 * type it can be passed whole, but that succeeds only when the MenuEntity list and the four
 * ReflistBean references also hold serializable objects.
 */
package com.zendero.user.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduledEntity implements Serializable{

    /**
     * Identifiers are kept as strings, and nothing here checks that they are present or well
     * formed.
     */
    private String apply_id;
    private String shop_id;
    private String customer_name;
    /**
     * Boxed Integer, so gender can be null when not given; callers that unbox it must check first.
     */
    private Integer customer_gender;
    private String customer_phone;
    /**
     * Begin and end times are held as text, and nothing here checks that begin comes before end.
     */
    private String dinner_time_begin;
    private String dinner_time_end;
    /**
     * Party size is stored as text, not a number.
     */
    private String appointment_num;
    /**
     * budget_type_id and invoice_id are held as plain string references with no lookup here.
     */
    private String budget_type_id;
    private String invoice_id;
    private String appointment;
    private String reason;
    private String seat_id;
    private String amount;
    /**
     * getDishList returns this same list, not a copy, so edits made through the returned list
     * change the stored one.
     */
    private List<MenuEntity> dishList;



    private String shopName;
    private String seatInfor;
    private String room  ;//包厢
    private String accept_hall ;
    /**
     * All four project references share one type, so the setter chosen decides which role a value
     * plays; mixing them up does not fail at compile time.
     */
    private ApplyDataEntity.ProjectName.ReflistBean project;//普通项目
    private ApplyDataEntity.ProjectName.ReflistBean projectInCome;//收入项目
    private ApplyDataEntity.ProjectName.ReflistBean projectDepartment;//大学的院系
    private ApplyDataEntity.ProjectName.ReflistBean businessUse;//商务项目的用途
    private String table_num;	//  餐桌数量
    private String ticket_id;	//	券id
    /**
     * A primitive int, so an unset order type reads 0 rather than null, unlike customer_gender.
     */
    private int order_type;
    private String remark;


    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<MenuEntity> getDishList() {
        return dishList;
    }

    /**
     * Stores the given list reference itself, so later changes made by the caller show through
     * getDishList.
     */
    public void setDishList(List<MenuEntity> dishList) {
        this.dishList = dishList;
    }

    public String getSeat_id() {
        return seat_id;
    }

    public void setSeat_id(String seat_id) {
        this.seat_id = seat_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }



    public String getDinner_time_end() {
        return dinner_time_end;
    }

    public void setDinner_time_end(String dinner_time_end) {
        this.dinner_time_end = dinner_time_end;
    }

    public String getDinner_time_begin() {
        return dinner_time_begin;
    }

    public void setDinner_time_begin(String dinner_time_begin) {
        this.dinner_time_begin = dinner_time_begin;
    }

    public String getAppointment_num() {
        return appointment_num;
    }

    public void setAppointment_num(String appointment_num) {
        this.appointment_num = appointment_num;
    }


    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public Integer getCustomer_gender() {
        return customer_gender;
    }

    public void setCustomer_gender(Integer customer_gender) {
        this.customer_gender = customer_gender;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
    public String getAccept_hall() {
        return accept_hall;
    }

    public void setAccept_hall(String accept_hall) {
        this.accept_hall = accept_hall;
    }
    public String getSeatInfor() {
        return seatInfor;
    }

    public void setSeatInfor(String seatInfor) {
        this.seatInfor = seatInfor;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ApplyDataEntity.ProjectName.ReflistBean getProject() {
        return project;
    }

    /**
     * Each project setter replaces the reference outright; passing null clears it.
     */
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
     * Returns the amount exactly as stored, with no formatting of the money text.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     * table_num is text even though it holds a count, so arithmetic needs a parse first.
     */
    public String getTable_num() {
        return table_num;
    }

    public void setTable_num(String table_num) {
        this.table_num = table_num;
    }

    public String getBudget_type_id() {
        return budget_type_id;
    }

    public void setBudget_type_id(String budget_type_id) {
        this.budget_type_id = budget_type_id;
    }
}
