/*
 * Stand-in for the app's backend (not served): feedback (hrFeedController): the types, the signed-in
 * user's feedback list and one feedback with its reply, a new feedback, the user's satisfaction.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;
import static com.Wf.stub.BackendStub.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

final class FeedbackHandlers {
    private FeedbackHandlers() {
    }

    static void register() {
        BackendStub.user("queryFeedbackType", FeedbackHandlers::types);
        BackendStub.user("queryFeedbackList", FeedbackHandlers::list);
        BackendStub.user("queryFeedback", FeedbackHandlers::one);
        BackendStub.user("submitFeedback", FeedbackHandlers::submit);
        BackendStub.user("commentFeedback", FeedbackHandlers::comment);
    }

    /** -> FeedbackTypeInfo {detailArray, businessArray}. */
    static Object types(Req r) {
        JsonObject data = new JsonObject();
        data.add("detailArray", Store.list("feedbackDetailTypes").deepCopy());
        data.add("businessArray", Store.list("feedbackBusinessTypes").deepCopy());
        return ok(data);
    }

    private static String loginName(Req r) {
        return Store.str(r.account(), "loginName");
    }

    /** {pageNo, pageSize} -> FeedbackListInfo {counts, lists}: the signed-in user's feedback, newest first. */
    static Object list(Req r) {
        JsonArray mine = new JsonArray();
        JsonArray all = Store.list("feedbacks");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (loginName(r).equals(Store.str(all.get(i).getAsJsonObject(), "loginNo"))) {
                mine.add(all.get(i));
            }
        }
        JsonObject data = NewsHandlers.page(mine, r, "lists");
        data.addProperty("counts", String.valueOf(mine.size()));
        return ok(data);
    }

    private static JsonObject own(Req r) {
        JsonObject f = Store.find("feedbacks", "advId", r.str("advId"));
        return f != null && loginName(r).equals(Store.str(f, "loginNo")) ? f : null;
    }

    /** {advId} -> FeedbackContentInfo {resultData: the feedback with its replies}. */
    static Object one(Req r) {
        JsonObject f = own(r);
        if (f == null) {
            return fail("0", "反馈不存在");
        }
        JsonObject data = new JsonObject();
        data.add("resultData", f.deepCopy());
        return ok(data);
    }

    /**
     * {title, detailType, content, picture (Base64), pictureName, infoType, businessType, ...} -> a new
     * feedback of the signed-in user, status "1" (submitted). Title, type and content are required.
     */
    static Object submit(Req r) {
        String title = r.str("title");
        String content = r.str("content");
        JsonObject type = Store.find("feedbackDetailTypes", "code", r.str("detailType"));
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty() || type == null) {
            return fail("0", "请填写完整的反馈内容");
        }
        int advId = 500;
        for (JsonElement e : Store.list("feedbacks")) {
            advId = Math.max(advId, e.getAsJsonObject().get("advId").getAsInt());
        }
        Date now = new Date();
        JsonObject f = new JsonObject();
        f.addProperty("advId", advId + 1);
        f.addProperty("loginNo", loginName(r));
        f.addProperty("infoType", r.str("infoType"));
        f.addProperty("theme", title);
        f.addProperty("content", content);
        f.addProperty("infoDetailCategory", Store.str(type, "code"));
        f.addProperty("infoDetailCategoryName", Store.str(type, "codeName"));
        f.addProperty("businessCategory", r.str("businessType"));
        f.addProperty("companyName", r.str("companyName"));
        f.addProperty("email", r.str("email"));
        f.addProperty("cellphone", r.str("phone"));
        f.addProperty("pictureName", r.str("pictureName"));
        f.addProperty("picture", r.str("picture"));
        f.addProperty("status", "1");
        f.addProperty("create", new SimpleDateFormat("yyyy-MM-dd").format(now));
        f.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        f.addProperty("satisfaction", "");
        f.add("dealReplayInfoList", new JsonArray());
        Store.list("feedbacks").add(f);
        return ok(new JsonObject());
    }

    /**
     * {advId, satisfaction ("0" satisfied, "1" not), reason} on a handled feedback (status "3") -> the
     * feedback closed (status "4") with the user's verdict.
     */
    static Object comment(Req r) {
        JsonObject f = own(r);
        String satisfaction = r.str("satisfaction");
        if (f == null || !"3".equals(Store.str(f, "status"))) {
            return fail("0", "该反馈不能评价");
        }
        if (!"0".equals(satisfaction) && !"1".equals(satisfaction)) {
            return fail("0", "请选择是否满意");
        }
        f.addProperty("satisfaction", satisfaction);
        f.addProperty("reason", r.str("reason"));
        f.addProperty("status", "4");
        return result("1", "评价成功", null);
    }
}
