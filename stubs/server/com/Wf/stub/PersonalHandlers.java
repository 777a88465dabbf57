/*
 * Stand-in for the app's backend (not served): the personal centre and the user centre. Account
 * security (getIamAccountBase, third-party bindings, mail and phone binding, password change with
 * image captcha and SMS code), basic info edits, push settings, version, suggestion, identity
 * authentication with account-type change, account deletion.
 * Codes the "SMS gateway" and "mail server" would deliver are kept in the Store ("codes":
 * {target, type, code, verifyKey, expiresAt, verified}); captchas in "captchas" {verifysig, code, expiresAt}.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;
import static com.Wf.stub.BackendStub.result;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.ImageIO;

final class PersonalHandlers {
    static final String PORTAL = "/wechatO2O/portal/userCenterContoller.do?";
    static final String HR = "/wechatO2O/hr/hrAccountController.do?";
    static final String PUSH = "/wechatO2O/hr/hrMessagePushController.do?";
    /** How long a sent code or a captcha stays valid. */
    static final long CODE_TTL = 5 * 60 * 1000L;
    static final String MOBILE = "^1[3-9]\\d{9}$";
    static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    static final String PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$";
    private static final SecureRandom random = new SecureRandom();

    private PersonalHandlers() {
    }

    static void register() {
        BackendStub.user(PORTAL + "getIamAccountBase", PersonalHandlers::accountBase);
        BackendStub.user(PORTAL + "extLoginOauthBindAccount", PersonalHandlers::oauthBind);
        BackendStub.user(PORTAL + "extLoginOauthUnbindAccount", PersonalHandlers::oauthUnbind);
        BackendStub.user(PORTAL + "untieMail", PersonalHandlers::untieMail);
        BackendStub.user(PORTAL + "getCaptcha", PersonalHandlers::captcha);
        BackendStub.user(PORTAL + "sendPhoneSms", PersonalHandlers::sendPhoneSms);
        BackendStub.user(PORTAL + "verifyPhoneCode", PersonalHandlers::verifyPhoneCode);
        BackendStub.user(PORTAL + "onlineChangepwd", PersonalHandlers::changePassword);
        BackendStub.user(PORTAL + "bindPhone", PersonalHandlers::bindPhone);
        BackendStub.user(PORTAL + "sendEmailSms", PersonalHandlers::sendEmailSms);
        BackendStub.user(PORTAL + "checkEmailSms", PersonalHandlers::checkEmailSms);
        BackendStub.user(PORTAL + "bindMail", PersonalHandlers::bindMail);
        BackendStub.user(PORTAL + "userInfo", PersonalHandlers::authInfo);
        BackendStub.user(PORTAL + "dictionaryList", PersonalHandlers::dictionaryList);
        BackendStub.user(PORTAL + "identityAuthentication", PersonalHandlers::identityAuthentication);
        BackendStub.user(PORTAL + "sendPhoneOrEmailCode", PersonalHandlers::sendAuthCode);
        BackendStub.user(PORTAL + "verificationMailCode", PersonalHandlers::verifyAuthCode);
        BackendStub.user(PORTAL + "verificationPhoneCode", PersonalHandlers::verifyAuthCode);
        BackendStub.user(PORTAL + "changeAccountType", PersonalHandlers::changeAccountType);
        BackendStub.user(PORTAL + "cancelPersonalAccount", PersonalHandlers::cancelAccount);
        BackendStub.user(HR + "submitUpdatePersonInfo", PersonalHandlers::editPersonInfo);
        BackendStub.user(HR + "updateMpSendMbCode", PersonalHandlers::infoMobileCode);
        BackendStub.user(HR + "changeMpForAPP", PersonalHandlers::changeInfoMobile);
        BackendStub.user(PUSH + "queryUserMobileBinding", PersonalHandlers::queryPush);
        BackendStub.user(PUSH + "saveOrUpdateUserMobileBinding", PersonalHandlers::savePush);
        BackendStub.on("/wechatO2O/hr/hrVersionManagementController.do?getVersion", PersonalHandlers::version);
        // the suggestion goes to the feedback service (submitFeedback), answered by FeedbackHandlers
    }

    // ---- account security ----

    /** The third-party bindings of an account ("bindings" keyed by regNo); an empty one is added when absent. */
    static JsonObject bindings(JsonObject account) {
        String regNo = Store.str(account, "regNo");
        JsonObject b = Store.find("bindings", "regNo", regNo);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("regNo", regNo);
            Store.list("bindings").add(b);
        }
        return b;
    }

    private static String field(String clientName) {
        if ("QQ".equals(clientName)) {
            return "qq";
        }
        if ("Weixin".equals(clientName)) {
            return "weixin";
        }
        return "Weibo".equals(clientName) ? "weibo" : null;
    }

    /** IamAccountBase: the account's name, bound phone and mail, and its QQ / WeChat / Weibo bindings. */
    static Object accountBase(Req r) {
        JsonObject account = r.account();
        JsonObject b = bindings(account);
        String mobile = nz(Store.str(account, "mobile"));
        String email = nz(Store.str(account, "email"));
        JsonObject o = new JsonObject();
        o.addProperty("account", Store.str(account, "loginName"));
        o.addProperty("email", email);
        o.addProperty("isBindMail", email.isEmpty() ? "0" : "1");
        o.addProperty("phone", mobile);
        o.addProperty("phoneCode", "+86");
        o.addProperty("isBindPhone", mobile.isEmpty() ? "0" : "1");
        o.addProperty("mobileTelephone", mobile);
        for (String f : new String[]{"qq", "weixin", "weibo"}) {
            o.addProperty(f, nz(Store.str(b, f)));
        }
        return ok(o);
    }

    /** {clientName QQ|Weixin|Weibo, openId}: binds that sign-in to the account unless another account holds it. */
    static Object oauthBind(Req r) {
        String f = field(r.str("clientName"));
        String openId = r.str("openId");
        if (f == null || openId == null || openId.isEmpty()) {
            return fail("0", "授权信息无效");
        }
        JsonObject other = Store.find("bindings", f, openId);
        JsonObject mine = bindings(r.account());
        if (other != null && other != mine) {
            return fail("0", "该账号已绑定其他用户");
        }
        mine.addProperty(f, openId);
        return result("1", "绑定成功", JsonNull.INSTANCE);
    }

    static Object oauthUnbind(Req r) {
        String f = field(r.str("clientName"));
        JsonObject mine = bindings(r.account());
        if (f == null || nz(Store.str(mine, f)).isEmpty()) {
            return fail("0", "尚未绑定");
        }
        mine.addProperty(f, "");
        return result("1", "解绑成功", JsonNull.INSTANCE);
    }

    /** {mail}: the bound mail is removed when it is the account's. */
    static Object untieMail(Req r) {
        JsonObject account = r.account();
        if (!nz(r.str("mail")).equalsIgnoreCase(nz(Store.str(account, "email"))) || nz(r.str("mail")).isEmpty()) {
            return fail("0", "邮箱与账号绑定邮箱不一致");
        }
        account.addProperty("email", "");
        return result("1", "解绑成功", JsonNull.INSTANCE);
    }

    /** CaptchaInfo: a new four-character image captcha (PNG, Base64) and the verifysig that names it. */
    static Object captcha(Req r) throws Exception {
        String code = new BigInteger(40, random).toString(36).substring(0, 4).toUpperCase();
        String sig = new BigInteger(96, random).toString(16);
        JsonObject c = new JsonObject();
        c.addProperty("verifysig", sig);
        c.addProperty("code", code);
        c.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        Store.list("captchas").add(c);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.drawString(code, 30, 25);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        JsonObject data = new JsonObject();
        data.addProperty("verifysig", sig);
        data.addProperty("captchaBase64", Base64.getEncoder().encodeToString(out.toByteArray()));
        return ok(data);
    }

    /** The captcha named by verifysig, used up (one try); null when the typed code matches an unexpired one. */
    private static JsonObject checkCaptcha(Req r) {
        JsonObject c = Store.find("captchas", "verifysig", r.str("verifysig"));
        if (c == null || c.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return fail("0", "图形验证码已失效，请刷新");
        }
        Store.list("captchas").remove(c);
        if (!Store.str(c, "code").equalsIgnoreCase(nz(r.str("code")).trim())) {
            return fail("0", "图形验证码错误");
        }
        return null;
    }

    /**
     * {smsType, phoneCode, phone, verifysig, code}: after the image captcha, an SMS code for that phone
     * (kept with its area code). smsType "3" (change phone) and "4" (change password) go to the account's
     * own phone; "2" (bind) to a number no other account holds, a mainland mobile under "+86", digits elsewhere.
     */
    static Object sendPhoneSms(Req r) {
        JsonObject account = r.account();
        String phone = nz(r.str("phone"));
        String type = r.str("smsType");
        JsonObject refused = checkCaptcha(r);
        if (refused != null) {
            return refused;
        }
        if ("3".equals(type) || "4".equals(type)) {
            if (phone.isEmpty() || !phone.equals(Store.str(account, "mobile"))) {
                return fail("0", "手机号与账号绑定手机不一致");
            }
        } else if (!phone.matches("+86".equals(r.str("phoneCode")) ? MOBILE : "^\\d{6,11}$")) {
            return fail("0", "手机号码格式有误");
        } else if (heldByOther("mobile", phone, account)) {
            return fail("0", "该手机号已被其他账号绑定");
        }
        newCode(phone, type).addProperty("phoneCode", r.str("phoneCode"));
        return result("1", "发送成功", JsonNull.INSTANCE);
    }

    /** {smsCode, smsType, phone}: the code sent to that phone for that purpose is right and unexpired. */
    static Object verifyPhoneCode(Req r) {
        Object refused = checkCode(nz(r.str("phone")), r.str("smsType"), r.str("smsCode"));
        return refused != null ? refused : result("1", "验证成功", JsonNull.INSTANCE);
    }

    /** {newPassword, confirmPassword}: after an SMS check of type "4", the account's new password. */
    static Object changePassword(Req r) {
        JsonObject account = r.account();
        String pwd = nz(r.str("newPassword"));
        if (!pwd.equals(r.str("confirmPassword"))) {
            return fail("0", "两次输入的新密码不一致");
        }
        if (!pwd.matches(PASSWORD)) {
            return fail("0", "密码须为8～20位，由字母、数字组成");
        }
        if (useVerified(nz(Store.str(account, "mobile")), "4") == null) {
            return fail("0", "请先完成短信验证");
        }
        account.addProperty("password", pwd);
        return result("1", "密码修改成功", JsonNull.INSTANCE);
    }

    /** {phoneCode, code, phone}: after an SMS check of type "2" with that code, the account's phone. */
    static Object bindPhone(Req r) {
        JsonObject account = r.account();
        String phone = nz(r.str("phone"));
        JsonObject c = useVerified(phone, "2");
        if (c == null || !Store.str(c, "code").equals(r.str("code"))) {
            return fail("0", "请先完成短信验证");
        }
        account.addProperty("mobile", phone);
        return result("1", "绑定成功", JsonNull.INSTANCE);
    }

    /** {mail, smsType}: a code by mail; "3" (change) to the account's own mail, "2" (bind) to a free valid one. */
    static Object sendEmailSms(Req r) {
        JsonObject account = r.account();
        String mail = nz(r.str("mail"));
        String type = r.str("smsType");
        if (!mail.matches(EMAIL)) {
            return fail("0", "邮箱格式有误");
        }
        if ("3".equals(type) && !mail.equalsIgnoreCase(nz(Store.str(account, "email")))) {
            return fail("0", "邮箱与账号绑定邮箱不一致");
        }
        if ("2".equals(type) && heldByOther("email", mail, account)) {
            return fail("0", "该邮箱已被其他账号绑定");
        }
        newCode(mail, type);
        return result("1", "发送成功", JsonNull.INSTANCE);
    }

    static Object checkEmailSms(Req r) {
        Object refused = checkCode(nz(r.str("mail")), r.str("smsType"), r.str("code"));
        return refused != null ? refused : result("1", "验证成功", JsonNull.INSTANCE);
    }

    /** {mail}: after a mail check of type "2", the account's mail. */
    static Object bindMail(Req r) {
        String mail = nz(r.str("mail"));
        if (useVerified(mail, "2") == null) {
            return fail("0", "请先完成邮箱验证");
        }
        r.account().addProperty("email", mail);
        return result("1", "绑定成功", JsonNull.INSTANCE);
    }

    // ---- identity authentication, account type, deletion ----

    /** AuthInfo: empInfo = the person as the sign-in sees it (employee record with the account's phone and mail). */
    static Object authInfo(Req r) {
        JsonObject data = new JsonObject();
        data.add("empInfo", AccountHandlers.userInfo(r.account()));
        return ok(data);
    }

    /** DictionaryListBean: item = the store's "dictionaries" entries of that codeClass (SL14 id types, SL50 phone areas). */
    static Object dictionaryList(Req r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : Store.list("dictionaries")) {
            if (e.getAsJsonObject().get("codeClass").getAsString().equals(r.str("codeClass"))) {
                items.add(e.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("item", items);
        return ok(data);
    }

    /**
     * {userName, idType, idNumber}: an id number on no record authenticates the person's own record
     * when it has none yet (resultData null); one on the person's own record with that name too; one
     * on an HR staff record ("staff") with that name answers that record's phone and mail, which the
     * person then proves before the account becomes that employee's (changeAccountType).
     */
    static Object identityAuthentication(Req r) {
        JsonObject account = r.account();
        JsonObject own = Store.find("employees", "regNo", Store.str(account, "regNo"));
        String name = nz(r.str("userName")).trim();
        String id = nz(r.str("idNumber")).trim();
        JsonObject holder = Store.find("employees", "id", id);
        JsonObject staff = holder == null ? Store.find("staff", "id", id) : null;
        JsonObject record = holder != null ? holder : staff;
        if (id.isEmpty() || record == null && (own == null || !nz(Store.str(own, "id")).isEmpty())) {
            return fail("0", "身份信息验证失败");
        }
        if (record != null && !name.equals(Store.str(record, "name"))) {
            return fail("0", "姓名与证件号码不匹配");
        }
        if (record == null || record == own) {
            own.addProperty("name", name);
            own.addProperty("idType", r.str("idType"));
            own.addProperty("id", id);
            own.addProperty("authStatus", "1");
            return result("1", "认证成功", JsonNull.INSTANCE);
        }
        if (holder != null) {
            return fail("0", "该证件已被其他账号认证");
        }
        account.addProperty("pendingRegNo", Store.str(staff, "regNo"));
        account.remove("pendingVerified");
        JsonObject data = new JsonObject();
        data.addProperty("mp", nz(Store.str(staff, "mp")));
        data.addProperty("mail", nz(Store.str(staff, "mail")));
        JsonObject wrap = new JsonObject();
        wrap.add("data", data);
        return result("1", "该证件已在人事系统登记，请验证登记的手机或邮箱", wrap);
    }

    /**
     * {phone, verifysig, code} or {email}: a code to the phone (after the image captcha) or mail of
     * the staff record being claimed; SendPhoneOrEmailCode {verifyKey}.
     */
    static Object sendAuthCode(Req r) {
        JsonObject staff = Store.find("staff", "regNo", Store.str(r.account(), "pendingRegNo"));
        if (staff == null) {
            return fail("0", "请先提交身份认证");
        }
        String phone = nz(r.str("phone"));
        String target;
        if (!phone.isEmpty()) {
            JsonObject refused = checkCaptcha(r);
            if (refused != null) {
                return refused;
            }
            target = phone;
            if (!phone.equals(Store.str(staff, "mp"))) {
                return fail("0", "手机号与登记信息不一致");
            }
        } else {
            target = nz(r.str("email"));
            if (!target.equalsIgnoreCase(nz(Store.str(staff, "mail")))) {
                return fail("0", "邮箱与登记信息不一致");
            }
        }
        JsonObject c = newCode(target, "auth");
        JsonObject data = new JsonObject();
        data.addProperty("verifyKey", Store.str(c, "verifyKey"));
        return ok(data);
    }

    /** {verifyKey, code (mail) or phoneCode (SMS)}: proves the claimed staff record's phone or mail. */
    static Object verifyAuthCode(Req r) {
        JsonObject c = Store.find("codes", "verifyKey", r.str("verifyKey"));
        String typed = r.str("code") != null ? r.str("code") : r.str("phoneCode");
        Object refused = c == null ? fail("0", "验证码错误") : checkCode(Store.str(c, "target"), "auth", typed);
        if (refused != null) {
            return refused;
        }
        r.account().addProperty("pendingVerified", true);
        return result("1", "验证成功", JsonNull.INSTANCE);
    }

    /** {accountType "1"}: after the proof, the account becomes the claimed employee's (its regNo). */
    static Object changeAccountType(Req r) {
        JsonObject account = r.account();
        JsonObject staff = Store.find("staff", "regNo", Store.str(account, "pendingRegNo"));
        if (staff == null || !account.has("pendingVerified") || !"1".equals(r.str("accountType"))) {
            return fail("0", "请先完成身份验证");
        }
        JsonObject employee = staff.deepCopy();
        employee.addProperty("authStatus", "1");
        Store.list("employees").add(employee);
        Store.list("staff").remove(staff);
        account.addProperty("regNo", Store.str(staff, "regNo"));
        account.addProperty("accountType", "1");
        account.remove("pendingRegNo");
        account.remove("pendingVerified");
        return result("1", "账号类型变更成功", JsonNull.INSTANCE);
    }

    /** The signed-in account is removed (it no longer signs in) and its sign-in ends. */
    static Object cancelAccount(Req r) {
        Store.list("accounts").remove(r.account());
        Sessions.end(r.header("TOKEN"), r.header("Cookie"));
        return result("1", "账号已注销", JsonNull.INSTANCE);
    }

    // ---- basic info ----

    /**
     * {name, sex, birthday, hphone, mail, mp, nameSpell, shAddr, workCity, zip}: the person's record
     * (mail and mp are the account's, as the sign-in reads them). Refused: empty name, bad mail,
     * phone or post code.
     */
    static Object editPersonInfo(Req r) {
        JsonObject account = r.account();
        JsonObject employee = Store.find("employees", "regNo", Store.str(account, "regNo"));
        if (employee == null) {
            return fail("0", "未找到个人信息");
        }
        String mail = nz(r.str("mail"));
        String mp = nz(r.str("mp"));
        String zip = nz(r.str("zip"));
        if (nz(r.str("name")).trim().isEmpty()) {
            return fail("0", "姓名不能为空");
        }
        if (!mail.isEmpty() && !mail.matches(EMAIL)) {
            return fail("0", "电子邮箱格式有误");
        }
        if (!mp.isEmpty() && !mp.matches(MOBILE) && !mp.matches("^0\\d{2,3}-?[1-9]\\d{6,7}(-\\d{1,6})?$")) {
            return fail("0", "联系电话格式有误");
        }
        if (!zip.isEmpty() && !zip.matches("^[0-8]\\d{5}$")) {
            return fail("0", "邮政编码格式有误");
        }
        for (String f : new String[]{"name", "sex", "birthday", "hphone", "nameSpell", "shAddr", "workCity", "zip"}) {
            if (r.json.has(f) && !r.json.get(f).isJsonNull()) {
                employee.addProperty(f, r.str(f));
            }
        }
        account.addProperty("email", mail);
        account.addProperty("mobile", mp);
        return result("1", "修改成功", JsonNull.INSTANCE);
    }

    /** {telephone}: an SMS code for the new contact phone; MobileEditItem. */
    static Object infoMobileCode(Req r) {
        String phone = nz(r.str("telephone"));
        if (!phone.matches(MOBILE)) {
            return fail("0", "手机号码格式有误");
        }
        newCode(phone, "info");
        JsonObject data = new JsonObject();
        data.addProperty("telephoneCode", "+86");
        return result("1", "验证码已发送", data);
    }

    /** {mp, phoneCode (the SMS code)}: the contact phone after its code. */
    static Object changeInfoMobile(Req r) {
        String phone = nz(r.str("mp"));
        Object refused = checkCode(phone, "info", r.str("phoneCode"));
        if (refused != null) {
            return refused;
        }
        r.account().addProperty("mobile", phone);
        return result("1", "修改成功", JsonNull.INSTANCE);
    }

    // ---- push settings, version, suggestion ----

    /** The person's push settings ("pushSettings" keyed by regNo); an empty one is added when absent. */
    private static JsonObject pushSettings(Req r) {
        String regNo = Store.str(r.account(), "regNo");
        JsonObject p = Store.find("pushSettings", "regNo", regNo);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("regNo", regNo);
            Store.list("pushSettings").add(p);
        }
        return p;
    }

    /** PushInfo: {ResultData: the person's settings} (an absent status reads as on). */
    static Object queryPush(Req r) {
        JsonObject p = pushSettings(r).deepCopy();
        p.addProperty("humbasNo", Store.str(r.employee(), "humbasNo"));
        JsonObject data = new JsonObject();
        data.add("ResultData", p);
        return ok(data);
    }

    /** {humbasNo, androidRegistrationId, android*Status}: the fields sent replace the stored ones. */
    static Object savePush(Req r) {
        JsonObject p = pushSettings(r);
        for (String f : r.json.keySet()) {
            if (f.startsWith("android")) {
                p.addProperty(f, r.str(f));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("humbasNo", r.str("humbasNo"));
        return ok(data);
    }

    /** GetVersion: {version: the store's Android version record, with its download address}. */
    static Object version(Req r) {
        JsonObject record = Store.find("versions", "clinetType", "Android");
        if (record == null) {
            return fail("0", "未查询到版本信息");
        }
        JsonObject version = record.deepCopy();
        version.addProperty("downloadUrl", StartHandlers.APK_URL + Store.str(record, "version"));
        JsonObject data = new JsonObject();
        data.add("version", version);
        return ok(data);
    }

    // ---- codes ----

    /** A new six-digit code for that target and purpose (an earlier one of the same kind is dropped). */
    static JsonObject newCode(String target, String type) {
        for (Iterator<JsonElement> it = Store.list("codes").iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (target.equalsIgnoreCase(Store.str(c, "target")) && type.equals(Store.str(c, "type"))) {
                it.remove();
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("target", target);
        c.addProperty("type", type);
        c.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        c.addProperty("verifyKey", new BigInteger(96, random).toString(16));
        c.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        Store.list("codes").add(c);
        return c;
    }

    private static JsonObject findCode(String target, String type) {
        for (JsonElement e : Store.list("codes")) {
            JsonObject c = e.getAsJsonObject();
            if (target.equalsIgnoreCase(Store.str(c, "target")) && String.valueOf(type).equals(Store.str(c, "type"))) {
                return c;
            }
        }
        return null;
    }

    /** Null when the typed code is the one sent to target for type and not expired (it is then marked verified). */
    private static Object checkCode(String target, String type, String typed) {
        JsonObject c = findCode(target, type);
        if (c == null || !Store.str(c, "code").equals(nz(typed).trim())) {
            return fail("0", "验证码错误");
        }
        if (c.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return fail("0", "验证码已过期，请重新获取");
        }
        c.addProperty("verified", true);
        return null;
    }

    /** The verified code of that target and purpose, used up; or null. */
    private static JsonObject useVerified(String target, String type) {
        JsonObject c = findCode(target, type);
        if (c == null || !c.has("verified")) {
            return null;
        }
        Store.list("codes").remove(c);
        return c;
    }

    private static boolean heldByOther(String field, String value, JsonObject account) {
        for (JsonElement e : Store.list("accounts")) {
            if (e != account && value.equalsIgnoreCase(nz(Store.str(e.getAsJsonObject(), field)))) {
                return true;
            }
        }
        return false;
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
