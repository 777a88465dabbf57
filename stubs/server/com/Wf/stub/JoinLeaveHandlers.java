/*
 * Stand-in for the app's backend (not served): joining and leaving as an employee
 * (hr/hrExitController.do): entry explanation, entry materials and their pictures, the employee
 * information sheet, the entry service progress, the leave data and the next employer's fund unit.
 * The employee's joinAndLeaveStatus (store "empStatus", read by getEmployeeStatus) follows what is
 * submitted: 1 explanation -> 2 materials (once the checklist is opened) -> 3 service handling
 * (once every online material is in); 5 leave handling -> 6 leave submitted.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;
import static com.Wf.stub.BackendStub.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

final class JoinLeaveHandlers {
    static final String EXIT = "hrExitController.do?";
    /** Where uploaded material pictures are served: PICTURE_HOST + this + name. */
    static final String PICTURE_PATH = "joinPic?";
    static final String[] MATERIAL_STATUS = {"", "未收", "已收", "错误", "网点已收"};

    private JoinLeaveHandlers() {
    }

    static void register() {
        // doTask callers: success is "0000"
        BackendStub.user(EXIT + "getJoinInfo", JoinLeaveHandlers::joinInfo);
        BackendStub.user(EXIT + "getMaterial", JoinLeaveHandlers::materials);
        BackendStub.user(EXIT + "uploadMaterial", JoinLeaveHandlers::uploadMaterial);
        BackendStub.user(EXIT + "getEntrantInfo", JoinLeaveHandlers::entrantInfo);
        BackendStub.user(EXIT + "uploadEntrantInfo", JoinLeaveHandlers::uploadEntrantInfo);
        BackendStub.user(EXIT + "getServiceInfo", JoinLeaveHandlers::serviceInfo);
        // doTask2 callers: success is "1"
        BackendStub.user(EXIT + "getLeaveInfo", JoinLeaveHandlers::leaveInfo);
        BackendStub.user(EXIT + "submitLeaveInfo", JoinLeaveHandlers::submitLeaveInfo);
        BackendStub.user(EXIT + "ajaxGetAccfundUnitName", JoinLeaveHandlers::accfundUnitName);
        // the pictures, at PICTURE_HOST (images.example in tests)
        BackendStub.open("/" + PICTURE_PATH.substring(0, PICTURE_PATH.length() - 1), JoinLeaveHandlers::picture);
    }

    static JsonObject done(JsonElement data) {
        return result("0000", "操作成功", data);
    }

    static String regNo(Req r) {
        return Store.str(r.account(), "regNo");
    }

    static JsonArray ofEmployee(String list, String regNo) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list(list)) {
            if (regNo != null && regNo.equals(Store.str(e.getAsJsonObject(), "regNo"))) {
                out.add(e);
            }
        }
        return out;
    }

    static JsonObject status(String regNo) {
        return Store.find("empStatus", "regNo", regNo);
    }

    /** JoinInfo {joinDesc}. */
    static Object joinInfo(Req r) {
        JsonObject info = Store.find("joinInfo", "regNo", regNo(r));
        if (info == null) {
            return fail("0", "未查询到入职信息");
        }
        JsonObject data = new JsonObject();
        data.addProperty("joinDesc", Store.str(info, "joinDesc"));
        return done(data);
    }

    /**
     * MaterialInfo {returnDataList: [material]}, each with the employee's empNo, empName, empId.
     * Opening the checklist in state 1 moves the employee to state 2.
     */
    static Object materials(Req r) {
        String regNo = regNo(r);
        JsonObject employee = r.employee();
        JsonArray list = new JsonArray();
        for (JsonElement e : ofEmployee("joinMaterials", regNo)) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.remove("regNo");
            m.addProperty("empNo", Store.str(employee, "empNo"));
            m.addProperty("empName", Store.str(employee, "name"));
            m.addProperty("empId", Store.str(employee, "id"));
            list.add(m);
        }
        JsonObject status = status(regNo);
        if (status != null && "1".equals(Store.str(status, "joinAndLeaveStatus"))) {
            status.addProperty("joinAndLeaveStatus", "2");
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return done(data);
    }

    static JsonObject material(String regNo, String code) {
        for (JsonElement e : ofEmployee("joinMaterials", regNo)) {
            if (code != null && code.equals(Store.str(e.getAsJsonObject(), "materialCode"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A material received: status 2 ("已收"); when every online material is in, state 2 -> 3. */
    static void received(String regNo, JsonObject material) {
        material.addProperty("status", "2");
        material.addProperty("uploadFlag", "2");
        material.addProperty("invalidReason", "");
        for (JsonElement e : ofEmployee("joinMaterials", regNo)) {
            JsonObject m = e.getAsJsonObject();
            if ("0".equals(Store.str(m, "isRealObject")) && !"2".equals(Store.str(m, "status"))) {
                return;
            }
        }
        JsonObject status = status(regNo);
        if (status != null && "2".equals(Store.str(status, "joinAndLeaveStatus"))) {
            status.addProperty("joinAndLeaveStatus", "3");
        }
    }

    /**
     * {picBase64, materialCode, fileName}: keeps the picture, served at PICTURE_HOST + joinPic?regNo_code.fileName,
     * and marks the material received. Refused for unknown or physical materials and empty pictures.
     */
    static Object uploadMaterial(Req r) {
        String regNo = regNo(r);
        JsonObject m = material(regNo, r.str("materialCode"));
        if (m == null) {
            return fail("0", "没有该材料");
        }
        if ("1".equals(Store.str(m, "isRealObject"))) {
            return fail("0", "该材料需递交原件");
        }
        String pic = r.str("picBase64");
        if (pic == null || pic.trim().isEmpty()) {
            return fail("0", "图片不能为空");
        }
        String name = regNo + "_" + Store.str(m, "materialCode") + "." + (r.str("fileName") == null ? "jpg" : r.str("fileName"));
        JsonObject stored = Store.find("joinPictures", "name", name);
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("name", name);
            Store.list("joinPictures").add(stored);
        }
        stored.addProperty("picBase64", pic);
        m.addProperty("materialDirectory", PICTURE_PATH + name);
        received(regNo, m);
        return done(null);
    }

    /** The picture kept under that name (a placeholder for seeded ones without bytes), or 404. */
    static Object picture(Req r) throws Exception {
        JsonObject stored = Store.find("joinPictures", "name", r.method);
        if (stored == null) {
            return new Reply(404, "text/plain", "no picture".getBytes());
        }
        String pic = Store.str(stored, "picBase64");
        if (pic != null && !pic.isEmpty()) {
            return Reply.file("image/jpeg", Base64.getMimeDecoder().decode(pic));
        }
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 60; x++) {
                image.setRGB(x, y, Color.LIGHT_GRAY.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.file("image/png", out.toByteArray());
    }

    /** EntrantInfo {returnDataList: {empNo, isNeedAccfund, isNeedBankcard, entrantInfoApp, familyInfoApp}}. */
    static Object entrantInfo(Req r) {
        JsonObject info = Store.find("entrantInfo", "regNo", regNo(r));
        if (info == null) {
            return fail("0", "未查询到雇员信息");
        }
        JsonObject data = new JsonObject();
        JsonObject entity = info.deepCopy();
        entity.remove("regNo");
        data.add("returnDataList", entity);
        return done(data);
    }

    /**
     * {empNo, materialCode, submitFlag, entrantInfoApp, familyInfoApp}: keeps the sheet; the
     * material (0040) is then received. A mobile number of 11 digits and the empNo are required.
     */
    static Object uploadEntrantInfo(Req r) {
        String regNo = regNo(r);
        JsonObject info = Store.find("entrantInfo", "regNo", regNo);
        if (info == null || !Store.str(info, "empNo").equals(r.str("empNo"))) {
            return fail("0", "雇员编号不符");
        }
        JsonElement app = r.json.get("entrantInfoApp");
        if (app == null || !app.isJsonObject()) {
            return fail("0", "雇员信息不能为空");
        }
        String mp = Store.str(app.getAsJsonObject(), "mp");
        if (mp == null || !mp.matches("1\\d{10}")) {
            return fail("0", "手机号码格式不正确");
        }
        info.add("entrantInfoApp", app.deepCopy());
        JsonElement family = r.json.get("familyInfoApp");
        info.add("familyInfoApp", family != null && family.isJsonArray() ? family.deepCopy() : new JsonArray());
        JsonObject m = material(regNo, r.str("materialCode"));
        if (m != null) {
            received(regNo, m);
        }
        return done(null);
    }

    /**
     * ServiceInfo {returnDataList: [service]}: first the materials as a group whose details are
     * each material with its status, then the store's services of the employee.
     */
    static Object serviceInfo(Req r) {
        String regNo = regNo(r);
        String empNo = Store.str(r.employee(), "empNo");
        JsonArray list = new JsonArray();
        JsonArray details = new JsonArray();
        int in = 0, all = 0;
        for (JsonElement e : ofEmployee("joinMaterials", regNo)) {
            JsonObject m = e.getAsJsonObject();
            String st = Store.str(m, "status");
            int s = st == null || !st.matches("[0-4]") ? 0 : Integer.parseInt(st);
            JsonObject d = new JsonObject();
            d.addProperty("empNo", empNo);
            d.addProperty("materialCode", Store.str(m, "materialCode"));
            d.addProperty("materialCodeName", Store.str(m, "materialCodeName"));
            d.addProperty("status", st);
            d.addProperty("statusName", MATERIAL_STATUS[s]);
            details.add(d);
            all++;
            in += s == 2 || s == 4 ? 1 : 0;
        }
        JsonObject group = new JsonObject();
        group.addProperty("empNo", empNo);
        group.addProperty("serviceCode", "S00");
        group.addProperty("serviceName", "入职材料");
        group.addProperty("serviceStatus", in == all ? "2" : "1");
        group.addProperty("serviceStatusName", in == all ? "已完成" : "已收" + in + "/" + all);
        group.addProperty("status", in == all ? "2" : "1");
        group.addProperty("statusName", "");
        group.add("details", details);
        list.add(group);
        for (JsonElement e : ofEmployee("joinServices", regNo)) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.remove("regNo");
            s.addProperty("empNo", empNo);
            s.add("details", new JsonArray());
            list.add(s);
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return done(data);
    }

    /** LeaveInfo {returnDataList: the employee's leave record with today's systemDate}, or no record. */
    static Object leaveInfo(Req r) {
        JsonObject info = Store.find("leaveInfo", "regNo", regNo(r));
        JsonObject data = new JsonObject();
        if (info != null) {
            JsonObject entity = info.deepCopy();
            entity.remove("regNo");
            entity.addProperty("systemDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            data.add("returnDataList", entity);
        }
        return ok(data);
    }

    /**
     * {dynamicSno, retreat_type, regiCity, street, regiAddr, community, roadNum, room, regiZip,
     * leaveAddrCity, leaveAddr, leaveZip, unemployReceiver, unemployReceiverPhone, accfundAccount,
     * accfundAccountName}: kept on the leave record (flag 1); the employee's state 5 -> 6.
     */
    static Object submitLeaveInfo(Req r) {
        String regNo = regNo(r);
        JsonObject info = Store.find("leaveInfo", "regNo", regNo);
        if (info == null || !Store.str(info, "dynamicSno").equals(r.str("dynamicSno"))) {
            return fail("0", "离职信息已失效，请重新进入");
        }
        for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
            if (!e.getKey().equals("dynamicSno") && !e.getKey().equals("empAddrSno")) {
                info.add("retreat_type".equals(e.getKey()) ? "retreatType" : e.getKey(), e.getValue().deepCopy());
            }
        }
        String type = Store.str(info, "retreatType");
        info.addProperty("retreatTypeName", "2".equals(type) ? "挂号信" : "4".equals(type) ? "自领" : "");
        info.addProperty("unemployAddr", Store.str(info, "leaveAddr"));
        info.addProperty("flag", "1");
        JsonObject status = status(regNo);
        if (status != null && "5".equals(Store.str(status, "joinAndLeaveStatus"))) {
            status.addProperty("joinAndLeaveStatus", "6");
        }
        return ok(null);
    }

    /** {accfundAccount} -> LeaveAccFoundInfo {accfundUnitName}; an unknown account is refused with "0". */
    static Object accfundUnitName(Req r) {
        JsonObject unit = Store.find("accfundUnits", "accfundAccount", r.str("accfundAccount"));
        if (unit == null) {
            return fail("0", "未查询到该公积金账号的单位");
        }
        JsonObject data = new JsonObject();
        data.addProperty("accfundUnitName", Store.str(unit, "accfundUnitName"));
        return ok(data);
    }
}
