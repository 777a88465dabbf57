/*
 * Stand-in for the app's backend (not served): start and home. Token (getTokenId), version notice
 * (getNoticeInfo) with the apk it names, the home menu (getSystemModel) with its icons.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class StartHandlers {
    static final String APK_URL = "https://api.example/stub/apk?";
    static final String ICON_URL = "https://images.example/stub/icon.png?";

    private StartHandlers() {
    }

    static void register() {
        // hr/hrTokenController.do?getTokenId (TaskHttpRequest, RequestManager) and service/tokenController.do?getTokenId
        BackendStub.open("getTokenId", StartHandlers::getToken);
        BackendStub.open("getNoticeInfo", StartHandlers::noticeInfo);
        BackendStub.open("/stub/apk", StartHandlers::apk);
        BackendStub.open("/stub/icon.png", StartHandlers::icon);
        BackendStub.on("getSystemModel", StartHandlers::systemModel);
    }

    /**
     * {key: Base64(RSA(res/raw/pub, app key)), isEncrypt: 1} -> {resultCode "1", resultData {token}}
     * when the key decrypts to one of the store's "appKeys".
     */
    static Object getToken(Req r) {
        String key = r.str("key");
        if (key == null || key.trim().isEmpty()) {
            return fail("0", "key不能为空");
        }
        String appKey;
        try {
            appKey = "1".equals(r.str("isEncrypt")) ? Sessions.decrypt(key) : key;
        } catch (Exception e) {
            return fail("0", "key解密失败");
        }
        for (JsonElement known : Store.list("appKeys")) {
            if (known.getAsString().equals(appKey)) {
                JsonObject data = new JsonObject();
                data.addProperty("token", Sessions.newToken(""));
                return ok(data);
            }
        }
        return fail("0", "key无效");
    }

    /**
     * {clinetType, appversion} -> VersionEntity: resultData.version is the store's "versions" record
     * of that client type, with validStatus "0" when the app is already at that version or newer
     * (unless updateModel is "3"/"4", which stops every version), and downloadUrl served below.
     */
    static Object noticeInfo(Req r) {
        JsonObject record = Store.find("versions", "clinetType", r.str("clinetType"));
        if (record == null) {
            return fail("0", "未知的客户端类型");
        }
        JsonObject version = record.deepCopy();
        version.remove("clinetType");
        String model = Store.str(record, "updateModel");
        boolean stopAll = "3".equals(model) || "4".equals(model);
        if (!stopAll && compare(Store.str(record, "version"), r.str("appversion")) <= 0) {
            version.addProperty("validStatus", "0");
        }
        version.addProperty("downloadUrl", APK_URL + Store.str(record, "version"));
        JsonObject data = new JsonObject();
        data.add("version", version);
        return ok(data);
    }

    /** Dotted versions compared part by part as numbers; a missing version counts as oldest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The upgrade download: a placeholder file named by the version asked for. */
    static Object apk(Req r) {
        return Reply.file("application/vnd.android.package-archive",
                ("stand-in apk of version " + r.method).getBytes(StandardCharsets.UTF_8));
    }

    /** A 96x96 PNG in a colour taken from the query, so each menu entry's icon differs. */
    static Object icon(Req r) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((r.method.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Reply.file("image/png", out.toByteArray());
    }

    /**
     * HomeMenuEntity: resultCode int 1, resultData.list = the store's "menu" entries whose flag is
     * "1", in store order.
     */
    static Object systemModel(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("menu")) {
            if ("1".equals(Store.str(e.getAsJsonObject(), "flag"))) {
                list.add(e.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", 1);
        reply.addProperty("resultMsg", "查询成功");
        reply.add("resultData", data);
        return reply;
    }
}
