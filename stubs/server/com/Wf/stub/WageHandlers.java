/*
 * Stand-in for the app's backend (not served): wages (hrSalaryController), housing fund
 * (hrFundController), social security (hrSocialController), the social-security/fund gate
 * (hrVerifyInsuranceController.do?getCompany) and the bank-area codes (findVdrAreaGb).
 * Every record is the signed-in employee's own (by regNo). Seed months are given as "monthsAgo"
 * (0 = the current month), so the seed stays inside the screens' date windows whenever it runs.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class WageHandlers {
    private static final SecureRandom random = new SecureRandom();

    private WageHandlers() {
    }

    static void register() {
        BackendStub.user("getWechatSalaryMonth", WageHandlers::salaryMonths);
        BackendStub.user("getWechatSalaryDetail", WageHandlers::salaryDetail);
        BackendStub.user("getXstSalaryDetail", WageHandlers::xstSalaryDetail);
        BackendStub.user("getWechatSalaryCardSno", WageHandlers::salaryCards);
        BackendStub.user("getBankCardMsgForIF", WageHandlers::bankCardMsg);
        BackendStub.user("verificationBankAccountForIF", WageHandlers::verifyBankAccount);
        BackendStub.user("sendRandomForIF", WageHandlers::sendCode);
        BackendStub.user("saveBankCardForIF", WageHandlers::saveBankCard);
        BackendStub.user("/wechatO2O/hr/hrEntryController.do?findVdrAreaGb", WageHandlers::areaGb);
        BackendStub.user("/wechatO2O/hr/hrFundController.do?queryfundinterval", WageHandlers::fundInterval);
        BackendStub.user("/wechatO2O/hr/hrFundController.do?queryFund", WageHandlers::fundMonth);
        BackendStub.user("/wechatO2O/hr/hrSocialController.do?querygetSocialinterval", WageHandlers::socialInterval);
        BackendStub.user("/wechatO2O/hr/hrSocialController.do?getSocial", WageHandlers::socialMonth);
        BackendStub.user("/wechatO2O/hr/hrVerifyInsuranceController.do?getCompany", WageHandlers::company);
    }

    // ---- helpers ----

    static String regNo(Req r) {
        return Store.str(r.account(), "regNo");
    }

    /** The month of a seed record as "yyyyMM": current month minus monthsAgo, or its own accYm. */
    static String ym(JsonObject record) {
        String months = Store.str(record, "monthsAgo");
        if (months == null) {
            return Store.str(record, "accYm");
        }
        YearMonth m = YearMonth.now().minusMonths(Long.parseLong(months));
        return String.format("%04d%02d", m.getYear(), m.getMonthValue());
    }

    /** The employee's records of a collection, each a copy with its month resolved into field, oldest first. */
    static List<JsonObject> own(Req r, String list, String field) {
        List<JsonObject> out = new ArrayList<>();
        String regNo = regNo(r);
        for (JsonElement e : Store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (regNo != null && regNo.equals(Store.str(o, "regNo"))) {
                JsonObject copy = o.deepCopy();
                copy.addProperty(field, ym(o));
                copy.remove("monthsAgo");
                out.add(copy);
            }
        }
        out.sort(Comparator.comparing(o -> Store.str(o, field)));
        return out;
    }

    /** "yyyy" + "MM" from the request, or null when either is missing. */
    static String ymOf(Req r, String year, String month) {
        String y = r.str(year), m = r.str(month);
        return y == null || m == null || y.isEmpty() || m.isEmpty() ? null : y + (m.length() == 1 ? "0" + m : m);
    }

    static boolean within(String ym, String from, String to) {
        return (from == null || ym.compareTo(from) >= 0) && (to == null || ym.compareTo(to) <= 0);
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** A failure whose text also reaches IResponse.resultMessage, which these screens show. */
    static JsonObject failMsg(String code, String msg) {
        JsonObject o = fail(code, msg);
        o.addProperty("resultMessage", msg);
        return o;
    }

    // ---- wages ----

    /**
     * {startTime, endTime} ("yyyyMM") -> WageInfo: salaryMonthModel = the employee's pay months in
     * that range, oldest first, without their detail; failure "0" when there are none.
     */
    static Object salaryMonths(Req r) {
        String from = r.str("startTime"), to = r.str("endTime");
        JsonArray months = new JsonArray();
        for (JsonObject s : own(r, "salaries", "realAccYm")) {
            if (within(Store.str(s, "realAccYm"), from, to)) {
                s.remove("details");
                s.remove("xstDetails");
                s.remove("regNo");
                months.add(s);
            }
        }
        if (months.size() == 0) {
            return failMsg("0", "该雇员没有薪酬数据 操作失败");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isPaypro", "0");
        data.add("salaryMonthModel", months);
        return ok(data);
    }

    /**
     * {realAccYm, batchNo, type} -> WageDetailInfo: salaryDetailModel.salaryDetail = the rows of
     * that tab type of the employee's payslip of that month and batch.
     */
    static Object salaryDetail(Req r) {
        for (JsonObject s : own(r, "salaries", "realAccYm")) {
            if (Store.str(s, "realAccYm").equals(r.str("realAccYm"))
                    && String.valueOf(Store.str(s, "batchNo")).equals(String.valueOf(r.str("batchNo")))) {
                JsonObject details = s.getAsJsonObject("details");
                JsonElement rows = details == null ? null : details.get(String.valueOf(r.str("type")));
                JsonObject model = new JsonObject();
                model.add("salaryDetail", rows == null ? new JsonArray() : rows);
                JsonObject data = new JsonObject();
                data.add("salaryDetailModel", model);
                return ok(data);
            }
        }
        return failMsg("0", "未找到该月工资单");
    }

    /**
     * {realAccYm, salarySno} -> WageXSTDetailInfo: xstDetailModel = the employee's paypro payslip of
     * that month: gh and xm the employee's number and name, ym the month, payslipDate the month's
     * pay day, realpay its total, company and companyEN, data its rows (xstDetails).
     */
    static Object xstSalaryDetail(Req r) {
        for (JsonObject s : own(r, "salaries", "realAccYm")) {
            if ("1".equals(Store.str(s, "isPaypro")) && Store.str(s, "realAccYm").equals(r.str("realAccYm"))
                    && Store.str(s, "salarySno").equals(r.str("salarySno"))) {
                JsonObject model = new JsonObject();
                model.addProperty("gh", Store.str(r.employee(), "humbasNo"));
                model.addProperty("xm", Store.str(r.employee(), "name"));
                model.addProperty("ym", Integer.parseInt(Store.str(s, "realAccYm")));
                model.addProperty("payslipDate", Integer.parseInt(Store.str(s, "realAccYm") + Store.str(s, "payDay")));
                model.addProperty("realpay", Store.str(s, "total"));
                model.addProperty("company", Store.str(s, "companyName"));
                model.addProperty("companyEN", Store.str(s, "companyNameEn"));
                model.add("data", s.get("xstDetails"));
                JsonObject data = new JsonObject();
                data.add("xstDetailModel", model);
                return ok(data);
            }
        }
        return failMsg("0", "未找到该月工资单");
    }

    /** WageCardInfo: empAccount = the employee's salary cards, {cardSno}. */
    static Object salaryCards(Req r) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : Store.list("salaryCards")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.str(c, "regNo").equals(regNo(r))) {
                JsonObject card = new JsonObject();
                card.addProperty("cardSno", Store.str(c, "cardSno"));
                cards.add(card);
            }
        }
        JsonObject data = new JsonObject();
        data.add("empAccount", cards);
        return ok(data);
    }

    static JsonObject primaryCard(Req r) {
        return Store.find("salaryCards", "regNo", regNo(r));
    }

    static String cardTypeName(String cardType) {
        JsonObject model = Store.find("cardModels", "cardType", cardType);
        return model == null ? null : Store.str(model, "cardNameWeb");
    }

    /**
     * NewWageCardInfo: the card models, the account name, and, when the employee has a salary
     * card, isEditBankAccount "2" with that card (fsEmpAccCollect) and its seqAccount.
     */
    static Object bankCardMsg(Req r) {
        JsonObject data = new JsonObject();
        data.add("cardModels", Store.list("cardModels").deepCopy());
        data.addProperty("accountName", Store.str(r.employee(), "name"));
        JsonObject card = primaryCard(r);
        if (card == null) {
            data.addProperty("isEditBankAccount", "1");
            data.addProperty("seqAccount", "0.0");
            return ok(data);
        }
        data.addProperty("isEditBankAccount", "2");
        data.addProperty("seqAccount", Store.str(card, "seqAccount"));
        data.addProperty("cardTypeName", cardTypeName(Store.str(card, "cardType")));
        JsonObject collect = new JsonObject();
        collect.addProperty("cardType", Store.str(card, "cardType"));
        collect.addProperty("bankAccount", Store.str(card, "cardSno"));
        collect.addProperty("bankName", Store.str(card, "bankName"));
        collect.addProperty("empAccountName", Store.str(card, "empAccountName"));
        collect.addProperty("netMask", Store.str(card, "netMask"));
        collect.addProperty("name", Store.str(r.employee(), "name"));
        data.add("fsEmpAccCollect", collect);
        return ok(data);
    }

    /** A card number is 16 to 19 digits. */
    static boolean validCardNo(String no) {
        return no != null && no.matches("\\d{16,19}");
    }

    /**
     * {cardType, bankAccount, provinceValueempAccountName} -> success when the card type is known,
     * the number is 16-19 digits and the area is given; "-601" for a bad card number.
     */
    static Object verifyBankAccount(Req r) {
        if (cardTypeName(r.str("cardType")) == null) {
            return failMsg("0", "卡别不正确");
        }
        if (!validCardNo(r.str("bankAccount"))) {
            return failMsg("-601", "银行卡号不正确");
        }
        String area = r.str("provinceValueempAccountName");
        if (area == null || area.isEmpty()) {
            return failMsg("0", "请选择开户地区");
        }
        return ok(new JsonObject());
    }

    /**
     * Sends a new 6-digit code to the account's mobile (kept in "wageSms", the phone's inbox here)
     * -> {checkCode, resetCount = sends left}; "-102" after 10 sends.
     */
    static Object sendCode(Req r) {
        JsonObject account = r.account();
        int sent = 0;
        for (JsonElement e : Store.list("wageSms")) {
            if (Store.str(e.getAsJsonObject(), "regNo").equals(regNo(r))) {
                sent++;
            }
        }
        if (sent >= 10) {
            return failMsg("-102", "验证码发送次数已达上限");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("regNo", regNo(r));
        sms.addProperty("mobile", Store.str(account, "mobile"));
        sms.addProperty("code", code);
        Store.list("wageSms").add(sms);
        JsonObject data = new JsonObject();
        data.addProperty("checkCode", code);
        data.addProperty("resetCount", String.valueOf(10 - sent - 1));
        return ok(data);
    }

    /**
     * {cardType, bankName, bankAccount, seqAccount, netMask, empAccountName} -> the salary card of
     * that seqAccount (or a new one) now holds this card; refused without a sent code or with a
     * bad number.
     */
    static Object saveBankCard(Req r) {
        if (Store.find("wageSms", "regNo", regNo(r)) == null) {
            return failMsg("0", "请先获取验证码");
        }
        if (!validCardNo(r.str("bankAccount")) || cardTypeName(r.str("cardType")) == null) {
            return failMsg("-601", "银行卡信息不正确");
        }
        JsonObject card = null;
        for (JsonElement e : Store.list("salaryCards")) {
            JsonObject c = e.getAsJsonObject();
            if (Store.str(c, "regNo").equals(regNo(r)) && Store.str(c, "seqAccount").startsWith(r.str("seqAccount") + ".")) {
                card = c;
            }
        }
        if (card == null) {
            card = new JsonObject();
            card.addProperty("regNo", regNo(r));
            card.addProperty("seqAccount", (Store.list("salaryCards").size() + 1) + ".0");
            Store.list("salaryCards").add(card);
        }
        card.addProperty("cardSno", r.str("bankAccount"));
        card.addProperty("cardType", r.str("cardType"));
        card.addProperty("bankName", r.str("bankName"));
        card.addProperty("empAccountName", r.str("empAccountName"));
        card.addProperty("netMask", r.str("netMask"));
        return ok(new JsonObject());
    }

    /** {catg1St, catg2Nd, catg3Rd} -> AreaGbinfo: reuslt = the areas under that parent code. */
    static Object areaGb(Req r) {
        String parent = String.valueOf(r.str("catg1St")) + r.str("catg2Nd") + r.str("catg3Rd");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("areaGb")) {
            JsonObject a = e.getAsJsonObject();
            if (parent.equals(Store.str(a, "parent"))) {
                JsonObject item = new JsonObject();
                item.addProperty("value", Store.str(a, "value"));
                item.addProperty("decName", Store.str(a, "decName"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("reuslt", list);
        return ok(data);
    }

    // ---- housing fund ----

    /**
     * {startYear, startMonth, endYear, endMonth} (all optional) -> FundInfo: funds = the
     * employee's fund months in the range, newest first; fundChgs = the employee's changes, newest first.
     */
    static Object fundInterval(Req r) {
        String from = ymOf(r, "startYear", "startMonth"), to = ymOf(r, "endYear", "endMonth");
        List<JsonObject> funds = new ArrayList<>();
        for (JsonObject f : own(r, "funds", "accYm")) {
            if (within(Store.str(f, "accYm"), from, to)) {
                funds.add(0, f);
            }
        }
        List<JsonObject> changes = own(r, "fundChanges", "accYm");
        java.util.Collections.reverse(changes);
        JsonObject data = new JsonObject();
        data.add("funds", array(funds));
        data.add("fundChgs", array(changes));
        return ok(data);
    }

    /** {accYm} -> FundInfo: funds = the employee's fund products of that month (with their accounts). */
    static Object fundMonth(Req r) {
        List<JsonObject> funds = new ArrayList<>();
        for (JsonObject f : own(r, "funds", "accYm")) {
            if (Store.str(f, "accYm").equals(r.str("accYm"))) {
                funds.add(f);
            }
        }
        JsonObject data = new JsonObject();
        data.add("funds", array(funds));
        return ok(data);
    }

    // ---- social security ----

    static String dashed(String ym) {
        return ym.substring(0, 4) + "-" + ym.substring(4);
    }

    /**
     * {startYear, startMonth, endYear, endMonth} (optional) -> SecurityInfo: socials = the
     * employee's contributions in the range, oldest first, accYm "yyyy-MM"; oepChgs = the
     * employee's changes, newest first, accYm "yyyy-MM".
     */
    static Object socialInterval(Req r) {
        String from = ymOf(r, "startYear", "startMonth"), to = ymOf(r, "endYear", "endMonth");
        JsonArray socials = new JsonArray();
        for (JsonObject s : own(r, "socials", "accYm")) {
            if (within(Store.str(s, "accYm"), from, to)) {
                s.addProperty("accYm", dashed(Store.str(s, "accYm")));
                socials.add(s);
            }
        }
        List<JsonObject> changes = own(r, "socialChanges", "accYm");
        java.util.Collections.reverse(changes);
        changes.forEach(c -> c.addProperty("accYm", dashed(Store.str(c, "accYm"))));
        JsonObject data = new JsonObject();
        data.add("socials", socials);
        data.add("oepChgs", array(changes));
        return ok(data);
    }

    /** {accYm} ("yyyyMM") -> SecurityDetailInfo: socials = the employee's contributions of that month. */
    static Object socialMonth(Req r) {
        JsonArray socials = new JsonArray();
        for (JsonObject s : own(r, "socials", "accYm")) {
            if (Store.str(s, "accYm").equals(r.str("accYm"))) {
                socials.add(s);
            }
        }
        JsonObject data = new JsonObject();
        data.add("socials", socials);
        return ok(data);
    }

    /** GetCompany: companyNo = the companies whose employees may not view social security and fund here. */
    static Object company(Req r) {
        JsonObject data = new JsonObject();
        data.add("companyNo", Store.list("sfBlockedCompanies").deepCopy());
        return ok(data);
    }
}
