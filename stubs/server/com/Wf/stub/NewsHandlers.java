/*
 * Stand-in for the app's backend (not served): news and party building (hrForeignPartyBuildingController):
 * article lists by topic (getPubInfoList), an article (getTopicInfo), its comments (getPartyLife,
 * submitPartyLife), the party-member services (search*), the album photos (files.example/upload/mobile/photo?name).
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

final class NewsHandlers {
    private NewsHandlers() {
    }

    static void register() {
        BackendStub.user("getPubInfoList", NewsHandlers::pubInfoList);
        BackendStub.user("getTopicInfo", NewsHandlers::topicInfo);
        BackendStub.user("getPartyLife", NewsHandlers::partyLife);
        BackendStub.user("submitPartyLife", NewsHandlers::submitPartyLife);
        for (String m : new String[]{"searchPartyInformation", "searchPartyMember", "searchPromise",
                "searchPaymentRecord", "searchPhoto", "searchMeetingRecord"}) {
            BackendStub.user(m, r -> partyRecords(r, m));
        }
        BackendStub.open("/upload/mobile/photo", NewsHandlers::photo);
    }

    /** The page asked for (pageNo from 1, pageSize) of a list, with pageCount and recordCount. */
    static JsonObject page(JsonArray all, Req r, String listName) {
        int pageNo = Math.max(1, num(r.str("pageNo"), 1));
        int pageSize = Math.max(1, num(r.str("pageSize"), 10));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
            page.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", String.valueOf(pageNo));
        data.addProperty("pageCount", String.valueOf((all.size() + pageSize - 1) / pageSize));
        data.addProperty("recordCount", String.valueOf(all.size()));
        data.add(listName, page);
        return data;
    }

    static int num(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** {topicId, pageNo, pageSize} -> PubInfo: the topic's articles, newest first. */
    static Object pubInfoList(Req r) {
        String topicId = r.str("topicId");
        JsonArray all = new JsonArray();
        for (JsonElement e : Store.list("articles")) {
            if (Store.str(e.getAsJsonObject(), "topicId").equals(topicId)) {
                all.add(e);
            }
        }
        return ok(page(all, r, "returnDataList"));
    }

    /** {pubInfo (the article's ids)} -> TopicInfo with that one article; an unknown one is refused. */
    static Object topicInfo(Req r) {
        JsonObject article = Store.find("articles", "ids", r.str("pubInfo"));
        if (article == null) {
            return fail("0", "文章不存在");
        }
        JsonArray list = new JsonArray();
        list.add(article.deepCopy());
        JsonObject data = new JsonObject();
        data.addProperty("pageNo", "1");
        data.addProperty("pageCount", "1");
        data.addProperty("recordCount", "1");
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {pubInfo} -> PartyLifeInfo: the article's comments, oldest first. */
    static Object partyLife(Req r) {
        String pubInfo = r.str("pubInfo");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("partyComments")) {
            if (pubInfo != null && pubInfo.equals(Store.str(e.getAsJsonObject(), "pubInfo"))) {
                list.add(e.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", list);
        return ok(data);
    }

    /** {newsId (pubInfo), content, nickName} -> {isSubmit "1"}; an empty comment or unknown article: "0". */
    static Object submitPartyLife(Req r) {
        String content = r.str("content");
        JsonObject data = new JsonObject();
        if (Store.find("articles", "ids", r.str("newsId")) == null || content == null || content.trim().isEmpty()) {
            data.addProperty("isSubmit", "0");
            return ok(data);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("pubInfo", r.str("newsId"));
        comment.addProperty("nickName", r.str("nickName"));
        comment.addProperty("content", content.trim());
        comment.addProperty("inputTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Store.list("partyComments").add(comment);
        data.addProperty("isSubmit", "1");
        return ok(data);
    }

    /**
     * The signed-in member's party record of one kind: store "partyServices" {regNo, method, pmYear?, data};
     * a record without pmYear answers every year. None: an empty record (payments: every month unpaid).
     */
    static Object partyRecords(Req r, String method) {
        String regNo = Store.str(r.account(), "regNo");
        String year = r.str("pmYear");
        for (JsonElement e : Store.list("partyServices")) {
            JsonObject o = e.getAsJsonObject();
            String y = Store.str(o, "pmYear");
            if (method.equals(Store.str(o, "method")) && regNo.equals(Store.str(o, "regNo"))
                    && (y == null || y.equals(year))) {
                return ok(o.get("data").deepCopy());
            }
        }
        JsonObject none = new JsonObject();
        if ("searchPaymentRecord".equals(method)) {
            // no payment recorded: every month unpaid
            none.addProperty("pmName", Store.str(r.employee(), "name"));
            for (String m : new String[]{"January", "February", "March", "April", "May", "June", "July",
                    "August", "September", "October", "November", "December"}) {
                none.addProperty("pr" + m, false);
            }
        }
        return ok(none);
    }

    /** A placeholder picture for a photo of a stored album (searchPhoto imList "photo?name"), else 404. */
    static Object photo(Req r) throws Exception {
        for (JsonElement e : Store.list("partyServices")) {
            JsonObject o = e.getAsJsonObject();
            if ("searchPhoto".equals(Store.str(o, "method"))) {
                for (JsonElement album : o.getAsJsonObject("data").getAsJsonArray("photoList")) {
                    for (JsonElement image : album.getAsJsonObject().getAsJsonArray("imList")) {
                        if (("photo?" + r.method).equals(Store.str(image.getAsJsonObject(), "image"))) {
                            return StartHandlers.icon(r);
                        }
                    }
                }
            }
        }
        return new Reply(404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
    }
}
