/*
 * Stand-in for the catering server's api/v1 paths that the old (ui.*) screens call: a booking's times, party sizes,
 * seats, reasons and project items, favourite and similar shops, error reports, invoice titles, the withdraw
 * configuration and withdraws, the company balance, flows and budget, applications on an order, the old menu for
 * 点菜, an order's table number, offline payment, coupon and pay result, the restaurant's request to collect, the
 * user's evaluations, points, department card, PLUS membership and names, reimbursements, red envelopes, the old
 * home's shop lists, search, map and hot words, the company's settings for the old screens, the old code payment's
 * order, the old login's image check, invoice page addresses, new department cards and their members to choose.
 * It answers from CateringApi's data and state (users, shops, orders, company) and keeps
 * what the app sends in memory (on the user, the order or its own lists), as the rest of the stand-in does.
 * Registered by CateringApi; part of BackendStub.
 */
package com.zendero.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zendero.stub.BackendStub.Call;
import com.zendero.stub.BackendStub.Fail;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

final class OldApi {

    private static final String[] DINNER_TYPES = {"公司用餐", "个人用餐", "工作餐"};

    private final CateringApi api;
    private final List<JSONObject> invoices = new ArrayList<>();
    private final List<JSONObject> companyFlows;
    private final List<JSONObject> redEnvelopes;
    private final List<JSONObject> points;
    private final java.util.Map<String, String> imageCodes = new java.util.concurrent.ConcurrentHashMap<>();

