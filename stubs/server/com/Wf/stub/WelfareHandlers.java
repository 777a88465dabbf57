/*
 * Stand-in for the app's backend (not served): welfare inquiry (hr/hrInquiryController.do). The store's
 * "welfareActivities" hold each employee's activities with their product groups and the choices made;
 * the points spent and the amount to pay follow from the chosen choices (see usePoint).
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

final class WelfareHandlers {
    private static final String C = "/wechatO2O/hr/hrInquiryController.do?";

    private WelfareHandlers() {
    }

    static void register() {
        BackendStub.user(C + "getInquiryList", WelfareHandlers::inquiryList);
        // getInquiryItemList (Inquiryietm) and weil_getInquiryItemList (ChoiceEntry) share this URL
        BackendStub.user(C + "getInquiryItemList", WelfareHandlers::inquiryItems);
        BackendStub.user(C + "confirmPageData", WelfareHandlers::confirmPageData);
        BackendStub.user(C + "reserveInquiry", WelfareHandlers::reserve);
        BackendStub.user(C + "unifiedorderInquiry", WelfareHandlers::unifiedOrder);
        BackendStub.user(C + "orderqueryInquiry", WelfareHandlers::orderQuery);
    }

    /** The activity of the signed-in employee named by sno, or null. */
    private static JsonObject activity(Req r) {
        JsonObject a = Store.find("welfareActivities", "sno", r.str("sno"));
        JsonObject employee = r.employee();
        return a == null || employee == null || !Store.str(employee, "humbasNo").equals(Store.str(a, "humbasNo"))
                ? null : a;
    }

    /** {humbasNo} -> InquiryList {resultData [{sno, name, point, states}]}: the signed-in employee's activities. */
    static Object inquiryList(Req r) {
        String humbasNo = Store.str(r.employee(), "humbasNo");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Store.list("welfareActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (humbasNo != null && !humbasNo.isEmpty() && humbasNo.equals(Store.str(a, "humbasNo"))) {
                JsonObject row = new JsonObject();
                for (String f : new String[]{"sno", "name", "point", "states"}) {
                    row.addProperty(f, Store.str(a, f));
                }
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("resultData", rows);
        return ok(data);
    }

    /**
     * {humbasNo, sno} -> Inquiryietm: empActivity {name, point}, payInfo {orderNo, createDate, payDate,
     * orderPrice}, baseProducts as stored, chooseProducts with only the chosen choices of each item
     * (a fill-in choice only with a value, shown after its content) and the item's family members with hasChose.
     */
    static Object inquiryItems(Req r) {
        JsonObject a = activity(r);
        if (a == null) {
            return fail("0", "未找到该福利活动");
        }
        JsonObject data = new JsonObject();
        data.add("empActivity", empActivity(a));
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", Store.str(a, "orderNo"));
        pay.addProperty("createDate", Store.str(a, "createDate"));
        pay.addProperty("payDate", Store.str(a, "payDate"));
        pay.addProperty("orderPrice", payMoney(a));
        data.add("payInfo", pay);
        data.add("baseProducts", a.get("baseProducts").deepCopy());
        JsonArray groups = a.getAsJsonArray("chooseProducts").deepCopy();
        for (JsonElement g : groups) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("item")) {
                JsonArray chosen = new JsonArray();
                for (JsonElement c : i.getAsJsonObject().getAsJsonArray("choices")) {
                    JsonObject choice = c.getAsJsonObject();
                    String value = Store.str(choice, "choiceValue");
                    boolean fillIn = "2".equals(Store.str(i.getAsJsonObject(), "itemType"));
                    if ("1".equals(Store.str(choice, "hasChose")) && (!fillIn || value != null && !value.isEmpty())) {
                        if (fillIn) {
                            choice.addProperty("choiceContent", Store.str(choice, "choiceContent") + value);
                        }
                        chosen.add(choice);
                    }
                }
                i.getAsJsonObject().add("choices", chosen);
            }
        }
        data.add("chooseProducts", groups);
        return ok(data);
    }

    /**
     * {humbasNo, sno} -> ActivityMakeSureInfo: empActivity, usePoint, payMoney ("" when nothing is to
     * pay) and all product groups with every choice and its hasChose.
     */
    static Object confirmPageData(Req r) {
        JsonObject a = activity(r);
        if (a == null) {
            return fail("0", "未找到该福利活动");
        }
        JsonObject data = new JsonObject();
        data.add("empActivity", empActivity(a));
        data.addProperty("usePoint", String.valueOf(usePoint(a)));
        data.addProperty("payMoney", payMoney(a));
        data.add("baseProducts", a.get("baseProducts").deepCopy());
        data.add("chooseProducts", a.get("chooseProducts").deepCopy());
        return ok(data);
    }

    /** {humbasNo, sno} -> the choices are submitted (states "5"); refused while an amount is still to pay. */
    static Object reserve(Req r) {
        JsonObject a = activity(r);
        if (a == null) {
            return fail("0", "未找到该福利活动");
        }
        if (!payMoney(a).isEmpty() && !"1".equals(Store.str(a, "paid"))) {
            return fail("0", "请先支付超出积分部分");
        }
        a.addProperty("states", "5");
        a.addProperty("createDate", now());
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", Store.str(a, "orderNo"));
        return ok(data);
    }

    /**
     * {humbasNo, contractSno, orderNumber, orderPrice, spbill_create_ip, operatorId} -> WxPayInfo with a
     * prepay order for the amount the store computes; the activity stays unpaid (states "3") until
     * the payment is reported paid, which no WeChat app here does.
     */
    static Object unifiedOrder(Req r) {
        JsonObject a = Store.find("welfareActivities", "sno", r.str("contractSno"));
        JsonObject employee = r.employee();
        if (a == null || employee == null || !Store.str(employee, "humbasNo").equals(Store.str(a, "humbasNo"))) {
            return fail("0", "未找到该福利活动");
        }
        String amount = payMoney(a);
        if (amount.isEmpty()) {
            return fail("0", "无需支付");
        }
        String prepay = "wx" + Store.str(a, "orderNo") + System.currentTimeMillis();
        a.addProperty("prepayId", prepay);
        a.addProperty("paid", "0");
        JsonObject item = new JsonObject();
        item.addProperty("appid", "YOUR_WX_APP_ID");
        item.addProperty("mch_id", "1900000109");
        item.addProperty("prepay_id", prepay);
        item.addProperty("v_nonceStr", Long.toHexString(prepay.hashCode()));
        item.addProperty("v_timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        item.addProperty("sign", Integer.toHexString((prepay + amount).hashCode()).toUpperCase(Locale.ROOT));
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", Store.str(a, "orderNo"));
        data.add("resultData", item);
        return ok(data);
    }

    /** {orderNumber} -> WxRespInfo-like {flag, trade_state}: NOTPAY unless the store holds it paid. */
    static Object orderQuery(Req r) {
        JsonObject a = Store.find("welfareActivities", "orderNo", r.str("orderNumber"));
        if (a == null) {
            return fail("0", "订单不存在");
        }
        boolean paid = "1".equals(Store.str(a, "paid"));
        JsonObject data = new JsonObject();
        data.addProperty("flag", paid ? "1" : "0");
        data.addProperty("trade_state", paid ? "SUCCESS" : "NOTPAY");
        return ok(data);
    }

    private static JsonObject empActivity(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.str(a, "name"));
        o.addProperty("point", Store.str(a, "point"));
        return o;
    }

    /**
     * Points spent: each chosen choice costs its choicePoint once for the employee and once more for
     * each family member chosen on its item (a fill-in choice counts only with a value).
     */
    static int usePoint(JsonObject a) {
        int total = 0;
        for (JsonElement g : a.getAsJsonArray("chooseProducts")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("item")) {
                JsonObject item = i.getAsJsonObject();
                int people = 1;
                if (item.has("family")) {
                    for (JsonElement list : item.getAsJsonArray("family")) {
                        for (JsonElement f : list.getAsJsonArray()) {
                            if ("1".equals(Store.str(f.getAsJsonObject(), "hasChose"))) {
                                people++;
                            }
                        }
                    }
                }
                for (JsonElement c : item.getAsJsonArray("choices")) {
                    JsonObject choice = c.getAsJsonObject();
                    String value = Store.str(choice, "choiceValue");
                    boolean filled = !"2".equals(Store.str(item, "itemType")) || (value != null && !value.isEmpty());
                    if ("1".equals(Store.str(choice, "hasChose")) && filled) {
                        total += Integer.parseInt(Store.str(choice, "choicePoint")) * people;
                    }
                }
            }
        }
        return total;
    }

    /** The points beyond the activity's point, in yuan with two decimals; "" when nothing is to pay. */
    static String payMoney(JsonObject a) {
        int over = usePoint(a) - Integer.parseInt(Store.str(a, "point"));
        if (over <= 0) {
            return "";
        }
        return String.format(Locale.ROOT, "%.2f", over * Double.parseDouble(Store.str(a, "yuanPerPoint")));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
