/*
 * Stand-in for the app's backend (not served): joining as a new entrant (hr/hrEntryController.do).
 * Entrants (store "entrants") are found by ID number (emp_id, account_id, id) or emp_no. Their
 * status: 1 verified, 2 guide read, 3 personal information saved (materials), 4 materials submitted
 * (review), 5 service handling. Their family, materials, courier order and services live on the
 * record. The code lists the form picks from are the store's "joinCodes".
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class JoinHandlers {
    static final String ENTRY = "hrEntryController.do?";
    static final String[] PERSON = {"company_mp", "emp_name", "emp_no", "notice_no", "sfsc_code", "entrant_no", "company_no"};

    private JoinHandlers() {
    }

    static void register() {
        BackendStub.on(ENTRY + "getEmpMp", JoinHandlers::empMp);
        BackendStub.on(ENTRY + "sendMessage", JoinHandlers::sendMessage);
        BackendStub.on(ENTRY + "queryDynamicSno", JoinHandlers::entranceClosed);
        BackendStub.on(ENTRY + "loginVerify", JoinHandlers::loginVerify);
        BackendStub.on(ENTRY + "getStatus", JoinHandlers::status);
        BackendStub.on(ENTRY + "updateStatus", JoinHandlers::updateStatus);
        BackendStub.on(ENTRY + "getEntrantInformation", JoinHandlers::information);
        BackendStub.on(ENTRY + "getEntrantInformationCn", JoinHandlers::configuredInformation);
        BackendStub.on(ENTRY + "getEntrantContent", JoinHandlers::content);
        BackendStub.on(ENTRY + "updateEntrantInformation", JoinHandlers::updateInformation);
        BackendStub.on(ENTRY + "showMaterial", JoinHandlers::materials);
        BackendStub.on(ENTRY + "uploadMaterial", JoinHandlers::uploadMaterial);
        BackendStub.on(ENTRY + "downloadMaterial", JoinHandlers::downloadMaterial);
        BackendStub.on(ENTRY + "submitMaterial", JoinHandlers::submitMaterials);
        BackendStub.on(ENTRY + "queryMaterialStatus", JoinHandlers::reviewResult);
        BackendStub.on(ENTRY + "findServiceStatus", JoinHandlers::services);
        BackendStub.on(ENTRY + "enterOrderExpress", JoinHandlers::order);
        BackendStub.on(ENTRY + "getEmpAddrs", JoinHandlers::addresses);
        BackendStub.on(ENTRY + "orderExpress", JoinHandlers::bookCourier);
        BackendStub.on(ENTRY + "getExpressDetails", JoinHandlers::courierDetails);
        BackendStub.on(ENTRY + "viewLogisticsDetails", JoinHandlers::trace);
        BackendStub.on(ENTRY + "cancelOrderExpress", JoinHandlers::cancelCourier);
        BackendStub.on(ENTRY + "findBankCard", JoinHandlers::bankCards);
        BackendStub.on(ENTRY + "findCodeDetailByCode", JoinHandlers::codeList);
        BackendStub.on(ENTRY + "findCodeDetailByCode2", JoinHandlers::codeList);
        BackendStub.on(ENTRY + "classCodeSql", JoinHandlers::itemCodeList);
        BackendStub.on(ENTRY + "findIsLocal", r -> codes("isLocal", null, null));
        BackendStub.on(ENTRY + "findNonLocalSocial", r -> codes("nonLocalSocial", null, r.str("is_local")));
        BackendStub.on(ENTRY + "updateFamily", JoinHandlers::updateFamily);
        BackendStub.on(ENTRY + "deleteFamily", JoinHandlers::deleteFamily);
    }

    // ---- the entrant ----

    static JsonObject entrant(Req r) {
        for (String key : new String[]{"emp_id", "account_id", "id"}) {
            JsonObject e = Store.find("entrants", "id", r.str(key));
            if (e != null) {
                return e;
            }
        }
        return Store.find("entrants", "emp_no", r.str("emp_no"));
    }

    static JsonObject unknown() {
        return fail("0", "未查询到入职信息");
    }

    /** {id} -> EmpMp {mp, name}. */
    static Object empMp(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.addProperty("mp", Store.str(e, "mp"));
        data.addProperty("name", Store.str(e, "name"));
        return ok(data);
    }

    /**
     * {mp, id}: sends the entrant's entry code to mp (kept in "joinSms"); at most 3 a day per ID
     * ("-402"); a mobile number must be 11 digits.
     */
    static Object sendMessage(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        String mp = r.str("mp");
        if (mp == null || !mp.matches("1\\d{10}")) {
            return fail("0", "手机号码格式不正确");
        }
        int sent = 0;
        for (JsonElement s : Store.list("joinSms")) {
            sent += Store.str(e, "id").equals(Store.str(s.getAsJsonObject(), "id")) ? 1 : 0;
        }
        if (sent >= 3) {
            return fail("-402", "今日发送次数已达上限");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("id", Store.str(e, "id"));
        sms.addProperty("mp", mp);
        sms.addProperty("text", "您的入职码为" + Store.str(e, "code"));
        Store.list("joinSms").add(sms);
        return ok(null);
    }

    /** {account_id} -> QueryEntranceClosedResult {status "0" open, else "1" with msg}. */
    static Object entranceClosed(Req r) {
        JsonObject e = entrant(r);
        JsonObject data = new JsonObject();
        boolean closed = e == null || "1".equals(Store.str(e, "closed"));
        data.addProperty("status", closed ? "1" : "0");
        data.addProperty("msg", e == null ? "未查询到入职信息" : closed ? "入职通道已关闭，请联系HR" : "");
        return ok(data);
    }

    /** {emp_id, login_valid_code, login_flag} -> JoinLoginVerify when the entry code is right, else "0". */
    static Object loginVerify(Req r) {
        JsonObject e = entrant(r);
        if (e == null || !Store.str(e, "code").equalsIgnoreCase(String.valueOf(r.str("login_valid_code")).trim())) {
            return fail("0", "证件号码或入职码错误");
        }
        JsonObject data = new JsonObject();
        for (String f : PERSON) {
            data.addProperty(f, "emp_name".equals(f) ? Store.str(e, "name") : Store.str(e, f));
        }
        return ok(data);
    }

    /** {emp_id} -> JoinStatus {status}. */
    static Object status(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", Store.str(e, "status"));
        return ok(data);
    }

    /** {emp_id, status}: 1 -> 2 (guide read) and 4 -> 5 (review passed) only. */
    static Object updateStatus(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        String from = Store.str(e, "status"), to = r.str("status");
        boolean allowed = "1".equals(from) && "2".equals(to)
                || "4".equals(from) && "5".equals(to) && "0".equals(Store.str(e, "review"));
        if (!allowed) {
            return fail("0", "当前状态不能变更");
        }
        e.addProperty("status", to);
        return ok(null);
    }

    /** EntrantInformation: the entrant's information with its family as returnDataList. */
    static Object information(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = e.getAsJsonObject("info").deepCopy();
        data.add("returnDataList", e.getAsJsonArray("family").deepCopy());
        return ok(data);
    }

    /**
     * EntrantInformation2 for service centres with a configured form: the information (also under
     * the model's lower-case names, which the form's fromKeys use), the family, and the form's
     * fieldConfigList and itemConfigList.
     */
    static Object configuredInformation(Req r) {
        JsonObject e = entrant(r);
        if (e == null || !e.has("form")) {
            return e == null ? unknown() : fail("0", "没有配置数据");
        }
        JsonObject data = e.getAsJsonObject("info").deepCopy();
        for (String key : e.getAsJsonObject("info").keySet()) {
            data.add(key.toLowerCase(), e.getAsJsonObject("info").get(key).deepCopy());
        }
        data.add("returnDataList", e.getAsJsonArray("family").deepCopy());
        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject("form").entrySet()) {
            data.add(f.getKey(), f.getValue().deepCopy());
        }
        return ok(data);
    }

    /** {emp_id} -> EntrantContent {content}: the entry guide (HTML). */
    static Object content(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", Store.str(e, "content"));
        return ok(data);
    }

    /**
     * {flag, entrant_model}: the model's fields (EntrantModel, lower case) are kept on the
     * information fields of the same name; the ID number cannot change. The first save in status
     * 2 moves the entrant on to 3 (materials).
     */
    static Object updateInformation(Req r) {
        JsonObject e = entrant(r);
        JsonElement model = r.json.get("entrant_model");
        if (e == null && model != null && model.isJsonObject()) {
            e = Store.find("entrants", "emp_no", Store.str(model.getAsJsonObject(), "empno"));
        }
        if (e == null || model == null || !model.isJsonObject()) {
            return e == null ? unknown() : fail("0", "入职信息不能为空");
        }
        JsonObject info = e.getAsJsonObject("info");
        for (Map.Entry<String, JsonElement> f : model.getAsJsonObject().entrySet()) {
            for (String key : info.keySet().toArray(new String[0])) {
                if (key.equalsIgnoreCase(f.getKey()) && !"Id".equals(key) && f.getValue().isJsonPrimitive()) {
                    info.add(key, f.getValue().deepCopy());
                }
            }
        }
        if ("2".equals(Store.str(e, "status"))) {
            e.addProperty("status", "3");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", "");
        return ok(data);
    }

    // ---- materials ----

    static JsonObject material(JsonObject e, String sno) {
        for (JsonElement m : e.getAsJsonArray("materials")) {
            if (sno != null && sno.equals(Store.str(m.getAsJsonObject(), "materialSno"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** MaterialList {isDispatch, returnDataList}. */
    static Object materials(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.addProperty("isDispatch", Store.str(e, "isDispatch"));
        data.add("returnDataList", e.getAsJsonArray("materials").deepCopy());
        return ok(data);
    }

    /**
     * {material_sno, material_code, file (Base64), file_name, ...}: the picture is kept on the
     * entrant (joinFiles) and the material is uploaded (status 1). Physical materials and empty
     * files are refused.
     */
    static Object uploadMaterial(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject m = material(e, r.str("material_sno"));
        if (m == null || "1".equals(Store.str(m, "isRealObject"))) {
            return fail("0", "该材料不能上传");
        }
        String file = r.str("file");
        if (file == null || file.trim().isEmpty()) {
            return fail("0", "文件不能为空");
        }
        String name = Store.str(e, "emp_no") + "_" + Store.str(m, "materialSno") + "." + r.str("file_name");
        JsonObject stored = Store.find("joinFiles", "name", name);
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("name", name);
            Store.list("joinFiles").add(stored);
        }
        stored.addProperty("file", file);
        m.addProperty("materialDirectory", "/entrant/" + name);
        m.addProperty("status", "1");
        m.addProperty("statusName", "已上传");
        m.addProperty("invalidReason", "");
        return ok(null);
    }

    /** {material_sno} -> PicData {fileUrl: the picture as Base64}. */
    static Object downloadMaterial(Req r) {
        JsonObject e = entrant(r);
        JsonObject m = e == null ? null : material(e, r.str("material_sno"));
        String dir = m == null ? null : Store.str(m, "materialDirectory");
        JsonObject stored = dir == null ? null : Store.find("joinFiles", "name", dir.substring(dir.lastIndexOf('/') + 1));
        if (stored == null) {
            return fail("0", "没有该材料的文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("fileUrl", Store.str(stored, "file"));
        return ok(data);
    }

    /**
     * Submits the materials for review: QueryEntranceClosedResult {status "2", msg} and entrant
     * status 4 (review "2" in progress) when every non-physical material is uploaded; else
     * {status "1", msg naming what is missing}.
     */
    static Object submitMaterials(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        StringBuilder missing = new StringBuilder();
        for (JsonElement el : e.getAsJsonArray("materials")) {
            JsonObject m = el.getAsJsonObject();
            String dir = Store.str(m, "materialDirectory");
            if (!"1".equals(Store.str(m, "isRealObject")) && (dir == null || dir.isEmpty() || "3".equals(Store.str(m, "status")))) {
                missing.append(missing.length() == 0 ? "" : "、").append(Store.str(m, "materialCodeName"));
            }
        }
        JsonObject data = new JsonObject();
        if (missing.length() > 0 || Integer.parseInt(Store.str(e, "status")) < 3) {
            data.addProperty("status", "1");
            data.addProperty("msg", missing.length() > 0 ? "以下材料尚未上传：" + missing : "请先完善个人信息");
            return ok(data);
        }
        if ("3".equals(Store.str(e, "status"))) {
            e.addProperty("status", "4");
            e.addProperty("review", "2");
        }
        data.addProperty("status", "2");
        data.addProperty("msg", "材料已提交，请等待审核");
        return ok(data);
    }

    /** QueryEntranceClosedResult {status: the review, "0" passed, "1" rejected, "2" in progress}. */
    static Object reviewResult(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", Store.str(e, "review"));
        data.addProperty("msg", "");
        return ok(data);
    }

    /** ServiceStatus {returnDataList: [{status, status_name, service_name}]}. */
    static Object services(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", e.getAsJsonArray("services").deepCopy());
        return ok(data);
    }

    // ---- courier for the physical materials ----

    /** ExpressOrder {orderNo}: the entrant's open order, "" when none. */
    static Object order(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonElement courier = e.get("courier");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", courier == null || !courier.isJsonObject() ? "" : Store.str(courier.getAsJsonObject(), "orderNo"));
        return ok(data);
    }

    /** {emp_no} -> EmpAddress {returnDataList}: the pick-up addresses kept for the entrant. */
    static Object addresses(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", e.getAsJsonArray("addresses").deepCopy());
        return ok(data);
    }

    /**
     * {name, mp, province, city, county, address, remark, cityNo, emp_no, ...} -> ExpressOrder
     * {orderNo}: a courier order with an empty trace; refused while one is open, or without
     * address, city code or an 11-digit mobile number.
     */
    static Object bookCourier(Req r) {
        JsonObject e = entrant(r);
        if (e == null) {
            return unknown();
        }
        if (e.get("courier") != null && e.get("courier").isJsonObject()) {
            return fail("0", "已预约物流，请勿重复预约");
        }
        String mp = r.str("mp"), address = r.str("address"), cityNo = r.str("cityNo");
        if (mp == null || !mp.matches("1\\d{10}")) {
            return fail("0", "手机号码格式不正确");
        }
        if (address == null || address.trim().isEmpty() || cityNo == null || cityNo.isEmpty()) {
            return fail("0", "请填写取件地址");
        }
        JsonObject courier = new JsonObject();
        courier.addProperty("orderNo", "SF" + (100000000L + Store.list("joinOrders").size() + 1));
        for (String f : new String[]{"name", "mp", "province", "city", "county", "address", "remark", "cityNo"}) {
            courier.addProperty(f, r.str(f));
        }
        // the courier company's scans (pick-up onward) are added to the trace as they come
        JsonArray trace = new JsonArray();
        courier.add("trace", trace);
        e.add("courier", courier);
        JsonObject log = new JsonObject();
        log.addProperty("emp_no", Store.str(e, "emp_no"));
        log.addProperty("orderNo", Store.str(courier, "orderNo"));
        Store.list("joinOrders").add(log);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", Store.str(courier, "orderNo"));
        return ok(data);
    }

    /** {emp_no} -> ExpressDetails of the open order. */
    static Object courierDetails(Req r) {
        JsonObject e = entrant(r);
        JsonElement courier = e == null ? null : e.get("courier");
        if (courier == null || !courier.isJsonObject()) {
            return fail("0", "没有物流订单");
        }
        JsonObject data = new JsonObject();
        for (String f : new String[]{"province", "city", "county", "address", "mp", "remark"}) {
            data.addProperty(f, Store.str(courier.getAsJsonObject(), f));
        }
        return ok(data);
    }

    /** {order_no} -> ExpressTrace {retObj: [{desc, scanDate}]}. */
    static Object trace(Req r) {
        for (JsonElement el : Store.list("entrants")) {
            JsonElement courier = el.getAsJsonObject().get("courier");
            if (courier != null && courier.isJsonObject()
                    && Store.str(courier.getAsJsonObject(), "orderNo").equals(r.str("order_no"))) {
                JsonObject data = new JsonObject();
                data.add("retObj", courier.getAsJsonObject().getAsJsonArray("trace").deepCopy());
                return ok(data);
            }
        }
        return fail("0", "没有该物流订单");
    }

    /** Cancels the open order, unless the courier has already picked up (a trace entry). */
    static Object cancelCourier(Req r) {
        JsonObject e = entrant(r);
        JsonElement courier = e == null ? null : e.get("courier");
        if (courier == null || !courier.isJsonObject()) {
            return fail("0", "没有物流订单");
        }
        if (courier.getAsJsonObject().getAsJsonArray("trace").size() > 0) {
            return fail("0", "快递已揽件，不能取消");
        }
        e.remove("courier");
        return ok(null);
    }

    /** {sfsc_code} -> Dictionary {returnDataList: [{key, value, type}]}: the banks. */
    static Object bankCards(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("joinBanks")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("type", "bank");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    // ---- code lists and family ----

    /**
     * Dictionary {returnDataList: [{key, value, type}]}: the codes of that type, without the keys
     * of exclude (comma-separated), and only those of that type when type is given; empty when none.
     */
    static JsonObject codes(String code, String exclude, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("joinCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equals(Store.str(c, "code")) && (type == null || type.equals(Store.str(c, "type")))
                    && (exclude == null || !("," + exclude + ",").contains("," + Store.str(c, "key") + ","))) {
                JsonObject item = new JsonObject();
                for (String f : new String[]{"key", "value", "type"}) {
                    item.addProperty(f, Store.str(c, f));
                }
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {code_detail[, code_exclude]} -> the codes of that type. */
    static Object codeList(Req r) {
        return codes(String.valueOf(r.str("code_detail")), r.str("code_exclude"), null);
    }

    /** {sfsc_code, field_no, item_no} -> the codes of that configured form row (the code type its seed names). */
    static Object itemCodeList(Req r) {
        for (JsonElement e : Store.list("entrants")) {
            JsonElement form = e.getAsJsonObject().get("form");
            for (JsonElement item : form == null ? new JsonArray() : form.getAsJsonObject().getAsJsonArray("itemConfigList")) {
                JsonObject i = item.getAsJsonObject();
                if (Store.str(i, "sfscCode").equals(r.str("sfsc_code")) && Store.str(i, "fieldNo").equals(r.str("field_no"))
                        && Store.str(i, "itemNo").equals(r.str("item_no")) && i.has("codeType")) {
                    return codes(Store.str(i, "codeType"), null, null);
                }
            }
        }
        return fail("0", "没有该类代码");
    }

    /** The text of a code's key, or null when the key is not in the list. */
    static String codeValue(String code, String key) {
        for (JsonElement e : Store.list("joinCodes")) {
            JsonObject c = e.getAsJsonObject();
            if (code.equals(Store.str(c, "code")) && Store.str(c, "key").equals(key)) {
                return Store.str(c, "value");
            }
        }
        return null;
    }

    /**
     * {empno, no ("" adds), relaitom, name, sex, birthday "yyyy-MM-dd 00:00:00", dealsource}: adds
     * or changes a member of the entrant's family (FamilyDataListEntity); new members are numbered
     * on from the last; a birthday not picked stays empty.
     */
    static Object updateFamily(Req r) {
        JsonObject e = Store.find("entrants", "emp_no", r.str("empno"));
        if (e == null) {
            return unknown();
        }
        String name = r.str("name"), relation = codeValue("SL10", r.str("relaitom"));
        if (name == null || name.trim().isEmpty() || relation == null) {
            return fail("0", "请填写家属姓名和关系");
        }
        JsonArray family = e.getAsJsonArray("family");
        String no = r.str("no");
        JsonObject member = no == null || no.isEmpty() ? null : familyMember(family, no);
        if (member == null) {
            int last = 0;
            for (JsonElement m : family) {
                last = Math.max(last, Integer.parseInt(Store.str(m.getAsJsonObject(), "no")));
            }
            member = new JsonObject();
            member.addProperty("no", String.valueOf(last + 1));
            family.add(member);
        }
        String sex = r.str("sex") == null ? "" : r.str("sex"), birthday = String.valueOf(r.str("birthday"));
        String day = birthday.matches("\\d{4}-\\d{2}-\\d{2}.*") ? birthday.substring(0, 10) : "";
        member.addProperty("empno", Store.str(e, "emp_no"));
        member.addProperty("sfsccode", Store.str(e, "sfsc_code"));
        member.addProperty("relaitom", r.str("relaitom"));
        member.addProperty("relaitomname", relation);
        member.addProperty("name", name.trim());
        member.addProperty("sex", sex);
        member.addProperty("sexname", codeValue("SL01", sex) == null ? "" : codeValue("SL01", sex));
        member.addProperty("birthday", day.isEmpty() ? "" : birthday);
        member.addProperty("birthdayname", day);
        member.addProperty("id", "");
        member.addProperty("dealsource", r.str("dealsource"));
        return ok(null);
    }

    static JsonObject familyMember(JsonArray family, String no) {
        for (JsonElement m : family) {
            if (no.equals(Store.str(m.getAsJsonObject(), "no"))) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    /** {emp_no, no}: removes that member of the entrant's family. */
    static Object deleteFamily(Req r) {
        JsonObject e = entrant(r);
        JsonObject member = e == null || r.str("no") == null ? null : familyMember(e.getAsJsonArray("family"), r.str("no"));
        if (member == null) {
            return fail("0", "没有该家属");
        }
        e.getAsJsonArray("family").remove(member);
        return ok(null);
    }
}