    OldApi(BackendStub stub, CateringApi api, JSONObject data) {
        this.api = api;
        companyFlows = CateringApi.list(data, "companyFlows");
        for (JSONObject f : companyFlows) {
            f.put("time", CateringApi.TIME.format(LocalDateTime.now().minusDays(f.getIntValue("daysAgo"))));
        }
        redEnvelopes = CateringApi.list(data, "redEnvelopes");
        points = CateringApi.list(data, "points");
        for (JSONObject p : points) {
            p.put("time", CateringApi.TIME.format(LocalDateTime.now().minusDays(p.getIntValue("daysAgo"))));
        }
        // the user's points (app.json): their sum and rows, newest first, as the old Mine's 我的积分 pages them
        stub.route("api/v1/intrgral/getUserIntegral", true, c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : points) {
                if (p.getLongValue("userId") == c.user.getLongValue("id")) {
                    JSONObject o = new JSONObject();
                    o.put("id", p.getString("id"));
                    o.put("deal_name", p.getString("name"));
                    o.put("integral", p.getString("integral"));
                    o.put("create_time", CateringApi.millis(p.getString("time")));
                    rows.add(0, o);
                }
            }
            JSONObject o = new JSONObject();
            o.put("integral", String.valueOf(points(c.user)));
            o.put("list", records(rows, c.i("current", 1), c.i("size", 10)));
            return o;
        });
        // a withdraw: taken from the user's balance (a flow of the personal account) and kept on the user
        stub.route("api/v1/userAccount/createUserWithdraw", true, c -> {
            if (c.d("amount") <= 0) {
                throw new Fail("提现金额不能为零");
            }
            CateringApi.debit(c.user, "balance", c.d("amount"), "个人账户");
            api.addFlow(c.user, "current", 1, c.d("amount"), c.user.getDoubleValue("balance"), "提现", null);
            if (!c.user.containsKey("withdrawals")) {
                c.user.put("withdrawals", new JSONArray());
            }
            JSONObject w = withdrawConfig(c, String.valueOf(api.nextId()));
            w.put("amount", CateringApi.money(c.d("amount")).toPlainString());
            c.user.getJSONArray("withdrawals").add(w);
            return "true";
        });
        // red envelopes waiting for the user: the first unopened one, opening it, how many are left
        stub.route("api/v1/user/getUserCoupon", true, c -> envelopes(c).isEmpty() ? new JSONObject() : envelope(envelopes(c).get(0)));
        stub.route("api/v1/user/sendRebateAmount", true, c -> {
            for (JSONObject r : envelopes(c)) {
                if (r.getString("couponId").equals(c.s("coupon_id"))) {
                    r.put("opened", true);
                    return envelope(r);
                }
            }
            throw new Fail("红包已领取");
        });
        stub.route("api/v1/userCoupon/getUserCouponNum", true, c -> String.valueOf(envelopes(c).size()));
        // a booking's times (half hours within the shop's business time), party sizes and seats
        stub.route("api/v1/shop/getAppointmentTime", true, c -> {
            String[] hours = api.shop(c.s("shop_id")).getString("businessTime").split("-");
            JSONArray a = new JSONArray();
            for (LocalTime t = LocalTime.parse(hours[0]); !t.isAfter(LocalTime.parse(hours[1])); t = t.plusMinutes(30)) {
                a.add(t.toString());
            }
            return a;
        });
        stub.route("api/v1/num/getPersonNum", true, c -> data.getJSONArray("personNums"));
        stub.route("api/v1/shop/getShopSeatInfo", true, c -> api.shop(c.s("shop_id")).getJSONArray("seats"));
        // favourite shops, kept on the user
        stub.route("api/v1/shopCollect/createShopCollect", true, c -> {
            api.shop(c.s("shop_id"));
            if (!collects(c).contains(c.s("shop_id"))) {
                collects(c).add(c.s("shop_id"));
            }
            return "收藏成功";
        });
        stub.route("api/v1/shopCollect/deleteShopCollect", true, c -> {
            collects(c).remove(c.s("shop_id"));
            return "取消收藏成功";
        });
        stub.route("api/v1/shopCollect/getShopCollectList", true, c -> {
            List<JSONObject> shops = new ArrayList<>();
            for (Object id : collects(c)) {
                shops.add(restaurant(api.shop((String) id)));
            }
            return records(shops, c.i("page_num", 1), c.i("page_size", 10));
        });
        stub.route("api/v1/shop/getShopInfo", true, c -> {
            JSONObject o = api.oldShop(api.shop(c.s("shop_id")));
            o.put("shop_collect", collects(c).contains(c.s("shop_id")) ? 1 : 0);
            o.put("order_dishes", api.shop(c.s("shop_id")).getIntValue("orderDishes"));
            return o;
        });
        // invoice titles: the user's own, saved here; the company's from the data
        stub.route("api/v1/invoice/getInvoiceInformationByUserId", true, c -> invoicesOf(c));
        stub.route("api/v1/invoice/saveInvoiceInformation", true, this::saveInvoice);
        stub.route("api/v1/invoice/saveUserInvoiceInformation", true, this::saveInvoice);
        stub.route("api/v1/invoice/updateInvoiceDefault", true, c -> {
            JSONObject chosen = invoice(c);
            for (JSONObject i : invoicesOf(c)) {
                if (c.i("whether_default", 0) == 1) {
                    i.put("whether_default", 0);
                }
            }
            chosen.put("whether_default", c.i("whether_default", 0));
            return "true";
        });
        stub.route("api/v1/invoice/deleteById", true, c -> {
            invoices.remove(invoice(c));
            return "true";
        });
        stub.route("api/v1/company/getCompanyInvoinceInformation", true, c -> {
            JSONObject o = new JSONObject();
            o.put("id", api.company.getString("id"));
            o.put("company_id", api.company.getString("id"));
            o.put("title", api.company.getString("name"));
            o.put("taxpayer_id", api.company.getString("taxpayerId"));
            o.put("address", api.company.getString("address"));
            o.put("type", 0);
            return o;
        });
        // the withdraw configuration, kept on the user
        stub.route("api/v1/sensation/getWithdrawConfig", true, c -> {
            JSONObject conf = c.user.getJSONObject("withdrawConfig");
            return conf != null ? conf : new JSONObject();
        });
        stub.route("api/v1/sensation/insertWithdrawConfig", true, c -> {
            if (c.user.containsKey("withdrawConfig")) {
                throw new Fail("提现账户已设置");
            }
            c.user.put("withdrawConfig", withdrawConfig(c, String.valueOf(api.nextId())));
            return "true";
        });
        stub.route("api/v1/sensation/updateWithdrawConfig", true, c -> {
            JSONObject conf = c.user.getJSONObject("withdrawConfig");
            if (conf == null || !conf.getString("id").equals(c.s("id"))) {
                throw new Fail("提现账户不存在");
            }
            c.user.put("withdrawConfig", withdrawConfig(c, c.s("id")));
            return "true";
        });
        // the company's balance, budget and flows (company.json)
        stub.route("api/v1/companyAccount/getCompanyBalance", true, c -> {
            JSONObject o = new JSONObject();
            o.put("company_balance", CateringApi.money(api.company.getDoubleValue("balance")).toPlainString());
            o.put("month_budget", CateringApi.money(api.company.getDoubleValue("monthBudget")).toPlainString());
            o.put("once_spend", CateringApi.money(api.company.getDoubleValue("onceSpend")).toPlainString());
            o.put("daily_spend", CateringApi.money(api.company.getDoubleValue("dailySpend")).toPlainString());
            o.put("user_budgets", api.company.getJSONArray("budgets"));
            return o;
        });
        stub.route("api/v1/company/getCompanyAccountFlowList", true, c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : companyFlows) {
                JSONObject o = new JSONObject();
                o.put("id", f.getString("id"));
                o.put("name", f.getString("name"));
                o.put("money", CateringApi.money(f.getDoubleValue("amount")).toPlainString());
                o.put("type_name", f.getString("typeName"));
                o.put("pay_time", CateringApi.millis(f.getString("time")));
                rows.add(o);
            }
            JSONObject o = new JSONObject();
            o.put("amount", CateringApi.money(api.company.getDoubleValue("balance")).toPlainString());
            o.put("margin", CateringApi.money(api.company.getDoubleValue("margin")).toPlainString());
            o.put("list", records(rows, c.i("page_num", 1), c.i("page_size", 10)));
            return o;
        });
        stub.route("api/v1/company/getCompanyAccountFlowById", true, c -> {
            for (JSONObject f : companyFlows) {
                if (f.getString("id").equals(c.s("id"))) {
                    JSONObject o = new JSONObject();
                    o.put("amount", CateringApi.money(f.getDoubleValue("amount")).toPlainString());
                    o.put("create_time", CateringApi.millis(f.getString("time")));
                    o.put("deal_type", f.getString("typeName"));
                    o.put("pay_type", "企业余额");
                    o.put("trade_no", "CF" + f.getString("id"));
                    o.put("user", f.getString("user"));
                    o.put("shop_name", f.getString("name"));
                    return o;
                }
            }
            throw new Fail("流水不存在");
        });
        // applications on the user's orders (api/v1/apply/saveApplyOrder makes them)
        stub.route("api/v1/applyOrder/getAppApplyOrderList", true, c -> applications(c));
        stub.route("api/v1/applyOrder/getAppApplyOrderListPage", true, c -> {
            List<JSONObject> all = applications(c);
            int size = c.i("page_count", 10);
            JSONObject o = new JSONObject();
            o.put("list", records(all, c.i("page_num", 1), size));
            o.put("totalRecord", String.valueOf(all.size()));
            o.put("totalPageCount", String.valueOf((all.size() + size - 1) / size));
            return o;
        });
        stub.route("api/v1/applyOrder/getOrderApplyOrder", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            JSONObject o = new JSONObject();
            o.put("project_name", order.getString("applyCause"));
            o.put("expense_dept_name", api.dept(c.user).getString("name"));
            return o;
        });
        stub.route("api/v1/applyOrder/closeApplyOrder", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            if (!order.containsKey("applyId")) {
                throw new Fail("该订单没有申请");
            }
            order.put("applyStatus", 3);
            return "true";
        });
        // the old menu for 点菜: the shop's first window's dishes by type, with the order's counts
        stub.route("api/v1/menu/getMenuListByShop", true, this::menu);
        stub.route("api/v1/menu/updateOrderMenu", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            JSONArray dishes = new JSONArray();
            for (Object x : JSON.parseArray(c.s("order_menu"))) {
                JSONObject m = (JSONObject) x;
                for (Object y : ((JSONObject) api.shop(order.getString("shopId")).getJSONArray("windows").get(0)).getJSONArray("dishes")) {
                    if (((JSONObject) y).getString("id").equals(m.getString("menu_id")) && m.getIntValue("num") > 0) {
                        JSONObject d = new JSONObject();
                        d.put("dishId", m.getString("menu_id"));
                        d.put("type", ((JSONObject) y).getString("type"));
                        d.put("num", m.getIntValue("num"));
                        dishes.add(d);
                    }
                }
            }
            order.put("dishes", dishes);
            api.completeOrder(order);
            return "true";
        });
        // the user's evaluations (order/ctnevaluate/save makes them), as the old Mine's 我的评价 lists them
        stub.route("api/v1/evaluate/getUserEvaluateList", true, c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : api.evaluations) {
                if (e.getLongValue("userId") == c.user.getLongValue("id")) {
                    JSONObject order = api.myOrder(c, e.getString("orderId"));
                    JSONObject o = new JSONObject();
                    o.put("user_name", c.user.getString("actualName"));
                    o.put("head_image", c.user.getString("avatar"));
                    o.put("score", e.getString("score"));
                    o.put("content", e.getString("content"));
                    o.put("create_time", CateringApi.millis(e.getString("createTime")));
                    o.put("shop_id", order.getString("shopId"));
                    o.put("shop_name", order.getString("shopName"));
                    o.put("logo", order.getString("logo"));
                    rows.add(o);
                }
            }
            int size = c.i("page_size", 10);
            JSONObject o = new JSONObject();
            o.put("list", records(rows, c.i("page_num", 1), size));
            o.put("pageNum", c.i("page_num", 1));
            o.put("totalRecord", rows.size());
            o.put("totalPageCount", (rows.size() + size - 1) / size);
            return o;
        });
        // a shop's wrong details the user reports (ACT_ErrorReport), kept on the shop
        stub.route("api/v1/recommendShop/createErrorShop", true, c -> {
            JSONObject shop = api.shop(c.s("shop_id"));
            if (!shop.containsKey("errorReports")) {
                shop.put("errorReports", new JSONArray());
            }
            JSONObject r = new JSONObject();
            r.put("userId", c.user.getLongValue("id"));
            r.put("errorType", c.s("error_type"));
            r.put("remark", c.s("remark"));
            shop.getJSONArray("errorReports").add(r);
            return "true";
        });
        // the number to call the restaurant of the user's order by
        stub.route("api/v1/callout/setCallOutPhone", true, c -> {
            JSONObject o = new JSONObject();
            o.put("phone", api.oldShop(api.shop(api.myOrder(c, c.s("order_id")).getString("shopId"))).getString("shop_phone"));
            return o;
        });
        // the table number an old order asks to pay at, kept on the order (the order stays unpaid)
        stub.route("api/v1/order/updatePayStatus", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            order.put("tableNum", c.s("table_num"));
            order.put("payStatus", c.i("pay_status", 0));
            JSONObject o = new JSONObject();
            o.put("pay_status", order.getIntValue("payStatus"));
            return o;
        });
        // an offline payment's receipt images and amount, kept on the order for the restaurant to confirm (unpaid here)
        stub.route("api/v1/order/linePay", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            order.put("linePayMoney", CateringApi.money(c.d("order_money")).toPlainString());
            order.put("linePayImages", c.s("image_urls"));
            return "true";
        });
        // the pay result page's order, by its number
        stub.route("api/v1/order/getByOrderSerial", true, c -> {
            for (JSONObject order : api.ordersOf(c.user)) {
                if (order.getString("orderNo").equals(c.s("order_serial"))) {
                    JSONObject o = new JSONObject();
                    o.put("id", order.getString("id"));
                    o.put("order_money", CateringApi.money(order.getDoubleValue("orderMoney")).toPlainString());
                    o.put("pay_money", CateringApi.money(order.getDoubleValue("payMoney")).toPlainString());
                    o.put("privilege_amount", CateringApi.money(order.getDoubleValue("discountMoney")).toPlainString());
                    o.put("pay_type_id", order.getString("payTypeId"));
                    o.put("pay_type_name", order.getString("payName"));
                    o.put("shop_name", order.getString("shopName"));
                    return o;
                }
            }
            throw new Fail("订单不存在");
        });
        // "order again": the earlier booking's party size, seat and remark
        stub.route("api/v1/order/getOneMoreNote", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            JSONObject o = new JSONObject();
            o.put("appointment_num", order.getString("persons"));
            o.put("remark", order.getString("remark"));
            o.put("seat_id", order.getString("seatId"));
            o.put("seat_name", order.containsKey("seatId") ? seatName(api.shop(order.getString("shopId")), order.getString("seatId")) : null);
            return o;
        });
        // the old coupon picker: the user's unused coupons (accounts.json) the order's amount reaches
        List<JSONObject> coupons = CateringApi.list(data, "coupons");
        List<JSONObject> userCoupons = CateringApi.list(data, "userCoupons");
        stub.route("api/v1/ticket/getUserTicketByOrder", true, c -> {
            JSONArray a = new JSONArray();
            for (JSONObject uc : userCoupons) {
                for (JSONObject cp : coupons) {
                    if (uc.getLongValue("userId") == c.user.getLongValue("id") && uc.getIntValue("status") == 0
                            && cp.getString("couponId").equals(uc.getString("couponId")) && c.d("order_amount") >= cp.getDoubleValue("minMoney")) {
                        JSONObject o = new JSONObject();
                        o.put("id", uc.getString("userCouponId"));
                        o.put("name", cp.getString("name"));
                        o.put("ticket_type", cp.getDoubleValue("minMoney") > 0 ? 1 : 0);
                        o.put("amount", CateringApi.money(cp.getDoubleValue("reduceMoney")).toPlainString());
                        o.put("man_amount", CateringApi.money(cp.getDoubleValue("minMoney")).toPlainString());
                        o.put("valid_time", CateringApi.millis(cp.getString("validityEndTime")));
                        o.put("status", 0);
                        a.add(o);
                    }
                }
            }
            return a;
        });
        // the coupon chosen for an old order (none when the id is empty), kept on the order with what is left to pay
        stub.route("api/v1/order/updateOrDelTicket", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            double ticket = 0;
            for (JSONObject uc : userCoupons) {
                if (uc.getLongValue("userId") == c.user.getLongValue("id") && uc.getString("userCouponId").equals(c.s("user_ticket_id"))) {
                    for (JSONObject cp : coupons) {
                        if (cp.getString("couponId").equals(uc.getString("couponId"))) {
                            ticket = cp.getDoubleValue("reduceMoney");
                        }
                    }
                }
            }
            order.put("ticketId", ticket > 0 ? c.s("user_ticket_id") : null);
            order.put("ticketAmount", ticket);
            JSONObject o = new JSONObject();
            o.put("order_amount", CateringApi.money(order.getDoubleValue("orderMoney")).toPlainString());
            o.put("pay_amount", CateringApi.money(Math.max(0, order.getDoubleValue("orderMoney") - ticket)).toPlainString());
            o.put("ticket_amount", CateringApi.money(ticket).toPlainString());
            o.put("ticket_id", order.getString("ticketId"));
            return o;
        });
        // the booking's reasons for the meal (system parameter 300, app.json)
        stub.route("api/v1/config/getSystemParamByCode", true, c -> {
            JSONArray a = data.getJSONObject("systemParams").getJSONArray(c.s("code"));
            return a != null ? a : new JSONArray();
        });
        // the restaurant's other shops (ACT_SimilarRestaurant): every shop but this one
        stub.route("api/v1/shop/getAllShopByBusinessId", true, c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject shop : api.shops) {
                if (!shop.getString("id").equals(c.s("shop_id"))) {
                    rows.add(restaurant(shop));
                }
            }
            return records(rows, c.i("page_num", 1), c.i("page_size", 10));
        });
        // the old home asks the user to let a restaurant collect for the orders asked to be paid at the table
        // (order/updatePayStatus); the answer is kept on the order
        stub.route("api/v1/order/getUserPayinformation", true, c -> {
            JSONArray a = new JSONArray();
            for (JSONObject order : api.ordersOf(c.user)) {
                if (order.getIntValue("payStatus") == 1 && !order.containsKey("userPay")) {
                    JSONObject o = new JSONObject();
                    o.put("order_id", order.getString("id"));
                    o.put("content", order.getString("shopName") + "（桌号" + order.getString("tableNum") + "）请求收款，是否允许？");
                    a.add(o);
                }
            }
            return a;
        });
        stub.route("api/v1/order/updateOrderUserPay", true, c -> {
            api.myOrder(c, c.s("order_id")).put("userPay", c.i("user_pay", 0));
            return "true";
        });
        // the old Mine's department card: the user's department, its card (accounts.json deptCards), membership, admin
        List<JSONObject> deptCards = api.deptCards;
        // a card for the user's department (ACT_OpenCard), the user its admin, with the members sent
        stub.route("api/v1/deptCard/createDeptCard", true, c -> {
            long id = api.nextId();
            JSONObject card = JSON.parseObject("{\"card_type\": 0, \"balance\": 0, \"start_date\": \"\", \"end_date\": \"\", "
                    + "\"status\": 1, \"onceMoney\": 0, \"orMoney\": 0, \"orTime\": 0, \"timeList\": []}");
            card.put("id", id);
            card.put("card_name", api.dept(c.user).getString("name") + "部门卡");
            card.put("card_num", "DC" + id);
            card.put("deptId", c.user.get("deptId"));
            card.put("adminId", c.user.getLongValue("id"));
            JSONArray members = BackendStub.array(c.user.getLongValue("id"));
            JSONArray users = c.json.getJSONArray("users");
            for (int i = 0; users != null && i < users.size(); i++) {
                Long userId = users.getJSONObject(i).getLong("userId");
                if (userId != null && !members.contains(userId)) {
                    members.add(userId);
                }
            }
            card.put("members", members);
            deptCards.add(card);
            return "true";
        });
        // the users ACT_OpenCard offers as the new card's members: the caller's colleagues in his department (one
        // DeptMemberEntity, its records); the caller is the card's admin and createDeptCard adds him, so he is left out
        stub.route("api/v1/deptCard/getDeptUserList", true, c -> {
            JSONArray records = new JSONArray();
            for (JSONObject u : api.users) {
                if (api.dept(c.user).containsKey("id") && u.getString("deptId").equals(c.user.getString("deptId"))
                        && u.getLongValue("id") != c.user.getLongValue("id")) {
                    records.add(api.userRow(u));
                }
            }
            JSONObject o = new JSONObject();
            o.put("records", records);
            return o;
        });
        stub.route("api/v1/deptCard/getUserCardInfo", true, c -> {
            JSONObject card = null;
            for (JSONObject d : deptCards) {
                if (card == null && d.getString("deptId").equals(c.user.getString("deptId"))) {
                    card = d;
                }
            }
            JSONObject o = new JSONObject();
            o.put("or_dept", api.dept(c.user).containsKey("id") ? "1" : "0");
            o.put("dept_name", api.dept(c.user).getString("name"));
            o.put("or_dept_card", card != null ? "1" : "0");
            if (card != null) {
                boolean member = CateringApi.isMember(card, c.user.getLongValue("id"));
                o.put("or_card", member ? "1" : "0");
                o.put("message", "您还不是" + card.getString("card_name") + "的成员，请联系管理员");
                o.put("or_admin", card.getLongValue("adminId") == c.user.getLongValue("id") ? "1" : "0");
                o.put("dept_card_id", card.getString("id"));
                o.put("card_num", card.getString("card_num"));
                o.put("duc_num", card.getString("card_num") + "-" + c.user.getString("id"));
                o.put("dept_meal_balance", CateringApi.money(card.getDoubleValue("balance")).toPlainString());
            }
            return o;
        });
        // the company's project and cost items an application or booking picks from (company.json refItems), by keyword
        stub.route("api/v1/applyOrder/getRefItem", true, c -> {
            JSONObject o = new JSONObject();
            for (String kind : data.getJSONObject("refItems").keySet()) {
                JSONArray refs = new JSONArray();
                for (Object x : data.getJSONObject("refItems").getJSONArray(kind)) {
                    JSONObject item = (JSONObject) x;
                    if (item.getString("refname").contains(c.s("key_word")) || item.getString("code").contains(c.s("key_word"))) {
                        JSONObject r = new JSONObject();
                        r.put("pk_ref", item.getString("code"));
                        r.put("code", item.getString("code"));
                        r.put("refname", item.getString("refname"));
                        refs.add(r);
                    }
                }
                JSONObject group = new JSONObject();
                group.put("istree", "N");
                group.put("nodename", kind);
                group.put("reflist", refs);
                o.put(kind, group);
            }
            return o;
        });
        // the old home's shop lists, search and map: the shops whose name holds the typed one (page_size 0: all)
        for (String path : new String[] {"shop/screenShopList", "shop/queryShopByStyles", "shop/getShopByNameMap"}) {
            stub.route("api/v1/" + path, true, c -> {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject shop : api.shops) {
                    if (shop.getString("name").contains(c.s("shop_name"))) {
                        rows.add(restaurant(shop));
                    }
                }
                return c.i("page_size", 10) == 0 ? rows : records(rows, c.i("page_num", 1), c.i("page_size", 10));
            });
        }
        // the search page's hot words (app.json)
        stub.route("api/v1/hotSearch/getHotSearchList", true, c -> {
            JSONArray a = new JSONArray();
            for (Object w : data.getJSONArray("hotSearches")) {
                JSONObject o = new JSONObject();
                o.put("shop_name", w);
                a.add(o);
            }
            return a;
        });
        // paying a shop by its code (ACT_Restaurant's pay button): the shop the amount is paid to
        stub.route("api/v1/order/getIfPayByScan", true, c -> {
            JSONObject shop = api.shop(c.s("shop_id"));
            JSONObject o = new JSONObject();
            o.put("shop_id", shop.getString("id"));
            o.put("shop_name", shop.getString("name"));
            o.put("shop_logo", api.url(shop.getString("logo")));
            o.put("payee_id", shop.getString("id"));
            o.put("payee_name", shop.getString("name"));
            o.put("is_hdl", 0);
            return o;
        });
        // the texts the pay result's share carries (app.json)
        stub.route("api/v1/shareInformation/getshareInformationList", true, c -> data.getJSONArray("shareInformation"));
        // the user's PLUS membership (the user's plusStatus in the data; buying it stays unpaid here)
        stub.route("api/v1/plus/getPlusMember", true, c -> {
            JSONObject o = new JSONObject();
            o.put("or_submit", c.user.containsKey("plusStatus") ? 1 : 0);
            o.put("status", c.user.getIntValue("plusStatus"));
            return o;
        });
        // the user's name (the booking asks for it when missing) and the name of the user's organization, kept on the user
        stub.route("api/v1/user/updateUserName", true, c -> {
            c.user.put("actualName", c.s("name"));
            return "true";
        });
        stub.route("api/v1/user/updateItsName", true, c -> {
            c.user.put("companyName", c.s("name"));
            return "true";
        });
        // the company's settings for the old screens: whether a booking needs an invoice title, whether the old home
        // opens on the payment code (company.json)
        stub.route("api/v1/lay/getControlData", true, c -> {
            JSONObject o = new JSONObject();
            o.put("once_order", api.company.getIntValue("onceOrder"));
            return o;
        });
        stub.route("api/v1/user/getUserIsShowButton", true, c -> {
            JSONObject o = new JSONObject();
            o.put("is_show", api.company.getString("showPaymentCode"));
            return o;
        });
        // the dish styles the old restaurant list filters by: the city's classifications (app.json categories)
        stub.route("api/v1/config/getDishStyleByCityId", true, c -> {
            JSONArray a = new JSONArray();
            for (Object section : data.getJSONArray("categories")) {
                for (Object x : ((JSONObject) section).getJSONArray("categoryList")) {
                    if (c.s("city_id").isEmpty() || c.s("city_id").equals(((JSONObject) x).getString("city_id"))) {
                        a.add(x);
                    }
                }
            }
            return a;
        });
        // the old code payment (ACT_PayAmount): an order at the shop for the amount sent, unpaid until order/orderPayment
        stub.route("api/v1/order/createOrder", true, c -> {
            JSONObject shop = api.shop(c.s("shop_id"));
            JSONObject order = new JSONObject();
            order.put("id", String.valueOf(api.nextId()));
            order.put("orderNo", "SM" + order.getString("id"));
            order.put("userId", c.user.getLongValue("id"));
            order.put("orderType", "0");
            order.put("shopWindowId", ((JSONObject) shop.getJSONArray("windows").get(0)).get("id"));
            order.put("orderMoney", c.d("order_money"));
            order.put("orderStatus", 0);
            order.put("takeMealStatus", 0);
            order.put("evaluate", 0);
            order.put("dishes", new JSONArray());
            api.completeOrder(order);
            order.put("applyId", c.s("apply_id"));
            order.put("timeCode", c.s("time_code"));
            api.orders.add(order);
            return api.oldOrder(order);
        });
        // a new amount for an unpaid order of the user
        stub.route("api/v1/shopAccount/updateOrderAmount", true, c -> {
            api.myOrder(c, c.s("order_id")).put("orderMoney", c.d("order_amount"));
            return "true";
        });
        // the old login's image check: a code kept for the key sent, then an SMS code once it matches
        stub.route("api/v1/operation/getVerificationCode", true, c -> {
            imageCodes.putIfAbsent(c.s("verify_key"), String.format("%04d", (int) (api.nextId() % 10000)));
            return imageCodes.get(c.s("verify_key"));
        });
        stub.route("api/v1/user/phoneCode3", true, c -> {
            if (!c.s("code").equals(imageCodes.remove(c.s("verify_key")))) {
                throw new Fail("图形验证码错误");
            }
            api.issueCode(c.s("phone"));
            return "true";
        });
        // the invoice page of an order, an address on the stand-in; the request is kept on the order
        stub.route("api/v1/kkfp/fastInvoice", true, c -> {
            JSONObject order = api.myOrder(c, c.s("order_id"));
            order.put("invoiceRequested", true);
            return stub.baseUrl() + "/files/invoice" + order.getString("orderNo") + ".html";
        });
        // reimbursements: an order's bill uploaded for reimbursing, then the list the approvers see
        stub.route("api/v1/ybz/createReimbursement", true,
                c -> reimburse(c, new JSONObject(new java.util.LinkedHashMap<>(c.params)), c.s("img_url")));
        stub.route("api/v1/order/createOrderImage", true, c -> reimburse(c, new JSONObject(), c.s("image_urls")));
        stub.route("api/v1/reimburse/getReimburseList", true, c -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : api.orders) {
                JSONObject r = order.getJSONObject("reimburse");
                // type 1: waiting for approval; otherwise the decided ones (history)
                if (r != null && (r.getIntValue("status") == 0) == (c.i("type", 1) == 1)) {
                    JSONObject o = new JSONObject();
                    o.put("reimburse_id", r.getString("id"));
                    o.put("amount", r.getString("amount"));
                    o.put("reimburse_amount", r.getString("amount"));
                    o.put("img_url", r.getString("images"));
                    o.put("status", r.getIntValue("status"));
                    o.put("shop_name", order.getString("shopName"));
                    o.put("appointee_name", order.getString("userName"));
                    o.put("appointment", order.getString("useMealTime"));
                    o.put("appointee_num", order.containsKey("persons") ? order.getIntValue("persons") : 1);
                    o.put("for_meal", order.containsKey("mealName") ? order.getString("mealName") : "订台");
                    rows.add(o);
                }
            }
            return records(rows, c.i("page_num", 1), c.i("page_size", 10));
        });
    }

    /** The text the booking result shows for the dinner type the app sent (0 company, 1 personal, 2 work meal). */
    static String dinnerType(int type) {
        return type >= 0 && type < DINNER_TYPES.length ? DINNER_TYPES[type] : "";
    }

    /** The name of the shop's seat the booking chose. */
    static String seatName(JSONObject shop, String seatId) {
        for (Object s : shop.getJSONArray("seats")) {
            if (((JSONObject) s).getString("id").equals(seatId)) {
                return ((JSONObject) s).getString("name");
            }
        }
        return "";
    }

    /** The sum of the user's points, as the old Mine's header shows it. */
    int points(JSONObject user) {
        int sum = 0;
        for (JSONObject p : points) {
            if (p.getLongValue("userId") == user.getLongValue("id")) {
                sum += p.getIntValue("integral");
            }
        }
        return sum;
    }

    private List<JSONObject> envelopes(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : redEnvelopes) {
            if (r.getLongValue("userId") == c.user.getLongValue("id") && !r.getBooleanValue("opened")) {
                out.add(r);
            }
        }
        return out;
    }

    private static JSONObject envelope(JSONObject r) {
        JSONObject o = new JSONObject();
        o.put("coupon_id", r.getString("couponId"));
        o.put("user_id", r.getString("userId"));
        o.put("amount", r.getString("amount"));
        return o;
    }

    private static JSONArray collects(Call c) {
        if (!c.user.containsKey("collects")) {
            c.user.put("collects", new JSONArray());
        }
        return c.user.getJSONArray("collects");
    }

    /** A shop as the old lists read it (RestaurantListEntity). */
    private JSONObject restaurant(JSONObject shop) {
        JSONObject o = new JSONObject();
        o.put("id", shop.getString("id"));
        o.put("name", shop.getString("name"));
        o.put("logo", api.url(shop.getString("logo")));
        o.put("area_name", shop.getString("address"));
        o.put("dish_style_name", shop.getString("shopLabel"));
        o.put("business_time", shop.getString("businessTime"));
        o.put("business_status", 1);
        o.put("order_dishes", shop.getIntValue("orderDishes"));
        for (String key : new String[] {"latitude", "longitude", "average_spend"}) { // the map's, when the data has them
            if (shop.containsKey(key)) o.put(key, shop.getString(key));
        }
        return o;
    }

    private List<JSONObject> invoicesOf(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : invoices) {
            if (i.getString("user_id").equals(c.user.getString("id"))) {
                out.add(i);
            }
        }
        return out;
    }

    private JSONObject invoice(Call c) {
        for (JSONObject i : invoicesOf(c)) {
            if (i.getString("id").equals(c.s("id"))) {
                return i;
            }
        }
        throw new Fail("发票抬头不存在");
    }

    /** Saves a new invoice title (no id) or changes the one the id names; the user's first title is the default. */
    private Object saveInvoice(Call c) {
        if (c.s("title").isEmpty()) {
            throw new Fail("请输入发票抬头");
        }
        JSONObject i = c.s("id").isEmpty() ? null : invoice(c);
        if (i == null) {
            i = new JSONObject();
            i.put("id", String.valueOf(api.nextId()));
            i.put("user_id", c.user.getString("id"));
            i.put("whether_default", invoicesOf(c).isEmpty() ? 1 : 0);
            invoices.add(i);
        }
        for (String f : new String[] {"title", "taxpayer_id", "receive_name", "receive_phone", "address", "email", "company_id"}) {
            i.put(f, c.s(f));
        }
        i.put("type", c.i("type", 0));
        return "true";
    }

    private static JSONObject withdrawConfig(Call c, String id) {
        JSONObject o = new JSONObject();
        o.put("id", id);
        for (String f : new String[] {"conf_type", "account_on", "account_name", "account_bank"}) {
            o.put(f, c.s(f));
        }
        return o;
    }

    /** The user's orders that carry an application (ApplyOrderEntity, MyExpensesEntity). */
    private List<JSONObject> applications(Call c) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject order : api.ordersOf(c.user)) {
            if (order.containsKey("applyId")) {
                JSONObject o = new JSONObject();
                o.put("apply_id", order.getString("applyId"));
                o.put("id", order.getString("id"));
                o.put("status", order.getIntValue("applyStatus"));
                o.put("amount", CateringApi.money(order.getDoubleValue("applyAmount")).toPlainString());
                o.put("entertain_date", CateringApi.millis(order.getString("createTime")));
                o.put("entertain_num", order.containsKey("persons") ? order.getString("persons") : "1");
                out.add(o);
            }
        }
        return out;
    }

    /** The old menu (ProductTypeEntity): the dishes of the shop's first window by type (the type's name is its id). */
    private Object menu(Call c) {
        JSONObject shop = api.shop(c.s("shop_id"));
        JSONObject order = c.s("order_id").isEmpty() ? null : api.myOrder(c, c.s("order_id"));
        JSONArray types = new JSONArray();
        for (Object x : ((JSONObject) shop.getJSONArray("windows").get(0)).getJSONArray("dishes")) {
            JSONObject dish = (JSONObject) x;
            JSONObject type = null;
            for (Object t : types) {
                if (((JSONObject) t).getString("id").equals(dish.getString("type"))) {
                    type = (JSONObject) t;
                }
            }
            if (type == null) {
                type = new JSONObject();
                type.put("id", dish.getString("type"));
                type.put("name", dish.getString("type"));
                type.put("menuList", new JSONArray());
                types.add(type);
            }
            JSONObject m = menuDish(dish, 0);
            for (Object d : order == null ? new JSONArray() : order.getJSONArray("dishes")) {
                if (((JSONObject) d).getString("dishId").equals(dish.getString("id"))) {
                    m.put("num", ((JSONObject) d).getIntValue("num"));
                }
            }
            m.put("specification", new JSONArray());
            type.getJSONArray("menuList").add(m);
            type.put("num", type.getIntValue("num") + m.getIntValue("num"));
        }
        return types;
    }

    private static JSONObject menuDish(JSONObject dish, int num) {
        JSONObject m = new JSONObject();
        m.put("id", dish.getString("id"));
        m.put("menu_id", dish.getString("id"));
        m.put("name", dish.getString("name"));
        m.put("price", CateringApi.money(dish.getDoubleValue("price")).toPlainString());
        m.put("menu_type_id", dish.getString("type"));
        m.put("num", num);
        return m;
    }

    /**
     * An old order's dishes as its detail and the 点菜 screen read them (order_menu, DishEntity). A row's type (the
     * old menu's type id, which 点菜 counts the order's dishes in its cart by) is the order's dish's as the old 点菜
     * keeps it, else the shop's dish's (the data's orders and those of the new ordering carry none).
     */
    static JSONArray orderMenu(JSONObject order, JSONObject shop) {
        JSONArray out = new JSONArray();
        for (Object x : order.getJSONArray("dishes")) {
            JSONObject d = (JSONObject) x;
            JSONObject m = menuDish(d, d.getIntValue("num"));
            m.put("id", d.getString("dishId"));
            m.put("menu_id", d.getString("dishId"));
            for (Object w : shop.getJSONArray("windows")) {
                for (Object y : ((JSONObject) w).getJSONArray("dishes")) {
                    if (!d.containsKey("type") && ((JSONObject) y).getString("id").equals(d.getString("dishId"))) {
                        m.put("menu_type_id", ((JSONObject) y).getString("type"));
                    }
                }
            }
            out.add(m);
        }
        return out;
    }

    /** One page of a list the old screens page through with page_num and page_size. */
    static JSONArray records(List<JSONObject> all, int pageNum, int pageSize) {
        JSONArray page = new JSONArray();
        pageSize = pageSize <= 0 ? 10 : pageSize;
        for (int i = (Math.max(1, pageNum) - 1) * pageSize; i < Math.min(all.size(), Math.max(1, pageNum) * pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Keeps a reimbursement on the user's order (r holds what is kept beside the amount and pictures). */
    private Object reimburse(Call c, JSONObject r, String images) {
        JSONObject order = api.myOrder(c, c.s("order_id"));
        r.put("id", String.valueOf(api.nextId()));
        r.put("amount", CateringApi.money(c.d("order_money")).toPlainString());
        r.put("images", images);
        r.put("status", 0);
        order.put("reimburse", r);
        return "true";
    }
}
