/*
 * Stand-in for the app's backend (not served): gift-coupon benefits. The newer flow
 * (hr/newHrBenefitsController.do: coupon or ID-number login, campaigns, gifts, orders, courier
 * tracking, reviews), the older one (hr/hrEmployeeBenefitsController.do: ticket check, gifts, order,
 * exchange record, logistics, review). The image captcha is LoginHandlers', the area codes of the
 * address picker WageHandlers'.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

final class BenefitHandlers {
    private static final String NEW = "/wechatO2O/hr/newHrBenefitsController.do?";
    private static final String OLD = "/wechatO2O/hr/hrEmployeeBenefitsController.do?";
    private static final Random RANDOM = new Random();

    private BenefitHandlers() {
    }

    static void register() {
        BackendStub.user(NEW + "checkAmmount", BenefitHandlers::checkAmount);
        BackendStub.user(NEW + "sendVerifiCode", BenefitHandlers::sendSms);
        BackendStub.user(NEW + "login", BenefitHandlers::login);
        BackendStub.user(NEW + "activeList", BenefitHandlers::activeList);
        BackendStub.user(NEW + "proList", BenefitHandlers::proList);
        BackendStub.user(NEW + "viewProDetail", BenefitHandlers::proDetail);
        BackendStub.user(NEW + "confirmPro", BenefitHandlers::confirmPro);
        BackendStub.user(NEW + "orderList", BenefitHandlers::orderList);
        BackendStub.user(NEW + "cancelOrder", BenefitHandlers::cancelOrder);
        BackendStub.user(NEW + "getLogisticsInformation", BenefitHandlers::courier);
        BackendStub.user(NEW + "viewDetail", BenefitHandlers::viewDetail);
        BackendStub.user(NEW + "feedBackSubmit", BenefitHandlers::feedBack);

        BackendStub.user(OLD + "checkTicketExist", BenefitHandlers::checkTicket);
        BackendStub.user(OLD + "viewGiftByListTicket", BenefitHandlers::giftList);
        BackendStub.user(OLD + "viewGiftDetail", BenefitHandlers::giftDetail);
        BackendStub.user(OLD + "saveBenefitOrder", BenefitHandlers::saveOrder);
        BackendStub.user(OLD + "getBenefitOrders", BenefitHandlers::benefitOrders);
        BackendStub.user(OLD + "getLogisticsDetail", BenefitHandlers::logisticsDetail);
        BackendStub.user(OLD + "queryOrderFeedback", BenefitHandlers::queryFeedback);
        BackendStub.user(OLD + "submitOrderFeedback", BenefitHandlers::submitFeedback);
    }

    // ---- newer flow ----

    /** The envelope of CheckAmountExistInfo / AmountLoginInfo: {opertionResult, rspCode, rspMsg, data}. */
    private static JsonObject operation(boolean success, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("opertionResult", success);
        o.addProperty("rspCode", success ? "0000" : "9999");
        o.addProperty("rspMsg", msg);
        o.add("data", data);
        return ok(o);
    }

    private static JsonObject coupon(String qno) {
        return Store.find("coupons", "qno", qno);
    }

    private static JsonObject active(String activeId) {
        return Store.find("benefitActives", "activeId", activeId);
    }

    /** The campaign of a coupon: the first five characters of its number. */
    private static JsonObject activeOf(JsonObject coupon) {
        String qno = Store.str(coupon, "qno");
        return qno == null || qno.length() < 5 ? null : active(qno.substring(0, 5));
    }

    /** How many gifts the coupon may still take: none once void or used up, else the campaign's allowance less its open orders. */
    static int remaining(JsonObject coupon) {
        if ("5".equals(Store.str(coupon, "status")) || "7".equals(Store.str(coupon, "status"))) {
            return 0;
        }
        int left = Integer.parseInt(Store.str(activeOf(coupon), "prodNum"));
        for (JsonElement e : Store.list("benefitOrders")) {
            JsonObject o = e.getAsJsonObject();
            String status = Store.str(o, "status");
            if (Store.str(coupon, "qno").equals(Store.str(o, "qno")) && !"0".equals(status) && !"4".equals(status)) {
                left -= Integer.parseInt(Store.str(o, "prodNum"));
            }
        }
        return left;
    }

    /** Why a coupon cannot be used, or null when it can. */
    private static String refusal(JsonObject coupon) {
        String status = Store.str(coupon, "status");
        if ("7".equals(status)) {
            return "该券已作废";
        }
        if ("5".equals(status)) {
            return "该券已全部使用";
        }
        if (Store.str(coupon, "validDate").compareTo(today()) < 0) {
            return "该券已过有效期";
        }
        return null;
    }

    private static boolean holderKnown(String idNumber) {
        return Store.find("coupons", "holderId", idNumber) != null;
    }

    /**
     * {ticketNum} -> CheckAmountExistInfo: a coupon number gives type 0 with its isSendSms and the
     * holder's mobile; a holder's ID number gives type 1 (SMS login); anything else is refused.
     */
    static Object checkAmount(Req r) {
        String num = r.str("ticketNum");
        JsonObject c = coupon(num);
        JsonObject data = new JsonObject();
        if (c != null) {
            data.addProperty("qno", num);
            data.addProperty("type", 0);
            data.addProperty("isSendSms", Store.str(c, "isSendSms"));
            data.addProperty("phoneNum", Store.str(c, "phoneNum"));
            data.addProperty("status", Double.parseDouble(Store.str(c, "status")));
            data.addProperty("validDate", Store.str(c, "validDate"));
            return operation(true, "", data);
        }
        if (holderKnown(num)) {
            data.addProperty("qno", num);
            data.addProperty("type", 1);
            data.addProperty("isSendSms", "1");
            data.addProperty("phoneNum", Store.str(Store.find("coupons", "holderId", num), "phoneNum"));
            return operation(true, "", data);
        }
        return operation(false, "券号或证件号不存在", null);
    }

    /**
     * {phoneNum, type, qno, cardId} -> SearchResultNew {data: the code sent, successData}: a 6-digit
     * code for the coupon's (type 0) or the ID number's (type 1) mobile, kept in "benefitSms".
     */
    static Object sendSms(Req r) {
        boolean byId = "1".equals(r.str("type")) || "1.0".equals(r.str("type"));
        String subject = byId ? r.str("cardId") : r.str("qno");
        JsonObject owner = byId ? Store.find("coupons", "holderId", subject) : coupon(subject);
        if (owner == null || !Store.str(owner, "phoneNum").equals(r.str("phoneNum"))) {
            JsonObject data = new JsonObject();
            data.addProperty("data", "");
            data.addProperty("successData", "手机号与券信息不符");
            return ok(data);
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        JsonObject sms = Store.find("benefitSms", "subject", subject);
        if (sms == null) {
            sms = new JsonObject();
            sms.addProperty("subject", subject);
            Store.list("benefitSms").add(sms);
        }
        sms.addProperty("phoneNum", r.str("phoneNum"));
        sms.addProperty("code", code);
        JsonObject data = new JsonObject();
        data.addProperty("data", code);
        data.addProperty("successData", "验证码已发送至" + r.str("phoneNum"));
        return ok(data);
    }

    private static boolean smsMatches(String subject, String code) {
        JsonObject sms = Store.find("benefitSms", "subject", subject);
        return sms != null && code != null && code.trim().equals(Store.str(sms, "code"));
    }

    /**
     * {ticketNum, password, numType, phoneVerifyCode} -> AmountLoginInfo. numType "0": the coupon's
     * number and password (and the SMS code when its isSendSms is "1"); a void, used-up or expired
     * coupon is refused. numType "1": the holder's ID number and the SMS code sent to them.
     */
    static Object login(Req r) {
        String num = r.str("ticketNum");
        JsonObject data = new JsonObject();
        if ("1".equals(r.str("numType"))) {
            if (!holderKnown(num)) {
                return operation(false, "证件号不存在", null);
            }
            if (!smsMatches(num, r.str("phoneVerifyCode"))) {
                return operation(false, "短信验证码错误", null);
            }
            data.addProperty("qno", num);
            data.addProperty("type", 1);
            return operation(true, "登录成功", data);
        }
        JsonObject c = coupon(num);
        if (c == null || !Store.str(c, "password").equals(r.str("password"))) {
            return operation(false, "券号或密码错误", null);
        }
        if ("1".equals(Store.str(c, "isSendSms")) && !smsMatches(num, r.str("phoneVerifyCode"))) {
            return operation(false, "短信验证码错误", null);
        }
        String refused = refusal(c);
        if (refused != null) {
            return operation(false, refused, null);
        }
        data.addProperty("qno", num);
        data.addProperty("type", 0);
        data.addProperty("phoneNum", Store.str(c, "phoneNum"));
        data.addProperty("status", Double.parseDouble(Store.str(c, "status")));
        return operation(true, "登录成功", data);
    }

    /** {cardId, page, pageSize} -> ActiveListInfo: the ID number's coupons with their campaign and what is left. */
    static Object activeList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!String.valueOf(r.str("cardId")).equals(Store.str(c, "holderId"))) {
                continue;
            }
            JsonObject a = activeOf(c);
            JsonObject row = new JsonObject();
            row.addProperty("activeName", Store.str(a, "activeName"));
            row.addProperty("prodNum", String.valueOf(remaining(c)));
            row.addProperty("validDate", Store.str(c, "validDate"));
            row.addProperty("status", Store.str(c, "status"));
            row.addProperty("qno", Store.str(c, "qno"));
            row.addProperty("isValid", refusal(c) == null ? "1" : "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("data", page(rows, r));
        return ok(data);
    }

    private static JsonArray page(JsonArray rows, Req r) {
        int page = intOf(r.str("page"), 1);
        int size = intOf(r.str("pageSize"), 10);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int intOf(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    /** {activeId, qno} -> GiftByListTicketNewInfo: the campaign (prodNum = what the coupon may still take) and its gifts. */
    static Object proList(Req r) {
        JsonObject c = coupon(r.str("qno"));
        JsonObject a = c == null ? null : activeOf(c);
        if (a == null || !Store.str(a, "activeId").equals(r.str("activeId"))) {
            return fail("0", "券号不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("activeDec", Store.str(a, "activeDec"));
        info.addProperty("logo", Store.str(a, "logo"));
        info.addProperty("prodNum", String.valueOf(remaining(c)));
        info.addProperty("deliveryType", Store.str(a, "deliveryType"));
        JsonArray gifts = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            for (String f : new String[]{"productId", "productName", "picBig", "isEcard"}) {
                g.addProperty(f, Store.str(p, f));
            }
            g.addProperty("productNum", "0");
            gifts.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("activeInfo", info);
        data.add("data", gifts);
        return ok(data);
    }

    private static JsonObject product(JsonObject active, String productId) {
        if (active != null) {
            for (JsonElement e : active.getAsJsonArray("products")) {
                if (String.valueOf(productId).equals(Store.str(e.getAsJsonObject(), "productId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** {activeId (a coupon number or its first five characters), productId} -> GiftDetailNewInfo {proData}. */
    static Object proDetail(Req r) {
        String id = String.valueOf(r.str("activeId"));
        JsonObject p = product(active(id.length() > 5 ? id.substring(0, 5) : id), r.str("productId"));
        if (p == null) {
            return fail("0", "商品不存在");
        }
        JsonObject pro = new JsonObject();
        pro.addProperty("picBig", Store.str(p, "picBig"));
        pro.addProperty("productName", Store.str(p, "productName"));
        pro.addProperty("dec", Store.str(p, "dec"));
        JsonObject data = new JsonObject();
        data.add("proData", pro);
        return ok(data);
    }

    /** The name of a six-digit area code from the areaGb records, e.g. "310104" -> "上海市市辖区徐汇区". */
    static String areaName(String gbCode) {
        if (gbCode == null || gbCode.length() != 6) {
            return "";
        }
        String[] parents = {"000000", gbCode.substring(0, 2) + "0000", gbCode.substring(0, 4) + "00"};
        String[] values = {gbCode.substring(0, 2), gbCode.substring(2, 4), gbCode.substring(4, 6)};
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            for (JsonElement e : Store.list("areaGb")) {
                JsonObject a = e.getAsJsonObject();
                if (parents[i].equals(Store.str(a, "parent")) && values[i].equals(Store.str(a, "value"))) {
                    name.append(Store.str(a, "decName"));
                }
            }
        }
        return name.toString();
    }

    /**
     * {qno, activeId, productList [{productId, prodNum}], purchaserName, purchaserTel, name, mp,
     * cityCode, address, mailCode, empRemark, isEcard, deliveryType} -> one order (status "1") per
     * gift. Refused: an unusable coupon, more gifts than it may still take, e-card and goods mixed,
     * goods without area or address. The coupon becomes partly ("4") or all used ("5").
     */
    static Object confirmPro(Req r) {
        JsonObject c = coupon(r.str("qno"));
        if (c == null) {
            return fail("0", "券号不存在");
        }
        String refused = refusal(c);
        if (refused != null) {
            return fail("0", refused);
        }
        JsonObject a = activeOf(c);
        JsonArray list = r.json.has("productList") && r.json.get("productList").isJsonArray()
                ? r.json.getAsJsonArray("productList") : new JsonArray();
        int count = 0;
        boolean ecard = false;
        boolean goods = false;
        for (JsonElement e : list) {
            JsonObject p = product(a, Store.str(e.getAsJsonObject(), "productId"));
            if (p == null) {
                return fail("0", "商品不存在");
            }
            count += intOf(Store.str(e.getAsJsonObject(), "prodNum"), 0);
            if ("1".equals(Store.str(p, "isEcard"))) {
                ecard = true;
            } else {
                goods = true;
            }
        }
        if (count <= 0) {
            return fail("0", "请至少选择一样商品");
        }
        if (count > remaining(c)) {
            return fail("0", "您选择商品最多" + remaining(c) + "件");
        }
        if (ecard && goods) {
            return fail("0", "电子卡券和实物不能同时兑换");
        }
        if (goods && (areaName(r.str("cityCode")).isEmpty() || blank(r.str("address")))) {
            return fail("0", "请填写收货地址");
        }
        for (String f : new String[]{"purchaserName", "purchaserTel", "name", "mp"}) {
            if (blank(r.str(f))) {
                return fail("0", "请填写购买人和收货人信息");
            }
        }
        for (JsonElement e : list) {
            JsonObject p = product(a, Store.str(e.getAsJsonObject(), "productId"));
            JsonObject o = new JsonObject();
            o.addProperty("orderId", "BO" + System.nanoTime());
            o.addProperty("qno", Store.str(c, "qno"));
            o.addProperty("activeId", Store.str(a, "activeId"));
            o.addProperty("productId", Store.str(p, "productId"));
            o.addProperty("productName", Store.str(p, "productName"));
            o.addProperty("prodNum", String.valueOf(intOf(Store.str(e.getAsJsonObject(), "prodNum"), 0)));
            for (String f : new String[]{"purchaserName", "purchaserTel", "name", "mp", "mailCode", "empRemark", "deliveryType"}) {
                o.addProperty(f, r.str(f));
            }
            o.addProperty("cityCode", ecard ? "" : r.str("cityCode"));
            o.addProperty("cityName", ecard ? "" : areaName(r.str("cityCode")));
            o.addProperty("address", ecard ? "" : r.str("address"));
            o.addProperty("isEcard", ecard ? "1" : "");
            o.addProperty("status", "1");
            o.addProperty("userOrderDate", now());
            o.addProperty("distributeDate", "");
            o.addProperty("transComp", "");
            o.addProperty("transNo", "");
            o.addProperty("marking", "");
            o.addProperty("feedbackContent", "");
            Store.list("benefitOrders").add(o);
        }
        c.addProperty("status", remaining(c) > 0 ? "4" : "5");
        return ok(new JsonObject());
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** {qno, page, pageSize} -> OrderListInfo: the coupon's orders, newest first, and proNum = what it may still take. */
    static Object orderList(Req r) {
        JsonObject c = coupon(r.str("qno"));
        JsonArray rows = new JsonArray();
        java.util.List<JsonObject> newestFirst = new java.util.ArrayList<>();
        for (JsonElement e : Store.list("benefitOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(r.str("qno")).equals(Store.str(o, "qno"))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"orderId", "activeId", "qno", "productName", "prodNum", "status",
                        "userOrderDate", "distributeDate", "transComp", "transNo"}) {
                    row.addProperty(f, Store.str(o, f));
                }
                row.addProperty("detailAddress", Store.str(o, "cityName") + Store.str(o, "address"));
                row.addProperty("userRemark", Store.str(o, "empRemark"));
                newestFirst.add(0, row);
            }
        }
        for (JsonObject row : newestFirst) {
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("proNum", c == null || refusal(c) != null ? 0 : remaining(c));
        data.add("data", page(rows, r));
        return ok(data);
    }

    /** {orderId, status "0"} -> an order still at "1" (placed) becomes user-cancelled ("0") and its gifts return to the coupon. */
    static Object cancelOrder(Req r) {
        JsonObject o = Store.find("benefitOrders", "orderId", r.str("orderId"));
        if (o == null) {
            return fail("0", "订单不存在");
        }
        if (!"1".equals(Store.str(o, "status"))) {
            return fail("0", "订单已由供应商处理，不能取消");
        }
        o.addProperty("status", "0");
        o.addProperty("userCancelDate", now());
        JsonObject c = coupon(Store.str(o, "qno"));
        int total = Integer.parseInt(Store.str(activeOf(c), "prodNum"));
        c.addProperty("status", "4"); // the gifts given back make a used-up coupon usable again
        c.addProperty("status", remaining(c) == total ? "3" : "4");
        return ok(new JsonObject());
    }

    /** {transNo, transComp} -> LogisticsInfo {retObj [{scanDate, desc}]}: the courier's scans of that waybill. */
    static Object courier(Req r) {
        JsonObject t = Store.find("courierTraces", "transNo", r.str("transNo"));
        JsonObject data = new JsonObject();
        data.add("retObj", t == null ? new JsonArray() : t.getAsJsonArray("traces").deepCopy());
        return ok(data);
    }

    /** {orderId} -> ViewDetailInfo: the order's delivery data, its gift, and status / courier / review. */
    static Object viewDetail(Req r) {
        JsonObject o = Store.find("benefitOrders", "orderId", r.str("orderId"));
        if (o == null) {
            return fail("0", "订单不存在");
        }
        JsonObject basic = new JsonObject();
        for (String f : new String[]{"deliveryType", "cityCode", "address", "distributeDate", "distributeTimes", "empRemark",
                "isEcard", "mailCode", "mp", "name", "prodNum", "productId", "productName", "purchaserName", "purchaserTel",
                "userCancelDate", "userOrderDate"}) {
            basic.addProperty(f, Store.str(o, f));
        }
        JsonObject p = product(active(Store.str(o, "activeId")), Store.str(o, "productId"));
        JsonObject gift = new JsonObject();
        for (String f : new String[]{"productId", "productName", "picBig", "dec", "isEcard"}) {
            gift.addProperty(f, Store.str(p, f));
        }
        JsonObject logistics = new JsonObject();
        for (String f : new String[]{"orderId", "prodNum", "productName", "confirmDate", "deliveryDate", "transComp", "transNo",
                "marking", "feedbackContent", "feedbackDate"}) {
            logistics.addProperty(f, Store.str(o, f));
        }
        logistics.addProperty("feedbackFlag", blank(Store.str(o, "marking")) ? "0" : "1");
        JsonObject data = new JsonObject();
        data.add("basicData", basic);
        data.add("giftList", gift);
        data.add("logisticsData", logistics);
        data.addProperty("num", Store.str(o, "prodNum"));
        data.addProperty("status", Store.str(o, "status"));
        return ok(data);
    }

    /** {orderId, marking, feedbackContent} -> the review of a shipped order ("3"), once. */
    static Object feedBack(Req r) {
        JsonObject o = Store.find("benefitOrders", "orderId", r.str("orderId"));
        if (o == null || !"3".equals(Store.str(o, "status"))) {
            return fail("0", "订单未发货，不能评价");
        }
        if (!blank(Store.str(o, "marking"))) {
            return fail("0", "该订单已评价");
        }
        if (intOf(r.str("marking"), 0) < 1 || blank(r.str("feedbackContent"))) {
            return fail("0", "请填写评分和评价内容");
        }
        o.addProperty("marking", r.str("marking"));
        o.addProperty("feedbackContent", r.str("feedbackContent"));
        o.addProperty("feedbackDate", now());
        return ok(new JsonObject());
    }

    // ---- older flow ----

    /** The ticket of an app qno "AAAAA-BBBBBB-PPPPP" (card number then password) by its card part. */
    private static JsonObject ticketByCard(String qno) {
        if (qno == null || qno.length() < 12) {
            return null;
        }
        for (JsonElement e : Store.list("giftTickets")) {
            if (Store.str(e.getAsJsonObject(), "qno").startsWith(qno.substring(0, 12))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** {qno} -> CheckTicketExistInfo {exist, truePwd, status, validDate}. */
    static Object checkTicket(Req r) {
        JsonObject t = ticketByCard(r.str("qno"));
        JsonObject data = new JsonObject();
        data.addProperty("exist", t != null);
        data.addProperty("truePwd", t != null && Store.str(t, "qno").equals(r.str("qno")));
        data.addProperty("status", t == null ? 0 : t.get("status").getAsInt());
        data.addProperty("validDate", t == null ? "" : Store.str(t, "validDate"));
        return ok(data);
    }

    private static JsonObject ticket(Req r, String field) {
        return Store.find("giftTickets", "qno", r.str(field));
    }

    /** {ticketCode} -> GiftByListTicketInfo {activeModel, viewGiftList}: the ticket's campaign and its gifts. */
    static Object giftList(Req r) {
        JsonObject t = ticket(r, "ticketCode");
        if (t == null) {
            return fail("0", "券号或密码错误");
        }
        JsonObject a = Store.find("giftActives", "activeId", Store.str(t, "activeId"));
        JsonObject model = new JsonObject();
        for (String f : new String[]{"activeDec", "activeName", "logo"}) {
            model.addProperty(f, Store.str(a, f));
        }
        model.addProperty("isValid", "1");
        model.addProperty("prodNum", a.get("prodNum").getAsInt());
        JsonArray gifts = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("products")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("isValid", "1");
            g.addProperty("isCheckTime", "0");
            g.addProperty("prodNum", 0);
            gifts.add(g);
        }
        JsonObject data = new JsonObject();
        data.add("activeModel", model);
        data.add("viewGiftList", gifts);
        return ok(data);
    }

    private static JsonObject giftProduct(String productId) {
        for (JsonElement a : Store.list("giftActives")) {
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("products")) {
                if (String.valueOf(productId).equals(Store.str(e.getAsJsonObject(), "productId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** {productId} -> GiftDetailInfo. */
    static Object giftDetail(Req r) {
        JsonObject p = giftProduct(r.str("productId"));
        if (p == null) {
            return fail("0", "礼品不存在");
        }
        JsonObject data = p.deepCopy();
        data.addProperty("isValid", "1");
        return ok(data);
    }

    /**
     * {qno, name, address, cityCode, mailCode, mp, purchaserName, purchaserTel, remark,
     * saveBenefitOrderList [{productId, prodNum, empRemark}], distributeDate, distributeTimes, isEcard}
     * -> the ticket's order (replacing an earlier one); the ticket becomes ordered (5).
     */
    static Object saveOrder(Req r) {
        JsonObject t = ticket(r, "qno");
        if (t == null) {
            return fail("0", "券号或密码错误");
        }
        if (t.get("status").getAsInt() > 5) {
            return fail("0", "订单已处理，不能修改");
        }
        JsonObject a = Store.find("giftActives", "activeId", Store.str(t, "activeId"));
        JsonArray list = r.json.has("saveBenefitOrderList") && r.json.get("saveBenefitOrderList").isJsonArray()
                ? r.json.getAsJsonArray("saveBenefitOrderList") : new JsonArray();
        int count = 0;
        for (JsonElement e : list) {
            count += intOf(Store.str(e.getAsJsonObject(), "prodNum"), 0);
        }
        if (count != a.get("prodNum").getAsInt()) {
            return fail("0", "礼品数量不符");
        }
        if (!"1".equals(r.str("isEcard")) && (areaName(r.str("cityCode")).isEmpty() || blank(r.str("address")))) {
            return fail("0", "请填写收货地址");
        }
        JsonObject old = Store.find("giftOrders", "qno", Store.str(t, "qno"));
        if (old != null) {
            Store.list("giftOrders").remove(old);
        }
        JsonObject o = new JsonObject();
        for (String f : new String[]{"qno", "name", "address", "cityCode", "mailCode", "mp", "purchaserName", "purchaserTel",
                "remark", "distributeDate", "distributeTimes", "isEcard"}) {
            o.addProperty(f, r.str(f));
        }
        o.add("items", list.deepCopy());
        o.addProperty("transComp", "");
        o.addProperty("transNo", "");
        o.addProperty("marking", "");
        o.addProperty("feedbackContent", "");
        Store.list("giftOrders").add(o);
        t.addProperty("status", 5);
        return ok(new JsonObject());
    }

    /** {qno} -> GetBenefitOrdersInfo {benefitOrderList}: one row per gift of the ticket's order. */
    static Object benefitOrders(Req r) {
        JsonObject o = Store.find("giftOrders", "qno", r.str("qno"));
        JsonArray rows = new JsonArray();
        if (o != null) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String f : new String[]{"mp", "mailCode", "distributeTimes", "distributeDate", "cityCode", "name", "remark",
                        "purchaserName", "purchaserTel", "address"}) {
                    row.addProperty(f, Store.str(o, f));
                }
                row.addProperty("empRemark", Store.str(item, "empRemark"));
                row.addProperty("productId", Store.str(item, "productId"));
                row.addProperty("productName", Store.str(giftProduct(Store.str(item, "productId")), "productName"));
                row.addProperty("prodNum", Store.str(item, "prodNum"));
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("benefitOrderList", rows);
        return ok(data);
    }

    /** {qno} -> LogisticsDetailInfo {modelList}: each gift of the order with the ticket's status, courier and review. */
    static Object logisticsDetail(Req r) {
        JsonObject o = Store.find("giftOrders", "qno", r.str("qno"));
        JsonObject t = Store.find("giftTickets", "qno", r.str("qno"));
        JsonArray rows = new JsonArray();
        if (o != null && t != null) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject p = giftProduct(Store.str(item, "productId"));
                JsonObject row = new JsonObject();
                row.addProperty("productId", Store.str(p, "productId"));
                row.addProperty("selection", Store.str(p, "productId"));
                row.addProperty("productName", Store.str(p, "productName"));
                row.addProperty("picBig", Store.str(p, "picBig"));
                row.addProperty("picSmall", Store.str(p, "picSmall"));
                row.addProperty("prodNum", Store.str(item, "prodNum"));
                row.addProperty("empRemark", Store.str(item, "empRemark"));
                row.addProperty("status", Store.str(t, "status"));
                for (String f : new String[]{"transComp", "transNo", "marking", "feedbackContent"}) {
                    row.addProperty(f, Store.str(o, f));
                }
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("modelList", rows);
        return ok(data);
    }

    /** {qno} -> QueryOrderFeedbackInfo: the ticket's status and the review given, if any. */
    static Object queryFeedback(Req r) {
        JsonObject o = Store.find("giftOrders", "qno", r.str("qno"));
        JsonObject t = Store.find("giftTickets", "qno", r.str("qno"));
        JsonObject data = new JsonObject();
        data.addProperty("status", t == null ? "" : Store.str(t, "status"));
        data.addProperty("marking", o == null ? "" : Store.str(o, "marking"));
        data.addProperty("feedbackContent", o == null ? "" : Store.str(o, "feedbackContent"));
        data.addProperty("feedbackFlag", o == null || blank(Store.str(o, "marking")) ? "0" : "1");
        data.addProperty("transComp", o == null ? "" : Store.str(o, "transComp"));
        data.addProperty("transNo", o == null ? "" : Store.str(o, "transNo"));
        return ok(data);
    }

    /** {qno, marking, feedbackContent} -> the review of the ticket's shipped (8) or received (9) order. */
    static Object submitFeedback(Req r) {
        JsonObject o = Store.find("giftOrders", "qno", r.str("qno"));
        JsonObject t = Store.find("giftTickets", "qno", r.str("qno"));
        if (o == null || t == null || t.get("status").getAsInt() < 8) {
            return fail("0", "订单未发货，不能评价");
        }
        o.addProperty("marking", r.str("marking"));
        o.addProperty("feedbackContent", r.str("feedbackContent"));
        return ok(new JsonObject());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }
}
