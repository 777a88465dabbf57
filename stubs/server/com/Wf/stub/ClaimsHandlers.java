/*
 * Stand-in for the app's backend (not served): insurance claims (hrMbpController, hrMbpNormController,
 * claimsMbpController) and the exam-coupon family add (hrPhyscialExamController). Seed data in
 * stubs/data/store-claims.json: mbpAgreements, claims, claimPics, claimFamily, claimRules, mediClaims,
 * mbpBenefits, mbpClaims, mbpBankCards, normFamily; the family places of exam cards are the exam seed's examFamilyCards.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;

final class ClaimsHandlers {
    /** Uploaded pictures are served back at https://<any host>/wechatO2O/ + pic_url. */
    static final String PIC_PATH = "claimsPic/view.do";

    /** Route keys "lastSegment?method": hrMbpController.do (claims) and hrMbpNormController.do (personal info). */
    /** show_status of a withdrawn application. */
    static final String CANCELLED = "0";
    private static final String MBP = "hrMbpController.do?", NORM = "hrMbpNormController.do?";

    private ClaimsHandlers() {
    }

    static void register() {
        BackendStub.user(MBP + "queryMBPAgreement", ClaimsHandlers::queryAgreement);
        BackendStub.user(MBP + "uploadElectronicSignPic", ClaimsHandlers::uploadSign);
        BackendStub.user(MBP + "addMBPAgreement", ClaimsHandlers::addAgreement);
        BackendStub.user(MBP + "newQueryMbpClaimList", ClaimsHandlers::claimList);
        BackendStub.user(MBP + "mbpapplicationdetail", ClaimsHandlers::claimDetail);
        BackendStub.user(MBP + "queryMbpClaimDetail", ClaimsHandlers::mbpClaimDetail);
        BackendStub.user(MBP + "cancelApply", ClaimsHandlers::cancel);
        BackendStub.user(MBP + "updataAppealReason", ClaimsHandlers::appeal);
        BackendStub.user(MBP + "uploadWechatPic", ClaimsHandlers::uploadPic);
        BackendStub.open("/wechatO2O/" + PIC_PATH, ClaimsHandlers::picture);
        BackendStub.user(MBP + "mbpapplication", ClaimsHandlers::apply);
        BackendStub.user(MBP + "mbpsupplypic", ClaimsHandlers::supply);
        BackendStub.user(MBP + "checkInBlackList", ClaimsHandlers::blackList);
        BackendStub.user("claimsMbpController.do?checkInBlackList", ClaimsHandlers::blackList);
        BackendStub.user(MBP + "checkDate", ClaimsHandlers::checkDate);
        BackendStub.user("claimsMbpController.do?checkDate", ClaimsHandlers::checkDate);
        BackendStub.user(MBP + "queryFamilyInfo", ClaimsHandlers::familyList);
        BackendStub.user(MBP + "saveMemberInfo", ClaimsHandlers::saveMember);
        BackendStub.user(MBP + "deleteFamily", ClaimsHandlers::deleteMember);
        BackendStub.user(MBP + "queryMediClaimAccym", ClaimsHandlers::coverageMonths);
        BackendStub.user(MBP + "queryMediClaimDetail", ClaimsHandlers::coverage);
        BackendStub.user(MBP + "queryHealthInsuranceSubsidiary", ClaimsHandlers::coverageContent);
        BackendStub.user(MBP + "queryMbpClaimList", ClaimsHandlers::mbpClaimList);
        BackendStub.user(NORM + "getMbpHumbasInfo", ClaimsHandlers::humbasInfo);
        BackendStub.user(NORM + "getBankInfoByEmpNo", ClaimsHandlers::bankInfo);
        BackendStub.user(NORM + "validateBankAccount", ClaimsHandlers::validateBank);
        BackendStub.user(NORM + "saveBankCard", ClaimsHandlers::saveBank);
        BackendStub.user(NORM + "selectFamilyByHumbasNo", ClaimsHandlers::normFamily);
        BackendStub.user(NORM + "updateNormFamily", ClaimsHandlers::updateNormFamily);
        BackendStub.user("mbpNormController.do?updateNormFamily", ClaimsHandlers::updateNormFamily);
        BackendStub.user("/wechatO2O/hr/hrPhyscialExamController.do?addFamilyTicket", ClaimsHandlers::addFamilyTicket);
    }

    // ---- agreement (notice and signature) ----

    /** {humbasNo} -> QueryUserAgreement {isRead, imgUrl}: "1" once the employee signed the notice. */
    static Object queryAgreement(Req r) {
        JsonObject agreement = Store.find("mbpAgreements", "humbasNo", humbasNo(r));
        JsonObject data = new JsonObject();
        data.addProperty("isRead", agreement == null ? "0" : Store.str(agreement, "isRead"));
        data.addProperty("imgUrl", agreement == null ? "" : Store.str(agreement, "imgUrl"));
        return ok(data);
    }

    /** {humbasNo, picBase64 "data:img/jpg;base64,..."} -> QueryUserAgreement {imgUrl} of the kept picture. */
    static Object uploadSign(Req r) {
        String pic = r.str("picBase64");
        if (pic == null || !pic.contains("base64,") || pic.endsWith("base64,")) {
            return fail("0", "签名图片不能为空");
        }
        JsonObject data = new JsonObject();
        data.addProperty("imgUrl", keepPicture(pic.substring(pic.indexOf("base64,") + 7), "04"));
        return ok(data);
    }

    /** {humbasNo, empNo, isRead, sfscCode, imgUrl}: records that the employee signed the notice. */
    static Object addAgreement(Req r) {
        String humbasNo = humbasNo(r);
        if (r.str("imgUrl") == null || r.str("imgUrl").isEmpty()) {
            return fail("0", "请先签名");
        }
        JsonObject agreement = Store.find("mbpAgreements", "humbasNo", humbasNo);
        if (agreement == null) {
            agreement = new JsonObject();
            agreement.addProperty("humbasNo", humbasNo);
            Store.list("mbpAgreements").add(agreement);
        }
        agreement.addProperty("isRead", "1".equals(r.str("isRead")) ? "1" : "0");
        agreement.addProperty("imgUrl", r.str("imgUrl"));
        agreement.addProperty("empNo", r.str("empNo"));
        return ok(null);
    }

    // ---- my claims ----

    /**
     * {humbasNo, pageNo, pageSize, mbpType, input_date_start/end, show_status, apply_type} -> ClaimBean
     * {queryMbpClaimList, total}: the employee's claims, newest input_date first, filtered (empty filter = all), one page.
     */
    static Object claimList(Req r) {
        String humbasNo = humbasNo(r);
        String start = r.str("input_date_start"), end = r.str("input_date_end");
        JsonArray matched = new JsonArray();
        for (int i = Store.list("claims").size() - 1; i >= 0; i--) {
            JsonObject c = Store.list("claims").get(i).getAsJsonObject();
            String date = Store.str(c, "input_date");
            if (!humbasNo.equals(Store.str(c, "humbasNo")) || CANCELLED.equals(Store.str(c, "show_status"))
                    || !matches(r.str("mbpType"), Store.str(c, "mbp_type"))
                    || !matches(r.str("show_status"), Store.str(c, "show_status"))
                    || !matches(r.str("apply_type"), Store.str(c, "apply_type"))
                    || (!empty(start) && day(date) < day(start))
                    || (!empty(end) && day(date) > day(end))) {
                continue;
            }
            JsonObject row = c.deepCopy();
            row.remove("claimsListModel");
            row.remove("mbpRows");
            matched.add(row);
        }
        java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
        matched.forEach(sorted::add);
        sorted.sort((a, b) -> Integer.compare(day(Store.str(b.getAsJsonObject(), "input_date")),
                day(Store.str(a.getAsJsonObject(), "input_date"))));
        JsonArray newestFirst = new JsonArray();
        sorted.forEach(newestFirst::add);
        JsonObject data = new JsonObject();
        data.add("queryMbpClaimList", page(newestFirst, r));
        data.addProperty("total", newestFirst.size());
        return ok(data);
    }

    /** {submit_sno} -> ClaimDetailBean {data: [the claim with its pictures claimsListModel]}. */
    static Object claimDetail(Req r) {
        JsonObject c = Store.find("claims", "app_sno", r.str("submit_sno"));
        if (c == null || !humbasNo(r).equals(Store.str(c, "humbasNo"))) {
            return fail("0", "未找到该理赔申请");
        }
        JsonObject entity = new JsonObject();
        for (String f : new String[]{"name", "apply_type", "can_appeal", "rcv_sno", "checkremark", "create_dt",
                "apply_sum", "insu_status", "insu_statusname"}) {
            entity.addProperty(f, Store.str(c, f));
        }
        entity.addProperty("submit_sno", Store.str(c, "app_sno"));
        entity.addProperty("applyDate", Store.str(c, "input_date"));
        entity.add("claimsListModel", c.has("claimsListModel") ? c.get("claimsListModel").deepCopy() : new JsonArray());
        JsonArray data = new JsonArray();
        data.add(entity);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return ok(out);
    }

    /** {mbpType, rcv_sno, pageNo, pageSize} -> MBPClaimDetail {queryMbpClaimDetail}: the insurer's rows of that receipt. */
    static Object mbpClaimDetail(Req r) {
        JsonArray rows = new JsonArray();
        for (String list : new String[]{"claims", "mbpClaims"}) {
            JsonObject c = Store.find(list, "rcv_sno", r.str("rcv_sno"));
            if (c != null && c.has("mbpRows")) {
                rows = c.getAsJsonArray("mbpRows");
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("queryMbpClaimDetail", page(rows, r));
        return ok(data);
    }

    /** {humbasno, app_sno}: a claim still "submitted" (show_status 1) is withdrawn (show_status "0", left out of the list). */
    static Object cancel(Req r) {
        JsonObject c = ownClaim(r);
        if (c == null) {
            return fail("0", "未找到该理赔申请");
        }
        if (!"1".equals(Store.str(c, "show_status"))) {
            return fail("0", "该申请已受理，不能撤销");
        }
        c.addProperty("show_status", CANCELLED);
        c.addProperty("status", CANCELLED);
        return ok(null);
    }

    /** {humbasno, rcv_sno, app_sno, appeal_reason}: the claim goes back to review (show_status 2) with the reason. */
    static Object appeal(Req r) {
        JsonObject c = ownClaim(r);
        String reason = r.str("appeal_reason");
        if (c == null) {
            return fail("0", "未找到该理赔申请");
        }
        if (empty(reason) || reason.length() > 200) {
            return fail("0", "申诉理由不能为空且不能超过200字");
        }
        if (!"1".equals(Store.str(c, "can_appeal"))) {
            return fail("0", "该理赔不能申诉");
        }
        c.addProperty("appeal_reason", reason);
        c.addProperty("show_status", "2");
        c.addProperty("can_appeal", "0");
        return ok(null);
    }

    // ---- pictures ----

    /** {picname: base64 JPEG} -> PicUrl {data: pic_url}; the picture is kept and served back. */
    static Object uploadPic(Req r) {
        String pic = r.str("picname");
        if (empty(pic)) {
            return fail("0", "图片不能为空");
        }
        JsonObject data = new JsonObject();
        data.addProperty("data", keepPicture(pic, ""));
        return ok(data);
    }

    /** GET .../wechatO2O/claimsPic/view.do?<id>: the kept picture. */
    static Object picture(Req r) {
        JsonObject pic = Store.find("claimPics", "id", r.method);
        if (pic == null) {
            return new Reply(404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
        }
        return Reply.file("image/jpeg", Base64.getMimeDecoder().decode(Store.str(pic, "base64")));
    }

    private static String keepPicture(String base64, String type) {
        String id = "P" + (System.nanoTime() % 100000000L) + Store.list("claimPics").size();
        JsonObject pic = new JsonObject();
        pic.addProperty("id", id);
        pic.addProperty("type", type);
        pic.addProperty("base64", base64);
        Store.list("claimPics").add(pic);
        return PIC_PATH + "?" + id;
    }

    // ---- application and supplement ----

    /**
     * applyClaims {applyList [{pic_type, pic_url, apply_fee, see_doctordate}], humbasNo, name, apply_type,
     * is_offline, rcv_sno, mbpuuid, source, version}: a new claim "submitted" (show_status 1). Refused:
     * no invoice, an invoice without amount or picture, an unknown picture, total over the cap, an online
     * claim without detail list (01) or signature (04), the same mbpuuid twice.
     */
    static Object apply(Req r) {
        JsonArray bills = r.json.has("applyList") ? r.json.getAsJsonArray("applyList") : new JsonArray();
        double sum = 0;
        int invoices = 0, details = 0, signs = 0;
        for (JsonElement e : bills) {
            JsonObject b = e.getAsJsonObject();
            String type = Store.str(b, "pic_type");
            if (!knownPicture(Store.str(b, "pic_url"))) {
                return fail("0", "图片未上传");
            }
            if ("00".equals(type)) {
                invoices++;
                try {
                    sum += Double.parseDouble(Store.str(b, "apply_fee"));
                } catch (Exception bad) {
                    return fail("0", "请填写发票金额");
                }
            }
            details += "01".equals(type) ? 1 : 0;
            signs += "04".equals(type) ? 1 : 0;
        }
        boolean online = !"1".equals(r.str("is_offline"));
        if (invoices == 0) {
            return fail("0", "请上传发票");
        }
        if (sum > rule("claimCap")) {
            return fail("0", "单次理赔金额不能大于" + (int) rule("claimCap"));
        }
        if (online && (details == 0 || signs == 0)) {
            return fail("0", details == 0 ? "请上传费用明细" : "请签名授权");
        }
        if (Store.find("claims", "mbpuuid", r.str("mbpuuid")) != null) {
            return fail("-983", "请勿重复提交");
        }
        String today = today();
        JsonObject c = new JsonObject();
        c.addProperty("humbasNo", humbasNo(r));
        c.addProperty("emp_no", Store.str(r.employee(), "empNo"));
        c.addProperty("app_sno", "A" + (100000 + Store.list("claims").size() + System.nanoTime() % 1000));
        c.addProperty("rcv_sno", empty(r.str("rcv_sno")) ? "" : r.str("rcv_sno"));
        c.addProperty("mbpuuid", r.str("mbpuuid"));
        c.addProperty("name", r.str("name"));
        c.addProperty("apply_type", r.str("apply_type"));
        c.addProperty("is_offline", online ? "0" : "1");
        c.addProperty("mbp_type", "医疗保障");
        c.addProperty("show_status", "1");
        c.addProperty("status", "1");
        c.addProperty("can_appeal", "0");
        c.addProperty("apply_fee", money(sum));
        c.addProperty("apply_sum", money(sum));
        c.addProperty("real_pay", "0");
        c.addProperty("input_date", today);
        c.addProperty("show_create_dt", today);
        c.addProperty("create_dt", today);
        JsonArray pics = new JsonArray();
        for (JsonElement e : bills) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("pic_sno", String.valueOf(pics.size() + 1));
            b.addProperty("pic_status", "0");
            pics.add(b);
        }
        c.add("claimsListModel", pics);
        Store.list("claims").add(c);
        return ok(null);
    }

    /** supplyPic {docInfo [...], is_offline, submit_sno}: the pictures join the claim, which goes back to review (2). */
    static Object supply(Req r) {
        JsonObject c = Store.find("claims", "app_sno", r.str("submit_sno"));
        JsonArray docs = r.json.has("docInfo") ? r.json.getAsJsonArray("docInfo") : new JsonArray();
        if (c == null || !humbasNo(r).equals(Store.str(c, "humbasNo"))) {
            return fail("0", "未找到该理赔申请");
        }
        if (!"3".equals(Store.str(c, "show_status"))) {
            return fail("0", "该申请无需补充材料");
        }
        if (docs.size() == 0) {
            return fail("0", "请上传补充材料");
        }
        JsonArray pics = c.has("claimsListModel") ? c.getAsJsonArray("claimsListModel") : new JsonArray();
        for (JsonElement e : docs) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            if (!knownPicture(Store.str(b, "pic_url"))) {
                return fail("0", "图片未上传");
            }
            b.addProperty("pic_sno", String.valueOf(pics.size() + 1));
            pics.add(b);
        }
        c.add("claimsListModel", pics);
        c.addProperty("show_status", "2");
        return ok(null);
    }

    private static boolean knownPicture(String url) {
        return url != null && url.startsWith(PIC_PATH + "?")
                && Store.find("claimPics", "id", url.substring(PIC_PATH.length() + 1)) != null;
    }

    /** ApplyQuality {resultCode "1", resultData.model {isInBlackList, ...}} of the signed-in employee. */
    static Object blackList(Req r) {
        JsonObject model = new JsonObject();
        String black = Store.str(r.employee(), "isInBlackList");
        model.addProperty("isInBlackList", black == null ? "0" : black);
        model.add("lists", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("model", model);
        return ok(data);
    }

    /** InvoiceDateInfo {resultCode 1 (a number), resultData {checkDate, nowDate}}. */
    static Object checkDate(Req r) {
        JsonObject data = new JsonObject();
        data.addProperty("checkDate", Store.str(Store.root().getAsJsonObject("claimRules"), "checkDate"));
        data.addProperty("nowDate", today());
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", 1);
        reply.addProperty("resultMsg", "查询成功");
        reply.add("resultData", data);
        return reply;
    }

    // ---- claimants ----

    /** {emp_no, sfsc_code} -> FamilyMembersManager {memberInfo}: the employee's claimants. */
    static Object familyList(Req r) {
        String empNo = empNo(r);
        JsonArray members = new JsonArray();
        for (JsonElement e : Store.list("claimFamily")) {
            if (empNo.equals(Store.str(e.getAsJsonObject(), "emp_no"))) {
                members.add(e.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("memberInfo", members);
        return ok(data);
    }

    /** {sno ("" = new), emp_no, sfsc_code, name, relation 11/12/20/30}: adds or changes a claimant. */
    static Object saveMember(Req r) {
        String name = r.str("name"), relation = r.str("relation");
        if (empty(name) || relation == null || !relation.matches("11|12|20|30")) {
            return fail("0", "请填写姓名和关系");
        }
        JsonObject member = Store.find("claimFamily", "sno", r.str("sno"));
        if (member != null && !empNo(r).equals(Store.str(member, "emp_no"))) {
            member = null;
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("sno", "F" + (System.nanoTime() % 1000000L));
            member.addProperty("emp_no", empNo(r));
            member.addProperty("sfsc_code", r.str("sfsc_code"));
            member.addProperty("source", "APP");
            Store.list("claimFamily").add(member);
        }
        member.addProperty("name", name);
        member.addProperty("relation", relation);
        return ok(null);
    }

    /** {id}: removes the claimant with that sno. */
    static Object deleteMember(Req r) {
        JsonObject member = Store.find("claimFamily", "sno", r.str("id"));
        if (member == null || !empNo(r).equals(Store.str(member, "emp_no"))) {
            return fail("0", "未找到该家属");
        }
        Store.list("claimFamily").remove(member);
        return BackendStub.result("1", "删除成功", new com.google.gson.JsonPrimitive("1"));
    }

    // ---- coverage ----

    /** {humbasNo, empNoXp} -> MediClaim {accYmList}: the months the employee was insured. */
    static Object coverageMonths(Req r) {
        JsonArray months = new JsonArray();
        for (JsonElement e : Store.list("mediClaims")) {
            if (humbasNo(r).equals(Store.str(e.getAsJsonObject(), "humbasNo"))) {
                JsonObject m = new JsonObject();
                for (String f : new String[]{"accYm", "accTime", "assign_sno", "mbp_sno"}) {
                    m.addProperty(f, Store.str(e.getAsJsonObject(), f));
                }
                months.add(m);
            }
        }
        if (months.size() == 0) {
            return fail("0", "暂无参保信息");
        }
        JsonObject data = new JsonObject();
        data.add("accYmList", months);
        return ok(data);
    }

    /** {humbasNo, accYm, assignSno, mbpSno} -> MediClaim {proModel | insuredProjectXpList} of that month. */
    static Object coverage(Req r) {
        for (JsonElement e : Store.list("mediClaims")) {
            JsonObject m = e.getAsJsonObject();
            if (humbasNo(r).equals(Store.str(m, "humbasNo")) && Store.str(m, "accYm").equals(r.str("accYm"))) {
                JsonObject data = new JsonObject();
                data.addProperty("accTime", Store.str(m, "accTime"));
                for (String f : new String[]{"proModel", "insuredProjectXpList"}) {
                    if (m.has(f)) {
                        data.add(f, m.get(f).deepCopy());
                    }
                }
                return ok(data);
            }
        }
        return fail("0", "该月无参保信息");
    }

    /** {prod_code, prod_item} -> MediClaim {returnData {id, content, prod_code, prod_item, prod_item_name}}: one benefit's description. */
    static Object coverageContent(Req r) {
        for (JsonElement e : Store.list("mbpBenefits")) {
            JsonObject b = e.getAsJsonObject();
            if (Store.str(b, "prod_code").equals(r.str("prod_code")) && Store.str(b, "prod_item").equals(r.str("prod_item"))) {
                JsonObject data = new JsonObject();
                data.add("returnData", b.deepCopy());
                return ok(data);
            }
        }
        return fail("0", "暂无该保障项目的说明");
    }

    // ---- offline claim records ----

    /** {mbpType, input_date_start/end (yyyy-MM), pageNo, pageSize} -> MBPClaimInfo {queryMbpClaimList, total}. */
    static Object mbpClaimList(Req r) {
        String start = r.str("input_date_start"), end = r.str("input_date_end");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Store.list("mbpClaims")) {
            JsonObject c = e.getAsJsonObject();
            String date = Store.str(c, "input_date");
            if (humbasNo(r).equals(Store.str(c, "humbasNo"))
                    && (empty(start) || day(date) >= day(start))
                    && (empty(end) || day(date) <= day(end))) {
                JsonObject row = c.deepCopy();
                row.remove("mbpRows");
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("queryMbpClaimList", page(rows, r));
        data.addProperty("total", rows.size());
        return ok(data);
    }

    // ---- personal, bank card and family information ----

    /** {empNo, sfscCode} -> PersonalInfo {humbasModel}: the employee's identity (id Base64). */
    static Object humbasInfo(Req r) {
        JsonObject e = r.employee();
        JsonObject model = new JsonObject();
        model.addProperty("empNo", Store.str(e, "empNo"));
        model.addProperty("name", Store.str(e, "name"));
        model.addProperty("id", Base64.getEncoder().encodeToString(Store.str(e, "id").getBytes(StandardCharsets.UTF_8)));
        model.addProperty("birthday", Store.str(e, "birthday"));
        model.addProperty("idType", Integer.parseInt(Store.str(e, "idType")));
        model.addProperty("sex", Integer.parseInt(Store.str(e, "sex")));
        model.addProperty("isEdit", 1);
        JsonObject data = new JsonObject();
        data.add("humbasModel", model);
        return ok(data);
    }

    /** {empNo} -> BankInfo {humbasModel}: the bank card of the employee (bankAccount Base64). */
    static Object bankInfo(Req r) {
        JsonObject card = Store.find("mbpBankCards", "empNo", empNo(r));
        JsonObject data = new JsonObject();
        JsonObject model = card == null ? new JsonObject() : card.deepCopy();
        model.add("mbpCardCategories", Store.root().getAsJsonObject("claimRules").get("cardCategories").deepCopy());
        data.add("humbasModel", model);
        return ok(data);
    }

    /** {empNo, cardType, bankAccount Base64}: a debit-card number of 16 to 19 digits. */
    static Object validateBank(Req r) {
        String account = decode64(r.str("bankAccount"));
        return account.matches("\\d{16,19}") ? ok(null) : fail("0", "银行卡号不正确");
    }

    /** {empNo, sfscCode, cardType, bankName, bankAccount Base64, empAccountName, accColNo, ...}: saves the card. */
    static Object saveBank(Req r) {
        if (!decode64(r.str("bankAccount")).matches("\\d{16,19}") || empty(r.str("bankName"))) {
            return fail("0", "请填写正确的银行信息");
        }
        JsonObject card = Store.find("mbpBankCards", "empNo", empNo(r));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("empNo", empNo(r));
            Store.list("mbpBankCards").add(card);
        }
        for (String f : new String[]{"bankName", "bankAccount", "empAccountName", "accColNo"}) {
            card.addProperty(f, r.str(f));
        }
        card.addProperty("cardType", Integer.parseInt(r.str("cardType")));
        card.addProperty("status", "1");
        return ok(null);
    }

    /** {empNo, sfscCode} -> FamilyModel {familyModels}: the family members on record (id and bank account Base64), each with the card categories. */
    static Object normFamily(Req r) {
        JsonArray models = new JsonArray();
        for (JsonElement e : Store.list("normFamily")) {
            if (empNo(r).equals(Store.str(e.getAsJsonObject(), "empNo"))) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                for (String f : new String[]{"familyId", "familyBankaccount"}) {
                    m.addProperty(f, Base64.getEncoder().encodeToString(Store.str(m, f).getBytes(StandardCharsets.UTF_8)));
                }
                m.add("bankCardCategorys", Store.root().getAsJsonObject("claimRules").get("cardCategories").deepCopy());
                models.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.add("familyModels", models);
        return ok(data);
    }

    /** {familySno, empNo, familyName, familyId Base64, familyBirthday, familyBankaccount Base64, ...}: updates one member. */
    static Object updateNormFamily(Req r) {
        JsonObject member = Store.find("normFamily", "familySno", r.str("familySno"));
        if (member == null || !empNo(r).equals(Store.str(member, "empNo"))) {
            return fail("0", "未找到该家属");
        }
        if (empty(r.str("familyName"))) {
            return fail("0", "姓名不能为空");
        }
        for (Iterator<String> it = r.json.keySet().iterator(); it.hasNext(); ) {
            String f = it.next();
            if (f.startsWith("family") && !f.equals("familySno")) {
                member.add(f, r.json.get(f));
            }
        }
        member.addProperty("familyId", decode64(r.str("familyId")));
        member.addProperty("familyBankaccount", decode64(r.str("familyBankaccount")));
        member.addProperty("submitFlag", 1);
        return ok(null);
    }

    // ---- exam card: add a family member ----

    /**
     * {idNumber, batchNo, ticketCode, ticketType, ticketName, familyName, familyIdNumber, familyIdType, gender}
     * -> AddFamily {returnDataList}: one family place of the exam card goes to the relative, who gets a family card
     * (personType "1", mainId the card) on the tickets screen; the card's row after it.
     */
    static Object addFamilyTicket(Req r) {
        JsonObject ticket = familyTicket(r);
        if (ticket == null) {
            return fail("0", "未找到该体检券");
        }
        if (empty(r.str("familyName")) || empty(r.str("familyIdNumber"))) {
            return fail("0", "请填写家属姓名和证件号");
        }
        int left = Integer.parseInt(Store.str(ticket, "canUseCount"));
        if (left <= 0) {
            return fail("0", "该体检券已无可用次数");
        }
        ticket.addProperty("canUseCount", String.valueOf(left - 1));
        Store.list("examTickets").add(ExamHandlers.familyCard(ticket, r));
        JsonObject row = new JsonObject();
        for (String f : new String[]{"canUseCount", "ticketName", "ticketCode", "batchName", "batchNo", "vaildDate"}) {
            row.addProperty(f, Store.str(ticket, f));
        }
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** The family places of an exam card (exam seed examFamilyCards) the request names. */
    private static JsonObject familyTicket(Req r) {
        for (JsonElement e : Store.list("examFamilyCards")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.str(t, "ticketCode").equals(r.str("ticketCode")) && Store.str(t, "batchNo").equals(r.str("batchNo"))
                    && ExamHandlers.ticket(r.str("ticketCode")) != null) {
                return t;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static JsonObject ownClaim(Req r) {
        JsonObject c = Store.find("claims", "app_sno", r.str("app_sno"));
        return c != null && humbasNo(r).equals(Store.str(c, "humbasNo")) ? c : null;
    }

    /** The signed-in employee's humbasNo (the request's own value is not trusted). */
    private static String humbasNo(Req r) {
        String h = Store.str(r.employee(), "humbasNo");
        return h == null ? "" : h;
    }

    private static String empNo(Req r) {
        String e = Store.str(r.employee(), "empNo");
        return e == null ? "" : e;
    }

    private static JsonArray page(JsonArray all, Req r) {
        int no = num(r.str("pageNo"), 1), size = num(r.str("pageSize"), all.size());
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static double rule(String name) {
        return Store.root().getAsJsonObject("claimRules").get(name).getAsDouble();
    }

    private static boolean matches(String filter, String value) {
        return empty(filter) || filter.equals(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    private static String decode64(String s) {
        try {
            return new String(Base64.getMimeDecoder().decode(s == null ? "" : s), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /** "2026-3-01", "2026-03-12", "2026/03/12 10:00" -> 20260312 (month and day may be unpadded). */
    static int day(String date) {
        String[] p = date.trim().split("[ T]")[0].split("[-/]");
        return Integer.parseInt(p[0]) * 10000 + (p.length > 1 ? Integer.parseInt(p[1]) * 100 : 0)
                + (p.length > 2 ? Integer.parseInt(p[2]) : 0);
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
