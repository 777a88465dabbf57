/*
 * Stand-in for the app's backend (not served): the native sign-in (image captcha, loginByMD5, device
 * binding), registration by email or mobile with activation, forgotten password by SMS or email, and
 * the forced change of a weak password. SMS and email are stand-ins: each message sent is kept in the
 * store's "sentMessages" {channel "sms"|"email", to, subject, text, code, sentAt}.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;
import static com.Wf.stub.BackendStub.result;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.imageio.ImageIO;

final class LoginHandlers {
    static final String HR = "/wechatO2O/hr/hrAccountController.do?";
    static final String AUTH = "/wechatO2O/hr/hrMenuAuthController.do?";
    /** How long a captcha or a sent code stays valid. */
    static final long CODE_TTL = 5 * 60 * 1000L;
    static final String MOBILE = "^1[3-9]\\d{9}$";
    static final String EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";
    static final String PASSWORD = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$";
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom random = new SecureRandom();

    private LoginHandlers() {
    }

    static void register() {
        BackendStub.on(AUTH + "getCode", LoginHandlers::captcha);
        BackendStub.on(AUTH + "checkLoginCode", LoginHandlers::checkCaptcha);
        BackendStub.on(HR + "loginByMD5", LoginHandlers::login);
        BackendStub.user("/wechatO2O/hrportal/hrportalAccountController.do?bindData", LoginHandlers::bindData);
        BackendStub.on(HR + "checkIdAndName", LoginHandlers::checkIdAndName);
        BackendStub.on(HR + "checkEmail", LoginHandlers::checkEmail);
        BackendStub.on(HR + "checkMobile", LoginHandlers::checkMobile);
        BackendStub.on(HR + "registerUser", LoginHandlers::registerUser);
        BackendStub.on(HR + "activeUser", LoginHandlers::activeUser);
        BackendStub.on(HR + "findMpAndMailById", LoginHandlers::findMpAndMail);
        BackendStub.on(HR + "sendMSGForPWDUpdate", LoginHandlers::sendResetCode);
        BackendStub.on(HR + "resetPWDForMp", LoginHandlers::resetByMobile);
        BackendStub.on(HR + "forgetPwdNation", LoginHandlers::resetByEmail);
        BackendStub.on(HR + "submitUpdatePass", LoginHandlers::submitUpdatePass);
        // CipherStrengthActivity's last step; the Personal area answers the same key (and replaces this one)
    }
    // ---- passwords: an account holds "password" (plain) or, after a reset that sent only its MD5, "passwordMd5" ----

    /** The account's password is this plain text. */
    static boolean passwordIs(JsonObject account, String plain) {
        String stored = Store.str(account, "password");
        if (plain == null) {
            return false;
        }
        return stored != null ? stored.equals(plain) : md5(plain).equalsIgnoreCase(String.valueOf(Store.str(account, "passwordMd5")));
    }

    /** The account's password has this MD5 (32 hex digits, as MD5Utils makes it). */
    static boolean passwordMd5Is(JsonObject account, String md5) {
        String stored = Store.str(account, "password");
        String known = stored != null ? md5(stored) : Store.str(account, "passwordMd5");
        return md5 != null && known != null && known.equalsIgnoreCase(md5);
    }

    static void setPassword(JsonObject account, String plain) {
        account.remove("passwordMd5");
        account.addProperty("password", plain);
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- native sign-in ----

    /** LoginVerCode {key, code: "data:image/png;base64,..."}: a new four-character captcha kept in "captchas". */
    static Object captcha(Req r) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        JsonObject c = new JsonObject();
        c.addProperty("key", new BigInteger(64, random).toString(16));
        c.addProperty("code", text.toString());
        c.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        Store.list("captchas").add(c);
        JsonObject data = new JsonObject();
        data.addProperty("key", Store.str(c, "key"));
        data.addProperty("code", "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaImage(text.toString())));
        return ok(data);
    }

    private static byte[] captchaImage(String text) throws Exception {
        BufferedImage image = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF3FA));
        g.fillRect(0, 0, 100, 36);
        g.setColor(new Color(0x1F5FA8));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text, 14, 27);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * {inputCode, key}: "1" when the typed text is that captcha's (any case); "2" when the key is
     * unknown or expired; "3" when the text is wrong. A captcha is checked once.
     */
    static Object checkCaptcha(Req r) {
        JsonObject c = Store.find("captchas", "key", r.str("key"));
        if (c == null || c.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return fail("2", "验证码已过期");
        }
        Store.list("captchas").remove(c);
        if (!Store.str(c, "code").equalsIgnoreCase(nz(r.str("inputCode")).trim())) {
            return fail("3", "验证码错误");
        }
        return result("1", "验证通过", JsonNull.INSTANCE);
    }

    /**
     * {userName, password: MD5, systemId} -> UserInfo of the account; the request's token is from now
     * on that account's session.
     */
    static Object login(Req r) {
        JsonObject account = Store.find("accounts", "loginName", r.str("userName"));
        if (account == null || !passwordMd5Is(account, r.str("password"))) {
            return fail("0", "用户名或密码错误");
        }
        Sessions.bind(r.header("TOKEN"), Store.str(account, "loginName"));
        return result("1", "登录成功", AccountHandlers.userInfo(account));
    }

    /** The device of a native sign-in, kept in "deviceBindings" (one per userName). */
    static Object bindData(Req r) {
        JsonObject old = Store.find("deviceBindings", "userName", r.str("userName"));
        if (old != null) {
            Store.list("deviceBindings").remove(old);
        }
        JsonObject binding = r.json.deepCopy();
        binding.addProperty("userName", Store.str(r.account(), "loginName"));
        Store.list("deviceBindings").add(binding);
        return result("1", "绑定成功", JsonNull.INSTANCE);
    }

    // ---- registration ----

    /**
     * The person of that ID and name who may register: CheckIdAndNameInfo {returnData}; "-228"
     * unknown ID, "-217" name and ID differ, "-218" already registered, "-243" registered by
     * mobile but not yet activated (with returnData).
     */
    static Object checkIdAndName(Req r) {
        Object refused = registrable(r.str("id"), r.str("name"));
        if (refused != null) {
            return refused;
        }
        JsonObject person = Store.find("unregisteredEmployees", "id", r.str("id"));
        JsonObject data = new JsonObject();
        data.add("returnData", person.deepCopy());
        if (Store.find("pendingRegistrations", "humbasNo", Store.str(person, "humbasNo")) != null) {
            return result("-243", "账号尚未激活，请完成手机验证", data);
        }
        return ok(data);
    }

    /** Null when the person of that ID and name has no account yet; else the refusal. */
    private static Object registrable(String id, String name) {
        JsonObject person = id == null || id.isEmpty() ? null : Store.find("unregisteredEmployees", "id", id);
        JsonObject employee = person != null || id == null || id.isEmpty() ? null : Store.find("employees", "id", id);
        if (person == null && employee == null) {
            return fail("-228", "用户不存在，不提供注册");
        }
        if (!Store.str(person != null ? person : employee, "name").equals(nz(name).trim())) {
            return fail("-217", "姓名与证件号码不一致");
        }
        if (person == null) {
            return fail("-218", "该证件号码已注册，请直接登录");
        }
        return null;
    }

    /** {email, humbasNo}: a well-formed email no account holds. */
    static Object checkEmail(Req r) {
        Object refused = contactRefused("email", r.str("email"));
        return refused != null ? refused : result("1", "邮箱可用", JsonNull.INSTANCE);
    }

    /** {mobile, humbasNo}: a well-formed mobile number no account holds. */
    static Object checkMobile(Req r) {
        Object refused = contactRefused("mobile", r.str("mobile"));
        return refused != null ? refused : result("1", "手机号可用", JsonNull.INSTANCE);
    }

    private static Object contactRefused(String field, String value) {
        boolean email = "email".equals(field);
        if (value == null || !value.matches(email ? EMAIL : MOBILE)) {
            return fail("-219", email ? "邮箱格式不正确" : "手机号格式不正确");
        }
        for (JsonElement e : Store.list("accounts")) {
            if (value.equalsIgnoreCase(nz(Store.str(e.getAsJsonObject(), field)))) {
                return fail("-220", email ? "该邮箱已被注册" : "该手机号已被注册");
            }
        }
        return null;
    }

    /**
     * {name, id, uuid, regType, email, mobile, humbasNo} -> RegisterUserInfo {humbasNo}. By email:
     * the account (login name = the email) is made at once and its first password mailed. By
     * mobile: a six-digit code is sent by SMS and the registration waits in "pendingRegistrations"
     * for activeUser.
     */
    static Object registerUser(Req r) {
        Object refused = registrable(r.str("id"), r.str("name"));
        if (refused != null) {
            return refused;
        }
        JsonObject person = Store.find("unregisteredEmployees", "id", r.str("id"));
        String humbasNo = Store.str(person, "humbasNo");
        boolean byEmail = "email".equals(r.str("regType"));
        String contact = byEmail ? r.str("email") : r.str("mobile");
        refused = contactRefused(byEmail ? "email" : "mobile", contact);
        if (refused != null) {
            return refused;
        }
        JsonObject data = new JsonObject();
        data.addProperty("humbasNo", humbasNo);
        if (byEmail) {
            String password = "Wf" + String.format("%06d", random.nextInt(1000000));
            JsonObject account = newAccount(person, contact, password);
            account.addProperty("email", contact);
            send("email", contact, "账号注册成功", "您已成功注册员工服务账号。登录名：" + contact + "，初始密码：" + password
                    + "。请登录后及时修改密码。", null);
            return result("1", "注册成功", data);
        }
        JsonObject pending = Store.find("pendingRegistrations", "humbasNo", humbasNo);
        if (pending == null) {
            pending = new JsonObject();
            pending.addProperty("humbasNo", humbasNo);
            Store.list("pendingRegistrations").add(pending);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        pending.addProperty("mobile", contact);
        pending.addProperty("code", code);
        pending.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        send("sms", contact, "注册验证码", "您的注册验证码为" + code + "，5分钟内有效。", code);
        return result("1", "验证码已发送", data);
    }

    /** {mobile, checkCode, password, humbasNo}: the code sent for that registration -> the account (login name = the mobile). */
    static Object activeUser(Req r) {
        JsonObject pending = Store.find("pendingRegistrations", "humbasNo", r.str("humbasNo"));
        if (pending == null || !Store.str(pending, "mobile").equals(r.str("mobile"))) {
            return fail("-245", "请先获取验证码");
        }
        if (pending.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return fail("-246", "验证码已过期，请重新获取");
        }
        if (!Store.str(pending, "code").equals(nz(r.str("checkCode")).trim())) {
            return fail("-247", "验证码错误");
        }
        if (!nz(r.str("password")).matches(PASSWORD)) {
            return fail("-248", "密码须为8～20位，由字母、数字组成");
        }
        JsonObject person = Store.find("unregisteredEmployees", "humbasNo", r.str("humbasNo"));
        newAccount(person, r.str("mobile"), r.str("password")).addProperty("mobile", r.str("mobile"));
        Store.list("pendingRegistrations").remove(pending);
        return result("1", "激活成功", JsonNull.INSTANCE);
    }

    /** The person becomes an employee of the store with an account of that login name. */
    private static JsonObject newAccount(JsonObject person, String loginName, String password) {
        Store.list("unregisteredEmployees").remove(person);
        JsonObject employee = person.deepCopy();
        employee.remove("mp");
        employee.remove("mail");
        Store.list("employees").add(employee);
        JsonObject account = new JsonObject();
        account.addProperty("userId", "u" + Store.str(person, "regNo"));
        account.addProperty("loginName", loginName);
        account.addProperty("password", password);
        account.addProperty("regNo", Store.str(person, "regNo"));
        account.addProperty("name", Store.str(person, "name"));
        account.addProperty("mobile", "");
        account.addProperty("email", "");
        account.addProperty("agreementState", "1");
        Store.list("accounts").add(account);
        return account;
    }

    // ---- forgotten password ----

    /** The account of the employee with that ID number, or null. */
    private static JsonObject accountById(String id) {
        JsonObject employee = id == null || id.isEmpty() ? null : Store.find("employees", "id", id.trim());
        return employee == null ? null : Store.find("accounts", "regNo", Store.str(employee, "regNo"));
    }

    /** {id} -> FindMpByIdInfo {isReg "1", mp, mail, humbasNo} when that ID has an account with a mobile; else isReg "0". */
    static Object findMpAndMail(Req r) {
        JsonObject account = accountById(r.str("id"));
        JsonObject data = new JsonObject();
        if (account == null || nz(Store.str(account, "mobile")).isEmpty()) {
            data.addProperty("isReg", "0");
            return ok(data);
        }
        data.addProperty("isReg", "1");
        data.addProperty("mp", Store.str(account, "mobile"));
        data.addProperty("mail", Store.str(account, "email"));
        data.addProperty("humbasNo", Store.str(Store.find("employees", "id", r.str("id").trim()), "humbasNo"));
        return ok(data);
    }

    /**
     * {mp, id}: a six-digit code sent by SMS to the account's mobile, kept in "pendingResets";
     * FindMpByIdInfo {checkCode, humbasNo, mp} (the screen compares the typed code itself).
     */
    static Object sendResetCode(Req r) {
        JsonObject account = accountById(r.str("id"));
        if (account == null || nz(Store.str(account, "mobile")).isEmpty()) {
            return fail("0", "该证件号尚未注册或未绑定手机号");
        }
        String humbasNo = Store.str(Store.find("employees", "regNo", Store.str(account, "regNo")), "humbasNo");
        JsonObject old = Store.find("pendingResets", "humbasNo", humbasNo);
        if (old != null) {
            Store.list("pendingResets").remove(old);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject pending = new JsonObject();
        pending.addProperty("humbasNo", humbasNo);
        pending.addProperty("code", code);
        pending.addProperty("expiresAt", System.currentTimeMillis() + CODE_TTL);
        Store.list("pendingResets").add(pending);
        send("sms", Store.str(account, "mobile"), "找回密码验证码", "您正在重置密码，验证码为" + code + "，5分钟内有效。", code);
        JsonObject data = new JsonObject();
        data.addProperty("checkCode", code);
        data.addProperty("humbasNo", humbasNo);
        data.addProperty("mp", Store.str(account, "mobile"));
        return result("1", "验证码已发送", data);
    }

    /** {humbasNo, pwd: MD5}: after a code was sent to that person (used up here), the new password. */
    static Object resetByMobile(Req r) {
        JsonObject pending = Store.find("pendingResets", "humbasNo", r.str("humbasNo"));
        if (pending == null || pending.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
            return fail("0", "验证码已失效，请重新获取");
        }
        String md5 = nz(r.str("pwd"));
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            return fail("0", "密码格式不正确");
        }
        Store.list("pendingResets").remove(pending);
        JsonObject employee = Store.find("employees", "humbasNo", r.str("humbasNo"));
        JsonObject account = Store.find("accounts", "regNo", Store.str(employee, "regNo"));
        account.remove("password");
        account.addProperty("passwordMd5", md5.toLowerCase());
        return result("1", "密码重置成功", JsonNull.INSTANCE);
    }

    /** {id}: a new password mailed to the account's email; FindPwdInfo {email, fakeEmail (masked)}. */
    static Object resetByEmail(Req r) {
        JsonObject account = accountById(r.str("id"));
        if (account == null) {
            return fail("0", "该证件号尚未注册");
        }
        String email = nz(Store.str(account, "email"));
        if (email.isEmpty()) {
            return fail("0", "该账号未绑定邮箱，请通过手机找回");
        }
        String password = "Wf" + String.format("%06d", random.nextInt(1000000));
        setPassword(account, password);
        send("email", email, "密码重置", "您的登录名：" + Store.str(account, "loginName") + "，新密码：" + password
                + "。请登录后及时修改密码。", null);
        int at = email.indexOf('@');
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("fakeEmail", email.substring(0, Math.min(2, at)) + "****" + email.substring(at));
        return result("1", "邮件已发送", data);
    }

    // ---- weak password ----

    /** {userName, oldPwd, newPwd} (plain): "-235" when the old password is wrong. */
    static Object submitUpdatePass(Req r) {
        JsonObject account = Store.find("accounts", "loginName", r.str("userName"));
        if (account == null) {
            return fail("0", "用户不存在");
        }
        if (!passwordIs(account, r.str("oldPwd"))) {
            return fail("-235", "原密码错误");
        }
        if (!nz(r.str("newPwd")).matches(PASSWORD)) {
            return fail("0", "密码须为8～20位，由字母、数字组成");
        }
        setPassword(account, r.str("newPwd"));
        return result("1", "修改成功", JsonNull.INSTANCE);
    }
    // ---- messages ----

    /** The SMS or email stand-in: the message is kept in "sentMessages". */
    static void send(String channel, String to, String subject, String text, String code) {
        JsonObject m = new JsonObject();
        m.addProperty("channel", channel);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("text", text);
        if (code != null) {
            m.addProperty("code", code);
        }
        m.addProperty("sentAt", System.currentTimeMillis());
        Store.list("sentMessages").add(m);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
