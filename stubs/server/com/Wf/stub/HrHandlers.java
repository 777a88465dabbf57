/*
 * Stand-in for the app's backend (not served): HR archive services (hrPersonnelController):
 * the service catalogue and the employee's archive data (toAddArchives), attachments
 * (uploadAttachment, deleteAttach), applications (addArchives, showArchivesList, toViewArchives)
 * and the residence / hukou / admission / return-to-work records (queryShResident, ...).
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class HrHandlers {
    private HrHandlers() {
    }

    static void register() {
        String c = "/wechatO2O/hr/hrPersonnelController.do?";
        BackendStub.user(c + "toAddArchives", HrHandlers::toAdd);
        BackendStub.user(c + "uploadAttachment", HrHandlers::upload);
        BackendStub.user(c + "deleteAttach", HrHandlers::deleteAttach);
        BackendStub.user(c + "addArchives", HrHandlers::addArchives);
        BackendStub.user(c + "showArchivesList", HrHandlers::archivesList);
        BackendStub.user(c + "toViewArchives", HrHandlers::viewArchives);
        BackendStub.user(c + "queryShResident", r -> records(r, "X", "shResidentModels"));
        BackendStub.user(c + "queryTalentMigration", r -> records(r, "Y", "talentMigrationModels"));
        BackendStub.user(c + "queryInemploy", r -> records(r, "Z", "inemployModels"));
        BackendStub.user(c + "queryOutemploy", r -> records(r, "T", "outemployModels"));
    }

    static String regNo(Req r) {
        return Store.str(r.account(), "regNo");
    }

    /**
     * PersonnelInfo: the employee's archive profile ("archiveProfiles": receiveNo, charger,
     * address = where the archive is kept, ...), the services of each type A-D
     * ("archiveServices") and the employee's mailing addresses.
     */
    static Object toAdd(Req r) {
        JsonObject profile = Store.find("archiveProfiles", "regNo", regNo(r));
        if (profile == null) {
            return WageHandlers.failMsg("0", "您的档案不在我司保管，暂不能申请档案服务");
        }
        JsonObject data = profile.deepCopy();
        data.remove("regNo");
        data.remove("addresses");
        for (String type : new String[]{"A", "B", "C", "D"}) {
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list("archiveServices")) {
                if (type.equals(Store.str(e.getAsJsonObject(), "type"))) {
                    JsonObject s = e.getAsJsonObject().deepCopy();
                    s.remove("type");
                    s.addProperty("isCompanyLetter", "1");
                    list.add(s);
                }
            }
            data.add(type.toLowerCase() + "Type", list);
        }
        JsonArray addresses = new JsonArray();
        if (profile.has("addresses")) {
            int i = 1;
            for (JsonElement a : profile.getAsJsonArray("addresses")) {
                JsonObject item = new JsonObject();
                item.addProperty("addressId", String.valueOf(i++));
                item.addProperty("address", a.getAsString());
                addresses.add(item);
            }
        }
        data.add("addressList", addresses);
        return ok(data);
    }

    /** {base64, suffixName} -> SqjlDetailInfo {fileSno}: the attachment is kept under the employee. */
    static Object upload(Req r) {
        String base64 = r.str("base64");
        if (base64 == null || base64.trim().isEmpty()) {
            return WageHandlers.failMsg("0", "附件内容为空");
        }
        JsonArray files = Store.list("archiveAttachments");
        String sno = String.valueOf(1000 + files.size() + 1);
        JsonObject file = new JsonObject();
        file.addProperty("fileSno", sno);
        file.addProperty("regNo", regNo(r));
        file.addProperty("suffixName", r.str("suffixName"));
        file.addProperty("size", base64.length());
        files.add(file);
        JsonObject data = new JsonObject();
        data.addProperty("fileSno", sno);
        return ok(data);
    }

    static JsonObject ownFile(Req r, String sno) {
        JsonObject file = Store.find("archiveAttachments", "fileSno", sno);
        return file != null && regNo(r).equals(Store.str(file, "regNo")) ? file : null;
    }

    /** {deleteSno} -> the employee's attachment is removed. */
    static Object deleteAttach(Req r) {
        JsonObject file = ownFile(r, r.str("deleteSno"));
        if (file == null) {
            return WageHandlers.failMsg("0", "附件不存在");
        }
        Store.list("archiveAttachments").remove(file);
        return ok(new JsonObject());
    }

    /**
     * {serviceCode, serviceName, serviceType, receiveType "1" EMS / "2" pickup, emsAddr, fileSno
     * "12_34", archiveAddr, ...} -> a new application ("archiveApplications") in status 1; refused
     * for an unknown service, a mailing without address, or a service that needs attachments
     * (isCompanyTemplet "1") sent without any of the employee's own.
     */
    static Object addArchives(Req r) {
        JsonObject service = Store.find("archiveServices", "serviceCode", r.str("serviceCode"));
        if (service == null) {
            return WageHandlers.failMsg("0", "服务项目不存在");
        }
        String receiveType = r.str("receiveType");
        if ("1".equals(receiveType) && (r.str("emsAddr") == null || r.str("emsAddr").trim().isEmpty())) {
            return WageHandlers.failMsg("0", "请填写邮寄地址");
        }
        JsonArray materials = new JsonArray();
        String files = r.str("fileSno");
        if (files != null && !files.isEmpty()) {
            for (String sno : files.split("_")) {
                if (sno.isEmpty()) {
                    continue;
                }
                if (ownFile(r, sno) == null) {
                    return WageHandlers.failMsg("0", "附件不存在");
                }
                JsonObject m = new JsonObject();
                m.addProperty("materialSno", sno);
                materials.add(m);
            }
        }
        if ("1".equals(Store.str(service, "isCompanyTemplet")) && materials.size() == 0) {
            return WageHandlers.failMsg("0", "该服务需上传附件材料");
        }
        JsonArray apps = Store.list("archiveApplications");
        JsonObject app = new JsonObject();
        String sno = "A" + (20000 + apps.size() + 1);
        app.addProperty("sno", sno);
        app.addProperty("id", sno);
        app.addProperty("regNo", regNo(r));
        app.addProperty("name", Store.str(r.employee(), "name"));
        app.addProperty("serviceType", Store.str(service, "serviceType"));
        app.addProperty("serviceCode", Store.str(service, "serviceCode"));
        app.addProperty("serviceItem", Store.str(service, "serviceName"));
        app.addProperty("procStatus", "服务已申请");
        app.addProperty("procStatusCode", "1");
        app.addProperty("serviceBeginDate", LocalDate.now().toString());
        app.addProperty("companyName", Store.str(r.employee(), "companyAllName"));
        app.addProperty("recerveNo", "SL" + sno);
        app.addProperty("receiveType", "1".equals(receiveType) ? "邮寄领取" : "自取");
        app.addProperty("emsAddr", "1".equals(receiveType) ? r.str("emsAddr") : r.str("archiveAddr"));
        app.addProperty("ems", "");
        app.add("materials", materials);
        apps.add(app);
        return ok(new JsonObject());
    }

    static List<JsonObject> ownApplications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list("archiveApplications")) {
            if (regNo(r).equals(Store.str(e.getAsJsonObject(), "regNo"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return dflt;
        }
    }

    /** {pageNo, pageSize} -> ArchListInfo: result = that page of the employee's applications, newest first. */
    static Object archivesList(Req r) {
        List<JsonObject> all = ownApplications(r);
        int size = Math.max(1, num(r.str("pageSize"), 10)), page = Math.max(1, num(r.str("pageNo"), 1));
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject row = all.get(i).deepCopy();
            row.remove("materials");
            row.remove("regNo");
            result.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        return ok(data);
    }

    /** {sno} -> SqjlDetailInfo of the employee's application: serviceName, result, materials. */
    static Object viewArchives(Req r) {
        for (JsonObject app : ownApplications(r)) {
            if (app.get("sno").getAsString().equals(r.str("sno"))) {
                JsonObject result = new JsonObject();
                for (String f : new String[]{"recerveNo", "receiveType", "emsAddr", "ems", "procStatus"}) {
                    result.addProperty(f, Store.str(app, f));
                }
                JsonObject data = new JsonObject();
                data.addProperty("serviceName", Store.str(app, "serviceItem"));
                data.add("result", result);
                data.add("materials", app.get("materials").deepCopy());
                return ok(data);
            }
        }
        return WageHandlers.failMsg("0", "申请记录不存在");
    }

    /**
     * {pageNo, pageSize} -> ServiceAndWorkInfo: pageCount and that page of the employee's
     * records of the kind (X residence points, Y hukou, Z admission, T return to work).
     */
    static Object records(Req r, String kind, String field) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : Store.list("hrRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (kind.equals(Store.str(o, "kind")) && regNo(r).equals(Store.str(o, "regNo"))) {
                JsonObject row = o.deepCopy();
                row.remove("kind");
                row.remove("regNo");
                all.add(row);
            }
        }
        int size = Math.max(1, num(r.str("pageSize"), 10)), page = Math.max(1, num(r.str("pageNo"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageCount", String.valueOf(Math.max(1, (all.size() + size - 1) / size)));
        data.add(field, rows);
        return ok(data);
    }
}
