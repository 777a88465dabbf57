/*
 * Stand-in for the app's backend (not served): the health-exam service (hrPhyscialExamController and the
 * agency / exam controllers on the other hosts): sign state, exam cards and their binding, booking
 * (institutes, dates, periods, reservation), satisfaction survey and the encrypted report fetch with its PDF.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ExamHandlers {
    private ExamHandlers() {
    }

    /** Fields of a ticket record that only the backend knows. */
    private static final String[] PRIVATE = {"ownerId", "verifyCode", "reportUuid", "smsCode", "reportAuthorised", "password", "pendingBooking", "shPoint", "shDays"};

    static void register() {
        BackendStub.user("getUserSign", ExamHandlers::userSign);
        BackendStub.user("submitUserSign", ExamHandlers::submitSign);
        BackendStub.user("getTicketListForReserve", ExamHandlers::ticketList);
        BackendStub.user("ticketLogin", ExamHandlers::ticketLogin);
        BackendStub.user("bindPersonToTicket", ExamHandlers::bindPerson);
        BackendStub.user("getTicketForSingle", ExamHandlers::ticketForSingle);
        BackendStub.user("getSingleTicketsCanAddFamily", ExamHandlers::singleTicketsCanAddFamily);
        BackendStub.user("getTicketListForView", ExamHandlers::ticketList);
        BackendStub.user("getTicketsCanAddFamily", ExamHandlers::ticketsCanAddFamily);
        BackendStub.user("checkTicketCodeSh", ExamHandlers::checkTicketCode);
        BackendStub.user("bindTicketCode", ExamHandlers::bindTicket);
        BackendStub.user("getTicketInfo", ExamHandlers::ticketInfo);
        BackendStub.user("getExamRecordInfo", ExamHandlers::recordInfo);
        BackendStub.user("getTicketExamItemInfo", ExamHandlers::packageContents);
        BackendStub.user("getUncheckItem", ExamHandlers::uncheckItem);
        BackendStub.user("hrPhyscialExamController.do?getAvailableDate", ExamHandlers::availableDate);
        BackendStub.on("agencyPhyscialExamController.do?getAvailableDate", ExamHandlers::availableDateEnvelope);
        for (String key : new String[]{"agencyPhyscialExamController.do?getAvailableTime",
                "physcialExamController.do?getAvailableTime", "physicalExamController.do?getAvailableTime"}) {
            BackendStub.on(key, ExamHandlers::availableTime);
        }
        BackendStub.on("getNewExamPoint", ExamHandlers::examPoints);
        BackendStub.user("checkNeedPay", ExamHandlers::checkNeedPay);
        BackendStub.user("reserveExam", ExamHandlers::reserve);
        BackendStub.user("getAreaCodeAndNameList", ExamHandlers::areas);
        BackendStub.user("queryApplicationforInvoice", ExamHandlers::invoice);
        BackendStub.user("saveApplicationforInvoice", ExamHandlers::saveInvoice);
        BackendStub.user("queryCompnayInvoiceTitleDate", ExamHandlers::invoiceTitles);
        BackendStub.user("reserveExamBeforePay", ExamHandlers::reserveBeforePay);
        BackendStub.user("hrPhyscialExamController.do?payOrderCreateOrUpdate", ExamHandlers::payOrder);
        BackendStub.user("hrPhyscialExamController.do?payOrderCreateOrUpdateToThird", ExamHandlers::payOrderThird);
        BackendStub.user("payOrderCreateOrUpdateUpgrade", ExamHandlers::payOrder);
        BackendStub.user("hrWxPayController.do?orderquery", ExamHandlers::orderQuery);
        BackendStub.user("hrWxPayController.do?orderqueryUpgrade", ExamHandlers::orderQuery);
        BackendStub.user("getTypeForUpgrade", ExamHandlers::upgradeTypes);
        // asked before an upgrade, a family card's package change and (claims' FamilyActivity) a relative's package
        BackendStub.user("bostonCheck", ExamHandlers::upgradeCheck);
        BackendStub.user("UpgradeTicketForFree", ExamHandlers::upgradeForFree);
        BackendStub.user("getFamilyTicketInfo", ExamHandlers::familyTicketInfo);
        BackendStub.user("getFamilyTicket", ExamHandlers::familyPackages);
        BackendStub.user("changeFamilyTicket", ExamHandlers::changeFamilyTicket);
        BackendStub.user("deleteFamilyTicket", ExamHandlers::deleteFamilyTicket);
        BackendStub.user("checkTicketAndTimeForSH", ExamHandlers::shTicketInfo);
        BackendStub.user("reserveExamForSH", ExamHandlers::shOrder);
        BackendStub.user("applyRefund", r -> applyRefund(r, "1"));
        BackendStub.user("applyRefundForUpgrade", r -> applyRefund(r, "2"));
        BackendStub.user("refundInfo", r -> refunds(r, "1"));
        BackendStub.user("refundInfoForUpgrade", r -> refunds(r, "2"));
        BackendStub.user("getSatisfactionList", ExamHandlers::satisfactionList);
        BackendStub.user("submitSatisfaction", ExamHandlers::submitSatisfaction);
        BackendStub.user("sendSMSForReportView", ExamHandlers::sendReportSms);
        BackendStub.user("authReportView", ExamHandlers::authReport);
        BackendStub.on("/reportCn/PhysicalExamInterfaceAction.do?method=getReport", ExamHandlers::viewReport);
        BackendStub.on("/exam/PhysicalExamInterfaceAction.do?method=downloadReport", ExamHandlers::reportPdf);
        BackendStub.on("/exam/PhysicalExamInterfaceAction.do?method=downloadQFReportMobile", ExamHandlers::reportPdf);
    }

    // ---- helpers ----

    static JsonObject ticket(String ticketCode) {
        return Store.find("examTickets", "ticketCode", ticketCode);
    }

    /** The ticket as the app reads it: the record without the backend's own fields. */
    static JsonObject view(JsonObject ticket) {
        JsonObject copy = ticket.deepCopy();
        for (String f : PRIVATE) {
            copy.remove(f);
        }
        return copy;
    }

    private static JsonObject point(String pointNo) {
        return Store.find("examPoints", "pointNo", pointNo);
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** "2099-06-01（周一）" or "2099-06-01" -> "2099-06-01". */
    private static String day(String regdate) {
        return regdate == null ? null : regdate.split("（")[0].replace("|", "").trim();
    }

    /** Bookings already taken at a point on a day (and period, when given). */
    private static int taken(String pointNo, String date, String period) {
        int n = 0;
        for (JsonElement e : Store.list("examTickets")) {
            JsonObject t = e.getAsJsonObject();
            if ("4".equals(Store.str(t, "operationStatus")) && pointNo.equals(Store.str(t, "pointId"))
                    && date.equals(Store.str(t, "checkDate"))
                    && (period == null || period.equals(Store.str(t, "checkTime")))) {
                n++;
            }
        }
        return n;
    }

    private static int capacity(JsonObject point) {
        return point.get("capacity").getAsInt();
    }

    /** The days of a point that still have room (for a structured point: a period with room). */
    private static List<String> openDays(JsonObject point) {
        List<String> days = new ArrayList<>();
        for (JsonElement d : point.getAsJsonArray("dates")) {
            if (!openPeriods(point, d.getAsString()).isEmpty()
                    || (!"1".equals(Store.str(point, "structured")) && taken(Store.str(point, "pointNo"), d.getAsString(), null) < capacity(point))) {
                days.add(d.getAsString());
            }
        }
        return days;
    }

    private static List<String> openPeriods(JsonObject point, String day) {
        List<String> periods = new ArrayList<>();
        if (!"1".equals(Store.str(point, "structured"))) {
            return periods;
        }
        for (JsonElement p : point.getAsJsonArray("periods")) {
            if (taken(Store.str(point, "pointNo"), day, p.getAsString()) < capacity(point)) {
                periods.add(p.getAsString());
            }
        }
        return periods;
    }

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static JsonObject dateData(JsonObject point) {
        List<String> days = openDays(point);
        List<String> weeks = new ArrayList<>();
        for (String d : days) {
            weeks.add(WEEK[java.time.LocalDate.parse(d).getDayOfWeek().getValue() - 1]);
        }
        JsonObject data = new JsonObject();
        data.add("availableDateList", array(days));
        data.add("weekList", array(weeks));
        data.addProperty("isStructured", Store.str(point, "structured"));
        return data;
    }

    // ---- sign and tickets ----

    /** {humbasNo} -> UserSingInfo {isAuth, isSign, signDate, remark}; no record: not authorised, must sign ("-1"). */
    static Object userSign(Req r) {
        JsonObject sign = Store.find("examSigns", "humbasNo", r.str("humbasNo"));
        JsonObject data = new JsonObject();
        data.addProperty("isAuth", sign == null ? "0" : Store.str(sign, "isAuth"));
        data.addProperty("isSign", sign == null ? "-1" : Store.str(sign, "isSign"));
        data.addProperty("signDate", sign == null ? "" : Store.str(sign, "signDate"));
        data.addProperty("remark", sign == null ? "" : Store.str(sign, "remark"));
        return ok(data);
    }

    /** {humbasNo, socialid, picBase64 "data:img/jpg;base64,..."} -> the signature is kept and waits for review (isSign "0"). */
    static Object submitSign(Req r) {
        String pic = r.str("picBase64");
        if (r.str("humbasNo") == null || pic == null || !pic.startsWith("data:img/jpg;base64,") || pic.length() <= 21) {
            return fail("0", "签名提交失败");
        }
        JsonObject sign = Store.find("examSigns", "humbasNo", r.str("humbasNo"));
        if (sign == null) {
            sign = new JsonObject();
            sign.addProperty("humbasNo", r.str("humbasNo"));
            sign.addProperty("isAuth", "0");
            Store.list("examSigns").add(sign);
        }
        sign.addProperty("isSign", "0");
        sign.addProperty("signDate", java.time.LocalDate.now().toString());
        sign.addProperty("remark", "");
        sign.addProperty("signature", pic.substring("data:img/jpg;base64,".length()));
        return BackendStub.result("1", "提交成功", null);
    }

    /**
     * Card login {ticketCode, password} -> CheckUpcardInfo {canLogin, ticketCode}: "-2" no such card (or no
     * card password), "0" wrong password, "3" expired, "1" in (its holder is registered), "2" in, the holder
     * must be registered first.
     */
    static Object ticketLogin(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject data = new JsonObject();
        data.addProperty("ticketCode", r.str("ticketCode"));
        String password = Store.str(t, "password");
        String canLogin = t == null || password == null ? "-2"
                : !password.equals(r.str("password")) ? "0"
                : !java.time.LocalDate.parse(Store.str(t, "endDate")).isAfter(java.time.LocalDate.now()) ? "3"
                : Store.str(t, "idNumber") == null || Store.str(t, "idNumber").isEmpty() ? "2" : "1";
        data.addProperty("canLogin", canLogin);
        return ok(data);
    }

    /**
     * The holder of a card without one {ticketCode, name, gender, idType, idNumber, mobile, email} ->
     * BindSuccessFulInfo {result}: "1" bound, "2" the card already has a holder, "0" no such card.
     */
    static Object bindPerson(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject data = new JsonObject();
        if (t == null) {
            data.addProperty("result", "0");
        } else if (Store.str(t, "idNumber") != null && !Store.str(t, "idNumber").isEmpty()) {
            data.addProperty("result", "2");
        } else {
            t.addProperty("name", r.str("name"));
            t.addProperty("sex", r.str("gender"));
            t.addProperty("idType", r.str("idType"));
            t.addProperty("idNumber", r.str("idNumber"));
            t.addProperty("mobile", r.str("mobile"));
            t.addProperty("mail", r.str("email"));
            data.addProperty("result", "1");
        }
        return ok(data);
    }

    /** {ticketCode} -> TickeSingletInfo {ticketList}: that card (and the family cards made from it, mainId). */
    static Object ticketForSingle(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examTickets")) {
            JsonObject t = e.getAsJsonObject();
            if (String.valueOf(r.str("ticketCode")).equals(Store.str(t, "ticketCode"))
                    || String.valueOf(r.str("ticketCode")).equals(Store.str(t, "mainId"))) {
                list.add(view(t));
            }
        }
        JsonObject data = new JsonObject();
        data.add("ticketList", list);
        return ok(data);
    }

    /** {ticketCode} -> TicketSingleInfo {returnDataList}: the family cards of that card's holder with places left. */
    static Object singleTicketsCanAddFamily(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examFamilyCards")) {
            JsonObject c = e.getAsJsonObject();
            if (t != null && String.valueOf(Store.str(t, "idNumber")).equals(Store.str(c, "ownerId"))
                    && Integer.parseInt(Store.str(c, "canUseCount")) > 0) {
                JsonObject copy = c.deepCopy();
                copy.remove("ownerId");
                list.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {idNumber} -> TicketInfo {ticketList}: the cards bound to that holder. */
    static Object ticketList(Req r) {
        JsonArray list = new JsonArray();
        String idNumber = r.str("idNumber");
        for (JsonElement e : Store.list("examTickets")) {
            if (idNumber != null && idNumber.equals(Store.str(e.getAsJsonObject(), "ownerId"))) {
                list.add(view(e.getAsJsonObject()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("ticketList", list);
        return ok(data);
    }

    /** {idNumber} -> AddFamily {returnDataList}: the holder's family cards with places left. */
    static Object ticketsCanAddFamily(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examFamilyCards")) {
            JsonObject c = e.getAsJsonObject();
            if (String.valueOf(r.str("idNumber")).equals(Store.str(c, "ownerId"))) {
                JsonObject copy = c.deepCopy();
                copy.remove("ownerId");
                list.add(copy);
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /**
     * {ticketCode, type} -> CheckTicketSh {result}: "4" no such card, "0" a verify code is needed
     * (the card is bound to no one yet), "1" none needed (already the caller's).
     */
    static Object checkTicketCode(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject data = new JsonObject();
        if (t == null) {
            data.addProperty("result", "4");
            return BackendStub.result("1", "识别码错误", data);
        }
        JsonObject employee = r.employee();
        boolean mine = employee != null && Store.str(employee, "id").equals(Store.str(t, "ownerId"));
        data.addProperty("result", mine ? "1" : "0");
        return BackendStub.result("1", mine ? "" : "请输入验证码", data);
    }

    /** {ticketCode, verifyCode, idNumber, name, sex} -> binds the card to that holder. */
    static Object bindTicket(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "识别码错误");
        }
        if (Store.str(t, "ownerId") != null) {
            return fail("0", "该体检卡已被绑定");
        }
        if (!Store.str(t, "verifyCode").equalsIgnoreCase(String.valueOf(r.str("verifyCode")).trim())) {
            return fail("0", "验证码错误");
        }
        t.addProperty("ownerId", r.str("idNumber"));
        t.addProperty("idNumber", r.str("idNumber"));
        t.addProperty("name", r.str("name"));
        t.addProperty("sex", r.str("sex"));
        JsonObject account = r.account();
        t.addProperty("mobile", Store.str(account, "mobile"));
        t.addProperty("mail", Store.str(account, "email"));
        return BackendStub.result("1", "绑定成功", null);
    }

    /** {ticketCode} -> TicketDetailInfo {returnDataList}: the card with its booking. */
    static Object ticketInfo(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        JsonObject item = view(t);
        JsonObject point = point(Store.str(t, "pointId"));
        if (point != null) {
            item.addProperty("pointName", Store.str(point, "pointName"));
            item.addProperty("pointNameStr", Store.str(point, "pointName"));
            item.addProperty("pointAddressStr", Store.str(point, "address"));
            item.addProperty("pointTelStr", Store.str(point, "phone"));
            item.addProperty("pointTimeStr", Store.str(point, "serviceTime"));
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", item);
        return ok(data);
    }

    /** {ticketCode} -> RecordInfo: the card's booking with its institute. */
    static Object recordInfo(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        JsonObject rec = new JsonObject();
        for (String f : new String[]{"checkDate", "cityName", "checkTime", "batchNo", "name", "idNumber", "ticketCode",
                "ticketName", "marry", "mail", "mobile", "companyName"}) {
            rec.addProperty(f, Store.str(t, f));
        }
        rec.addProperty("sex", "M".equals(Store.str(t, "sex")) ? "1" : "F".equals(Store.str(t, "sex")) ? "2" : "0");
        rec.addProperty("addItemCode", Store.str(t, "addItem"));
        JsonObject point = point(Store.str(t, "pointId"));
        if (point != null) {
            for (String f : new String[]{"pointName", "address", "phone", "serviceTime"}) {
                rec.addProperty(f, Store.str(point, f));
            }
        }
        return ok(rec);
    }

    /** {ticketCode, batchNo} -> TicketExamItemInfo {returnDataList}: the package of the card's batch with its add-ons. */
    static Object packageContents(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        String batchNo = t != null ? Store.str(t, "batchNo") : r.str("batchNo");
        JsonObject pack = Store.find("examPackages", "batchNo", batchNo);
        if (pack == null) {
            return fail("0", "未找到体检套餐");
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", pack.deepCopy());
        return ok(data);
    }

    /** {addPackageCode} -> CheckAddItemInfo {itemNames}: items of the add-on that few institutes offer. */
    static Object uncheckItem(Req r) {
        JsonObject u = Store.find("examUncheckItems", "addItemCode", r.str("addPackageCode"));
        JsonObject data = new JsonObject();
        data.addProperty("itemNames", u == null ? "" : Store.str(u, "itemNames"));
        return ok(data);
    }

    // ---- institutes, dates, periods ----

    /**
     * getAvailableDate (mediator) -> AvailableDateInfo of the point's days with room; for a Shanghai card
     * ({ticketCode} of a card with its own centre) the centre's open days.
     */
    static Object availableDate(Req r) {
        JsonObject sh = ticket(r.str("ticketCode"));
        if (sh != null && sh.has("shDays")) {
            List<String> days = new ArrayList<>();
            List<String> weeks = new ArrayList<>();
            for (JsonElement e : sh.getAsJsonArray("shDays")) {
                String d = Store.str(e.getAsJsonObject(), "days");
                days.add(d);
                weeks.add(WEEK[java.time.LocalDate.parse(d).getDayOfWeek().getValue() - 1]);
            }
            JsonObject data = new JsonObject();
            data.add("availableDateList", array(days));
            data.add("weekList", array(weeks));
            data.addProperty("isStructured", "0");
            return ok(data);
        }
        JsonObject point = point(r.str("pointNo"));
        if (point == null) {
            return fail("0", "体检机构不存在");
        }
        return ok(dateData(point));
    }

    /** getAvailableDate (agency host) -> ExamPointDateItem {resultCode, resultData}. */
    static Object availableDateEnvelope(Req r) {
        return availableDate(r);
    }

    /** {pointNo, regdate} -> ExamPointTimeItem {resultData {list}}: the periods of that day with room. */
    static Object availableTime(Req r) {
        JsonObject point = point(r.str("pointNo"));
        if (point == null) {
            return fail("0", "体检机构不存在");
        }
        JsonObject data = new JsonObject();
        data.add("list", array(openPeriods(point, day(r.str("regdate")))));
        return ok(data);
    }

    /**
     * {cityCode, type, pointArea, unitName, from "lat,lng"} -> ExamPointItem {resultData {pointList,
     * areaList, unitList}}: the city's points filtered by area / company and sorted by type
     * ("score": rating, "rate": popularity, otherwise distance in metres from the caller).
     */
    static Object examPoints(Req r) {
        String city = r.str("cityCode");
        String area = r.str("pointArea");
        String unit = r.str("unitName");
        double lat = 0, lng = 0;
        String from = r.str("from");
        if (from != null && from.contains(",")) {
            try {
                lat = Double.parseDouble(from.split(",")[0]);
                lng = Double.parseDouble(from.split(",")[1]);
            } catch (NumberFormatException ignored) {
                // no location
            }
        }
        List<JsonObject> points = new ArrayList<>();
        List<String> areas = new ArrayList<>();
        List<String> units = new ArrayList<>();
        for (JsonElement e : Store.list("examPoints")) {
            JsonObject p = e.getAsJsonObject();
            if (city != null && !city.equals(Store.str(p, "cityCode"))) {
                continue;
            }
            if (!areas.contains(Store.str(p, "pointArea"))) {
                areas.add(Store.str(p, "pointArea"));
            }
            if (!units.contains(Store.str(p, "unitName"))) {
                units.add(Store.str(p, "unitName"));
            }
            if ((area == null || area.isEmpty() || area.equals(Store.str(p, "pointArea")))
                    && (unit == null || unit.isEmpty() || unit.equals(Store.str(p, "unitName")))) {
                JsonObject v = new JsonObject();
                for (String f : new String[]{"pointNo", "pointName", "address", "serviceTime", "phone", "remark"}) {
                    v.addProperty(f, Store.str(p, f));
                }
                v.addProperty("pointRateInt", p.get("pointRateInt").getAsInt());
                v.addProperty("pointScoreInt", p.get("pointScoreInt").getAsInt());
                double dist = lat == 0 && lng == 0 ? 0 : distanceKm(lat, lng, p.get("lat").getAsDouble(), p.get("lng").getAsDouble());
                v.addProperty("distance", Math.round(dist * 1000));
                points.add(v);
            }
        }
        String type = r.str("type");
        Comparator<JsonObject> order = "score".equals(type) ? Comparator.comparingInt((JsonObject o) -> -o.get("pointScoreInt").getAsInt())
                : "rate".equals(type) ? Comparator.comparingInt((JsonObject o) -> -o.get("pointRateInt").getAsInt())
                : Comparator.comparingDouble((JsonObject o) -> o.get("distance").getAsDouble());
        points.sort(order);
        JsonArray pointList = new JsonArray();
        points.forEach(pointList::add);
        JsonObject data = new JsonObject();
        data.add("pointList", pointList);
        data.add("areaList", sortItems("pointArea", areas));
        data.add("unitList", sortItems("unitName", units));
        return ok(data);
    }

    private static JsonArray sortItems(String field, List<String> names) {
        JsonArray a = new JsonArray();
        for (String n : names) {
            JsonObject o = new JsonObject();
            o.addProperty(field, n);
            a.add(o);
        }
        return a;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- booking ----

    /** The price of the chosen add-ons ("A01|A02"). */
    private static double addOnPrice(String codes) {
        double sum = 0;
        if (codes == null) {
            return 0;
        }
        for (String code : codes.split("\\|")) {
            JsonObject price = Store.find("examAddItemPrices", "itemCode", code);
            if (price != null) {
                sum += Double.parseDouble(Store.str(price, "price"));
            }
        }
        return sum;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** {ticketCode, pointNo, addItemCode, ...} -> PayItem {needPay "1"/"0", payMoney, primaryMoney}. */
    static Object checkNeedPay(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject point = point(r.str("pointNo"));
        if (t == null || point == null) {
            return fail("0", "预约信息不完整");
        }
        double pay = addOnPrice(r.str("addItemCode"));
        JsonObject data = new JsonObject();
        data.addProperty("needPay", pay > 0 ? "1" : "0");
        data.addProperty("payMoney", money(pay));
        data.addProperty("primaryMoney", money(0));
        return ok(data);
    }

    /**
     * {ticketCode, name, mobile, mail, sex, marry, cityNo, pointNo, regdate, checkTime, addItemCode} ->
     * reserves that day (and period) at the point: refused when the day is not offered or is full.
     */
    static Object reserve(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject point = point(r.str("pointNo"));
        if (t == null || point == null) {
            return fail("0", "预约信息不完整");
        }
        String date = day(r.str("regdate"));
        String period = r.str("checkTime");
        boolean structured = "1".equals(Store.str(point, "structured"));
        if (period != null && period.isEmpty()) {
            period = null;
        }
        boolean free = structured ? period != null && openPeriods(point, date).contains(period)
                : openDays(point).contains(date);
        // a change of booking frees the card's own place first
        if (!free && Store.str(point, "pointNo").equals(Store.str(t, "pointId")) && date.equals(Store.str(t, "checkDate"))
                && (period == null || period.equals(Store.str(t, "checkTime")))) {
            free = true;
        }
        if (!free) {
            return fail("0", "该时段已约满，请重新选择");
        }
        t.addProperty("operationStatus", "4");
        t.addProperty("checkDate", date);
        t.addProperty("checkTime", period == null ? "" : period);
        t.addProperty("cityId", r.str("cityNo"));
        for (JsonElement c : t.getAsJsonArray("cityList")) {
            if (String.valueOf(r.str("cityNo")).equals(Store.str(c.getAsJsonObject(), "cityCode"))) {
                t.addProperty("cityName", Store.str(c.getAsJsonObject(), "cityName"));
            }
        }
        t.addProperty("pointId", Store.str(point, "pointNo"));
        for (String f : new String[]{"name", "mobile", "mail", "sex", "marry"}) {
            if (r.str(f) != null) {
                t.addProperty(f, r.str(f));
            }
        }
        if (r.str("addItemCode") != null) {
            t.addProperty("addItem", r.str("addItemCode"));
        }
        return BackendStub.result("1", "预约成功", null);
    }

    // ---- payment (orders: status "0" created, "1" paying, "2" paid, "7" void) ----

    /** The booking fields as sent, kept with the card until the add-ons are paid. */
    static Object reserveBeforePay(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject point = point(r.str("pointNo"));
        if (t == null || point == null || r.str("regdate") == null) {
            return fail("0", "预约信息不完整");
        }
        JsonObject pending = r.json.deepCopy();
        t.add("pendingBooking", pending);
        return BackendStub.result("1", "操作成功", null);
    }

    private static JsonObject order(JsonObject t, String orderNumber) {
        for (JsonElement e : t.getAsJsonArray("orderInfo")) {
            if (orderNumber != null && orderNumber.equals(Store.str(e.getAsJsonObject(), "orderNumber"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * payOrderCreateOrUpdate(Upgrade) {ticketCode, orderNumber, orderStatus, orderType, orderPrice, toUpgradeType}
     * -> WxPayInfo {orderNumber}: orderStatus "7"
     * voids that order (no number comes back); otherwise an order without a number is created ("0").
     */
    static Object payOrder(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        JsonObject data = new JsonObject();
        if ("7".equals(r.str("orderStatus"))) {
            JsonObject o = order(t, r.str("orderNumber"));
            if (o != null) {
                o.addProperty("orderStatus", "7");
            }
            return ok(data);
        }
        String number = r.str("orderNumber");
        JsonObject o = order(t, number);
        if (o == null) {
            number = "P" + System.currentTimeMillis() % 10000000000L + t.getAsJsonArray("orderInfo").size();
            o = new JsonObject();
            o.addProperty("orderNumber", number);
            o.addProperty("orderCreateTime", r.str("createTime"));
            o.addProperty("orderType", r.str("orderType"));
            o.addProperty("orderPayType", "");
            o.addProperty("orderPrice", r.str("orderPrice"));
            if (r.str("toUpgradeType") != null) {
                o.addProperty("toUpgradeType", r.str("toUpgradeType"));
            }
            JsonArray orders = new JsonArray();
            orders.add(o);
            orders.addAll(t.getAsJsonArray("orderInfo"));
            t.add("orderInfo", orders);
        }
        o.addProperty("orderStatus", r.str("orderStatus") == null ? "0" : r.str("orderStatus"));
        data.addProperty("orderNumber", number);
        return ok(data);
    }

    /**
     * {orderNumber, payType "02" WeChat / "03" Alipay, orderPrice} -> WxPayInfo {requestParams}: the order
     * goes to "1" (paying); the parameters the payment app needs (WeChat: a JSON of appid, mch_id, prepay_id,
     * sign, v_nonceStr, v_timeStamp; Alipay: its order string).
     */
    static Object payOrderThird(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject o = t == null ? null : order(t, r.str("orderNumber"));
        if (o == null) {
            return fail("0", "订单不存在");
        }
        o.addProperty("orderStatus", "1");
        o.addProperty("orderPayType", r.str("payType"));
        JsonObject data = new JsonObject();
        data.addProperty("orderNumber", Store.str(o, "orderNumber"));
        if ("02".equals(r.str("payType"))) {
            JsonObject wx = new JsonObject();
            // appid and mch_id are fixed literals here, and prepay_id below is just "wx" plus the
            // order number. None of them is issued by WeChat Pay, as real prepay parameters are.
            wx.addProperty("appid", "wx0000000000stub");
            wx.addProperty("mch_id", "1900000109");
            wx.addProperty("prepay_id", "wx" + Store.str(o, "orderNumber"));
            // The nonce is the hex hash code of the order number, so every call for the same order
            // repeats it. WeChat Pay instead expects a fresh random nonce string on each request.
            wx.addProperty("v_nonceStr", Integer.toHexString(Store.str(o, "orderNumber").hashCode()));
            wx.addProperty("v_timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the upper-case hex of String.hashCode over the JSON built so far (appid,
            // mch_id, prepay_id, nonce, timestamp). WeChat Pay instead signs the sorted key=value
            // pairs with the merchant key by MD5 or HMAC-SHA256, so this value will not pass
            // WeChat's own signature check.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()).toUpperCase());
            data.addProperty("requestParams", wx.toString());
        } else {
            // Alipay's app payment order string carries sign, sign_type, charset, timestamp and
            // version. This one carries none of them and leaves biz_content unencoded, so it holds
            // the order number and price but cannot start a real Alipay payment.
            data.addProperty("requestParams", "app_id=2021000000000000&biz_content={\"out_trade_no\":\""
                    + Store.str(o, "orderNumber") + "\",\"total_amount\":\"" + r.str("orderPrice") + "\"}&method=alipay.trade.app.pay");
        }
        return ok(data);
    }

    /**
     * orderquery / orderqueryUpgrade {out_trade_no} -> WxRespInfo {returnData {return_code, result_code, trade_state}}:
     * the WeChat state of the stored order, "SUCCESS" once it is paid ("2"), otherwise "NOTPAY".
     */
    static Object orderQuery(Req r) {
        for (JsonElement e : Store.list("examTickets")) {
            JsonObject o = order(e.getAsJsonObject(), r.str("out_trade_no"));
            if (o != null) {
                JsonObject state = new JsonObject();
                state.addProperty("return_code", "SUCCESS");
                state.addProperty("result_code", "SUCCESS");
                // WeChat's order query can also answer CLOSED, REFUND, USERPAYING and other
                // states. Here every stored status but "2" comes back as NOTPAY, including a
                // voided "7" or a refund-applied "3" order.
                state.addProperty("trade_state", "2".equals(Store.str(o, "orderStatus")) ? "SUCCESS" : "NOTPAY");
                JsonObject data = new JsonObject();
                data.add("returnData", state);
                return ok(data);
            }
        }
        return fail("0", "订单不存在");
    }

    // ---- upgrades ----

    /** {ticketCode, batchNo} -> UpgradeType {lists}: the packages the card's batch can be upgraded to. */
    static Object upgradeTypes(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "canChangeType"))) {
            return fail("0", "该体检卡不能升级");
        }
        JsonArray lists = new JsonArray();
        for (JsonElement e : Store.list("examUpgrades")) {
            if (Store.str(t, "batchNo").equals(Store.str(e.getAsJsonObject(), "batchNo"))) {
                JsonObject u = e.getAsJsonObject().deepCopy();
                u.remove("batchNo");
                lists.add(u);
            }
        }
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        return ok(data);
    }

    /** {ticketCode, ticketType} -> BostCheckEntry {checkResult "1"}: "0" with the reason when the card is booked or upgraded. */
    static Object upgradeCheck(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject data = new JsonObject();
        String reason = t == null ? "体检卡不存在" : "4".equals(Store.str(t, "operationStatus")) ? "已预约的体检卡请先取消预约再升级"
                : Store.str(t, "upgradeType") != null ? "该体检卡已升级" : null;
        data.addProperty("checkResult", reason == null ? "1" : "0");
        data.addProperty("alertConent", reason == null ? "" : reason);
        return ok(data);
    }

    /** {ticketCode, upgradeType} -> the card becomes that (free) package. */
    static Object upgradeForFree(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        JsonObject up = null;
        for (JsonElement e : Store.list("examUpgrades")) {
            if (t != null && Store.str(t, "batchNo").equals(Store.str(e.getAsJsonObject(), "batchNo"))
                    && String.valueOf(r.str("upgradeType")).equals(Store.str(e.getAsJsonObject(), "ticketType"))) {
                up = e.getAsJsonObject();
            }
        }
        if (up == null || Double.parseDouble(Store.str(up, "orderPrice")) > 0) {
            return fail("0", "该升级需要支付");
        }
        t.addProperty("upgradeType", Store.str(up, "ticketType"));
        t.addProperty("ticketName", Store.str(up, "ticketName"));
        t.addProperty("packageDesc", Store.str(up, "ticketDetail"));
        return BackendStub.result("1", "升级成功", null);
    }

    // ---- family cards (personType "1": made from the holder's card, mainId) ----

    /** {ticketCode} -> ChangeTKInfo {returnDataList}: the family card, its member and its main card. */
    static Object familyTicketInfo(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "personType"))) {
            return fail("0", "不是家属体检卡");
        }
        JsonObject main = ticket(Store.str(t, "mainId"));
        JsonObject item = new JsonObject();
        item.addProperty("name", Store.str(t, "name"));
        item.addProperty("idNumber", Store.str(t, "idNumber"));
        item.addProperty("gender", Store.str(t, "sex"));
        item.addProperty("idType", Store.str(t, "idType"));
        item.addProperty("mainTicketCode", Store.str(t, "mainId"));
        item.addProperty("mainTicketName", Store.str(main, "ticketName"));
        item.addProperty("ticketName", Store.str(t, "ticketName"));
        item.addProperty("ticketType", Store.str(t, "familyTicketType"));
        item.addProperty("batchName", Store.str(t, "batchName"));
        item.addProperty("batchNo", Store.str(t, "batchNo"));
        JsonObject data = new JsonObject();
        data.add("returnDataList", item);
        return ok(data);
    }

    /**
     * A relative's new card from a family place of a main card (examFamilyCards) {familyName, familyIdNumber,
     * familyIdType, gender, ticketType, ticketName}: a copy of the main card (same holder) for that person, not booked.
     */
    static JsonObject familyCard(JsonObject place, Req r) {
        JsonObject main = ticket(Store.str(place, "ticketCode"));
        JsonObject card = main.deepCopy();
        for (String f : PRIVATE) {
            if (!"ownerId".equals(f)) {
                card.remove(f);
            }
        }
        card.remove("upgradeType");
        card.remove("satisfaction");
        card.addProperty("ticketCode", Store.str(main, "ticketCode").substring(0, 9) + String.format("%011d", System.nanoTime() % 100000000000L));
        card.addProperty("mainId", Store.str(main, "ticketCode"));
        card.addProperty("ticketName", r.str("ticketName"));
        card.addProperty("familyTicketType", r.str("ticketType"));
        card.addProperty("batchName", Store.str(place, "batchName"));
        card.addProperty("name", r.str("familyName"));
        card.addProperty("idNumber", r.str("familyIdNumber"));
        card.addProperty("idType", r.str("familyIdType"));
        card.addProperty("sex", r.str("gender"));
        for (String f : new String[]{"personType", "operationStatus", "familyOptFlag", "familyChangeType"}) {
            card.addProperty(f, "1");
        }
        for (String f : new String[]{"isAuth", "canChangeType", "canApplyInvoice", "hasPdf", "hasSubmitSatisfaction"}) {
            card.addProperty(f, "0");
        }
        for (String f : new String[]{"marry", "checkDate", "checkTime", "cityId", "pointId", "addItem", "invoiceStatus"}) {
            card.addProperty(f, "");
        }
        card.remove("cityName");
        card.remove("pointName");
        card.add("orderInfo", new JsonArray());
        return card;
    }

    /** {ticketCode (main card), batchNo} -> GetFamilyDetail {returnDataList}: the family packages of that batch. */
    static Object familyPackages(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examFamilyPackages")) {
            if (String.valueOf(r.str("batchNo")).equals(Store.str(e.getAsJsonObject(), "batchNo"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("batchNo");
                list.add(p);
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {ticketCode, ticketName, ticketType} -> the family card gets that package of its batch; refused once booked. */
    static Object changeFamilyTicket(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "familyChangeType"))) {
            return fail("0", "该家属卡不能变更套餐");
        }
        if ("4".equals(Store.str(t, "operationStatus"))) {
            return fail("0", "已预约的家属卡不能变更套餐");
        }
        JsonObject pack = null;
        for (JsonElement e : Store.list("examFamilyPackages")) {
            if (Store.str(t, "batchNo").equals(Store.str(e.getAsJsonObject(), "batchNo"))
                    && String.valueOf(r.str("ticketType")).equals(Store.str(e.getAsJsonObject(), "ticketType"))) {
                pack = e.getAsJsonObject();
            }
        }
        if (pack == null) {
            return fail("0", "套餐不存在");
        }
        t.addProperty("familyTicketType", Store.str(pack, "ticketType"));
        t.addProperty("ticketName", Store.str(pack, "ticketName"));
        return BackendStub.result("1", "变更成功", null);
    }

    /** delFamilyTicket (URL ?deleteFamilyTicket) {ticketCode} -> the family card is deleted. */
    static Object deleteFamilyTicket(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "personType")) || "4".equals(Store.str(t, "operationStatus"))) {
            return fail("0", "该体检卡不能删除");
        }
        Store.list("examTickets").remove(t);
        return BackendStub.result("1", "删除成功", null);
    }

    // ---- Shanghai cards (ticketType "0", 9th character "2") ----

    /** getShTicketInfo {ticketCode, socialid} -> ShExamTicketItemInfo2 {resultMap}: the card, its centre and open days. */
    static Object shTicketInfo(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !t.has("shPoint")) {
            return fail("0", "不是上海体检券");
        }
        JsonObject map = new JsonObject();
        map.addProperty("ticketCode", Store.str(t, "ticketCode"));
        map.addProperty("validEndDate", Store.str(t, "endDate"));
        map.addProperty("checkDate", Store.str(t, "checkDate"));
        map.addProperty("originalDate", Store.str(t, "checkDate"));
        map.add("piontModel", t.get("shPoint").deepCopy());
        map.add("daysList", t.get("shDays").deepCopy());
        JsonObject message = new JsonObject();
        message.addProperty("name", Store.str(t, "name"));
        message.addProperty("id", Store.str(t, "idNumber"));
        message.addProperty("mobile", Store.str(t, "mobile"));
        map.add("message", message);
        JsonObject data = new JsonObject();
        data.add("resultMap", map);
        return ok(data);
    }

    /**
     * order -> the Shanghai booking moves to an open day, TicketStatus {success "true"}. Sent as
     * {ticketCode, originalDate, changeDate, changeCheckNo} (the Shanghai booking screen) or as {check_no (the
     * card), id, mobile, original_date, change_date "yyyy-MM-dd_" + check_no} (the change screen).
     */
    static Object shOrder(Req r) {
        boolean byCard = r.str("check_no") != null;
        JsonObject t = ticket(byCard ? r.str("check_no") : r.str("ticketCode"));
        String change = byCard ? r.str("change_date") : r.str("changeDate");
        if (byCard && change != null && change.equals(change.substring(0, Math.min(10, change.length()))
                + "_" + r.str("check_no"))) {
            change = change.substring(0, 10);
        } else if (byCard) {
            change = null;
        }
        if (t == null || !t.has("shDays") || change == null) {
            return fail("0", "改约日期不可预约");
        }
        for (JsonElement e : t.getAsJsonArray("shDays")) {
            if (change.equals(Store.str(e.getAsJsonObject(), "days"))
                    && (byCard || String.valueOf(r.str("changeCheckNo")).equals(Store.str(e.getAsJsonObject(), "checkNo")))) {
                t.addProperty("checkDate", change);
                t.addProperty("operationStatus", "4");
                if (byCard) {
                    t.addProperty("mobile", r.str("mobile"));
                }
                JsonObject data = new JsonObject();
                data.addProperty("success", "true");
                data.addProperty("msg", "");
                return BackendStub.result("1", "预约成功", data);
            }
        }
        return fail("0", "改约日期不可预约");
    }

    // ---- refunds ----

    /**
     * {ticketCode, operatorId} -> WxRespInfo {flag "1"}: every paid order of that type (orderType "1" add-ons,
     * "2" upgrade; status "2" paid) goes to "3" refund applied, with a refund record; flag "0" when none is paid.
     */
    static Object applyRefund(Req r, String orderType) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        int n = 0;
        for (JsonElement e : t.getAsJsonArray("orderInfo")) {
            JsonObject o = e.getAsJsonObject();
            if (orderType.equals(Store.str(o, "orderType")) && "2".equals(Store.str(o, "orderStatus"))) {
                o.addProperty("orderStatus", "3");
                JsonObject refund = Store.find("examRefunds", "orderNumber", Store.str(o, "orderNumber"));
                if (refund == null) {
                    refund = new JsonObject();
                    refund.addProperty("ticketCode", Store.str(t, "ticketCode"));
                    refund.addProperty("orderType", orderType);
                    refund.addProperty("orderNumber", Store.str(o, "orderNumber"));
                    refund.addProperty("orderPrice", Store.str(o, "orderPrice"));
                    refund.addProperty("orderRemark", "1");
                    refund.add("details", new JsonArray());
                    Store.list("examRefunds").add(refund);
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("orderNumber", "R" + Store.str(o, "orderNumber"));
                detail.addProperty("applyTime", java.time.LocalDate.now().toString());
                detail.addProperty("orderStatus", "3");
                detail.addProperty("refundRemark", "");
                refund.getAsJsonArray("details").add(detail);
                n++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("flag", n > 0 ? "1" : "0");
        return n > 0 ? BackendStub.result("1", "退款申请已提交", data) : BackendStub.result("0", "没有可退款的订单", data);
    }

    /** {ticketCode} -> RefundDetailInfo {results}: the card's refunds of that order type with their progress. */
    static Object refunds(Req r, String orderType) {
        JsonArray results = new JsonArray();
        for (JsonElement e : Store.list("examRefunds")) {
            JsonObject refund = e.getAsJsonObject();
            if (String.valueOf(r.str("ticketCode")).equals(Store.str(refund, "ticketCode"))
                    && orderType.equals(Store.str(refund, "orderType"))) {
                JsonObject row = refund.deepCopy();
                row.remove("ticketCode");
                row.remove("orderType");
                results.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok(data);
    }

    // ---- invoices ----

    private static final String[] INVOICE_FIELDS = {"invoiceApplyType", "invoiceReceiveType", "invoiceTitle", "taxRegNo",
            "bankName", "bankAccount", "companyAddress", "companyTel", "invoiceReceiveAddress", "invoiceReceiveName",
            "invoiceReceiveMobile", "invoiceReceiveZip", "invoiceReceiveEmail", "invoiceReceiveCityNo"};

    /** The card's paid orders as the invoice lists them, and their sum. */
    private static JsonObject invoiceBase(JsonObject t) {
        JsonObject inv = new JsonObject();
        inv.addProperty("ticketCode", Store.str(t, "ticketCode"));
        inv.addProperty("ticketName", Store.str(t, "ticketName"));
        inv.addProperty("ticketPersonName", Store.str(t, "name"));
        inv.addProperty("invoicePersonTitle", Store.str(t, "name"));
        JsonArray orders = new JsonArray();
        double sum = 0;
        for (JsonElement e : t.getAsJsonArray("orderInfo")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("orderName", "1".equals(Store.str(o, "orderType")) ? "体检加项" : "套餐升级");
            row.addProperty("orderPrice", Store.str(o, "orderPrice"));
            orders.add(row);
            sum += Double.parseDouble(Store.str(o, "orderPrice"));
        }
        inv.add("orderInfos", orders);
        inv.addProperty("invoicePrice", money(sum));
        return inv;
    }

    /** {ticketCode} -> InvoiceInfo: the application made for the card, or a blank one to fill in. */
    static Object invoice(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "canApplyInvoice"))) {
            return fail("3", "该体检卡不能开具发票");
        }
        JsonObject saved = Store.find("examInvoices", "ticketCode", r.str("ticketCode"));
        JsonObject inv = invoiceBase(t);
        if (saved != null) {
            for (java.util.Map.Entry<String, JsonElement> e : saved.entrySet()) {
                inv.add(e.getKey(), e.getValue().deepCopy());
            }
        } else {
            inv.addProperty("invoiceStatus", "");
        }
        return ok(inv);
    }

    /**
     * {ticketCode, invoiceApplyType "1" paper / "2" electronic, invoiceReceiveType "1" person / "2" company,
     * invoiceTitle, ..., invoiceReceiveEmail} -> the application is kept ("0" processing); refused with
     * "2" once the invoice is issued, "0" when a required field is missing.
     */
    static Object saveInvoice(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null || !"1".equals(Store.str(t, "canApplyInvoice"))) {
            return fail("3", "该体检卡不能开具发票");
        }
        JsonObject saved = Store.find("examInvoices", "ticketCode", r.str("ticketCode"));
        if (saved != null && !"0".equals(Store.str(saved, "invoiceStatus"))) {
            return fail("2", "发票已开具，不能修改");
        }
        String title = r.str("invoiceTitle");
        if (title == null || title.isEmpty()) {
            return fail("0", "请选择发票抬头");
        }
        if ("2".equals(r.str("invoiceReceiveType")) && (r.str("taxRegNo") == null || r.str("taxRegNo").isEmpty())) {
            return fail("0", "请填写税号");
        }
        if ("2".equals(r.str("invoiceApplyType"))) {
            String mail = r.str("invoiceReceiveEmail");
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return fail("0", "请输入合法的邮箱");
            }
        } else {
            String mobile = r.str("invoiceReceiveMobile");
            if (r.str("invoiceReceiveName") == null || r.str("invoiceReceiveAddress") == null
                    || r.str("invoiceReceiveCityNo") == null || mobile == null || !mobile.matches("1\\d{10}")) {
                return fail("0", "请完整填写收件信息");
            }
        }
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("ticketCode", r.str("ticketCode"));
            Store.list("examInvoices").add(saved);
        }
        for (String f : INVOICE_FIELDS) {
            saved.addProperty(f, r.str(f));
        }
        saved.addProperty("invoiceStatus", "0");
        saved.addProperty("picUrl", "");
        saved.addProperty("expressCode", "");
        t.addProperty("invoiceStatus", "0");
        return BackendStub.result("1", "提交成功", null);
    }

    /**
     * Invoice address (getAreaCodeAndNameList2, URL ?getAreaCodeAndNameList) {code "000000" provinces, "310000" the
     * cities of 31, "310100" the counties of 3101} -> AreaItem {returnDataList [{code (2 digits), cataName, catgTransName}]}.
     */
    static Object areas(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examAreas")) {
            if (String.valueOf(r.str("code")).equals(Store.str(e.getAsJsonObject(), "parent"))) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("parent");
                list.add(a);
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {companyName} -> RiseCompany {companyInfos}: company titles whose name contains the text. */
    static Object invoiceTitles(Req r) {
        String name = r.str("companyName") == null ? "" : r.str("companyName");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("examInvoiceTitles")) {
            if (Store.str(e.getAsJsonObject(), "companyName").contains(name)) {
                list.add(e.deepCopy());
            }
        }
        if (list.size() == 0) {
            return fail("2", "未查询到相关企业");
        }
        JsonObject data = new JsonObject();
        data.add("companyInfos", list);
        return BackendStub.result("1", "共" + list.size() + "家企业", data);
    }

    // ---- reports ----

    /** {ticketCode} -> EvaluateInfo {itemList}: the survey questions, answers empty. */
    static Object satisfactionList(Req r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : Store.list("examSurveys")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("text", "");
            items.add(q);
        }
        JsonObject data = new JsonObject();
        data.add("itemList", items);
        return ok(data);
    }

    /** {ticketCode, score1..n, remark} -> the card's survey is done; refused when a score is missing. */
    static Object submitSatisfaction(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        int questions = Store.list("examSurveys").size();
        JsonObject answers = new JsonObject();
        for (int i = 1; i < questions; i++) {
            String s = r.str("score" + i);
            if (s == null || s.isEmpty()) {
                return fail("0", "请完成所有评分");
            }
            answers.addProperty("score" + i, s);
        }
        answers.addProperty("remark", r.str("remark"));
        t.add("satisfaction", answers);
        t.addProperty("hasSubmitSatisfaction", "1");
        return BackendStub.result("1", "提交成功", null);
    }

    /** {ticketCode} -> a 6-digit code is "sent" to the examinee's mobile (kept on the card). */
    static Object sendReportSms(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        if (t == null) {
            return fail("0", "未找到该体检卡");
        }
        String code = String.format("%06d", Math.abs((r.str("ticketCode") + System.nanoTime()).hashCode()) % 1000000);
        t.addProperty("smsCode", code);
        // No text message goes out: the code is only kept on the card and appended, with the
        // card's mobile, to the examSmsSent list.
        Store.list("examSmsSent").add(sms(Store.str(t, "mobile"), code));
        return BackendStub.result("1", "验证码已发送", null);
    }

    private static JsonObject sms(String mobile, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        o.addProperty("code", code);
        return o;
    }

    /** {ticketCode, checkCode} -> the report may be viewed when the code is the one sent. */
    static Object authReport(Req r) {
        JsonObject t = ticket(r.str("ticketCode"));
        String sent = Store.str(t, "smsCode");
        if (t == null || sent == null || !sent.equals(r.str("checkCode"))) {
            return fail("0", "验证码错误");
        }
        t.addProperty("reportAuthorised", "1");
        t.remove("smsCode");
        return BackendStub.result("1", "验证成功", null);
    }

    /**
     * Body: Base64 of RSA(res/raw/pub) of {ticketcode, humbasNo, timestamp} -> PdfResource {uuid,
     * reportUrlType, fileName}: the card's report when the caller holds it (humbasNo of the holder) or
     * passed the SMS check.
     */
    static Object viewReport(Req r) throws Exception {
        JsonObject q;
        try {
            q = JsonParser.parseString(Sessions.decrypt(r.raw.trim())).getAsJsonObject();
        } catch (Exception bad) {
            return fail("0", "报告参数解析失败");
        }
        JsonObject t = ticket(Store.str(q, "ticketcode"));
        if (t == null || !"1".equals(Store.str(t, "hasPdf"))) {
            return fail("0", "暂无体检报告");
        }
        // a family member's report (personType 1/3, isAuth "0") opens only after the SMS check
        JsonObject holder = Store.find("employees", "id", Store.str(t, "ownerId"));
        boolean family = "0".equals(Store.str(t, "isAuth"));
        boolean own = !family && holder != null && Store.str(holder, "humbasNo").equals(Store.str(q, "humbasNo"));
        if (!own && !"1".equals(Store.str(t, "reportAuthorised"))) {
            return fail("0", "无权查看该报告");
        }
        String uuid = Store.str(t, "reportUuid");
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            t.addProperty("reportUuid", uuid);
        }
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid);
        data.addProperty("reportUrlType", "0");
        data.addProperty("fileName", Store.str(t, "ticketCode") + ".pdf");
        data.addProperty("conclusion", "");
        return ok(data);
    }

    /** ?uuid= -> the report as a one-page PDF naming the examinee and the card. */
    static Object reportPdf(Req r) {
        String uuid = r.query.get("uuid");
        JsonObject t = uuid == null ? null : Store.find("examTickets", "reportUuid", uuid);
        if (t == null) {
            return new Reply(404, "application/json;charset=utf-8",
                    fail("404", "报告不存在").toString().getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "application/pdf", pdf("Exam report " + Store.str(t, "ticketCode")));
    }

    /** A minimal valid one-page PDF showing one line of ASCII text. */
    static byte[] pdf(String line) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + line + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
