/*
 * Stand-in for the app's backend (not served): the sign-in service (CAS page and its login), the
 * signed-in person (getEmpInfo, getEmployeeStatus), the user agreement state, logout.
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonObject;

final class AccountHandlers {
    private AccountHandlers() {
    }

    static void register() {
        for (String cas : new String[]{"/ucm/cas/app/", "/uctest/cas/app/"}) {
            BackendStub.open(cas + "login.html", r -> Reply.html(LOGIN_PAGE));
            BackendStub.open(cas + "login", AccountHandlers::login);
        }
        // ServiceMediator.getPersonInfo posts to hrAccountController.do?getEmpInfo
        BackendStub.user("getEmpInfo", AccountHandlers::personInfo);
        BackendStub.user("getEmployeeStatus", AccountHandlers::employeeStatus);
        BackendStub.user("/wechatO2O/app/accountController.do?queryAgreementState", AccountHandlers::queryAgreement);
        BackendStub.user("/wechatO2O/app/accountController.do?addAgreementState", AccountHandlers::addAgreement);
        BackendStub.on("/wechatO2O/hr/accountController.do?queryAgreementState", AccountHandlers::queryAgreementState);
        BackendStub.on("/wechatO2O/hr/accountController.do?addAgreementState", AccountHandlers::addAgreementState);
        BackendStub.on("logout", AccountHandlers::logout);
    }

    /** The sign-in page; its script (which Robolectric never runs) posts the form and hands the reply to the app. */
    static final String LOGIN_PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>统一身份认证</title></head>\n"
            + "<body><h3>员工统一登录</h3>\n"
            + "<form id=\"form\" action=\"login\" method=\"post\">\n"
            + "<p><input id=\"loginName\" name=\"loginName\" placeholder=\"用户名\"></p>\n"
            + "<p><input id=\"password\" name=\"password\" type=\"password\" placeholder=\"密码\"></p>\n"
            + "<p><button type=\"submit\">登录</button></p></form>\n<p id=\"msg\"></p>\n"
            + "<script>\n"
            + "document.getElementById('form').onsubmit = function (e) {\n"
            + "  e.preventDefault();\n"
            + "  var x = new XMLHttpRequest();\n"
            + "  x.open('POST', 'login');\n"
            + "  x.setRequestHeader('Content-Type', 'application/json;charset=utf-8');\n"
            + "  x.onload = function () {\n"
            + "    var reply = JSON.parse(x.responseText);\n"
            + "    if (reply.resultCode === '1') { window.android.loginSuccess(x.responseText); }\n"
            + "    else { document.getElementById('msg').textContent = reply.resultMsg; }\n"
            + "  };\n"
            + "  x.send(JSON.stringify({loginName: document.getElementById('loginName').value,\n"
            + "                         password: document.getElementById('password').value}));\n"
            + "};\n"
            + "</script></body></html>\n";

    /**
     * {loginName, password} (JSON or form) -> {resultCode "1", resultMsg, token, cookie, user} where
     * token is a new API token and cookie a session cookie, both bound to the account; or
     * {resultCode "0", resultMsg} when the name or password is wrong.
     */
    static Object login(Req r) {
        JsonObject account = Store.find("accounts", "loginName", r.str("loginName"));
        if (account == null || !LoginHandlers.passwordIs(account, r.str("password"))) {
            return fail("0", "用户名或密码错误");
        }
        String loginName = Store.str(account, "loginName");
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", "1");
        reply.addProperty("resultMsg", "登录成功");
        reply.addProperty("token", Sessions.newToken(loginName));
        reply.addProperty("cookie", Sessions.newCookie(loginName));
        reply.add("user", userInfo(account));
        return reply;
    }

    /**
     * The person as UserInfo reads it: the employee record of the account's regNo, with the
     * account's loginName, userId, regNo, mobile (mp) and email (mail).
     */
    static JsonObject userInfo(JsonObject account) {
        JsonObject employee = Store.find("employees", "regNo", Store.str(account, "regNo"));
        JsonObject user = employee == null ? new JsonObject() : employee.deepCopy();
        user.addProperty("loginName", Store.str(account, "loginName"));
        user.addProperty("userId", Store.str(account, "userId"));
        user.addProperty("regNo", Store.str(account, "regNo"));
        user.addProperty("mp", Store.str(account, "mobile"));
        user.addProperty("mail", Store.str(account, "email"));
        if (employee == null) {
            user.addProperty("name", Store.str(account, "name"));
        }
        return user;
    }

    /** UserBaseInfo3: resultData.returnDataList = userInfo of the signed-in account. */
    static Object personInfo(Req r) {
        JsonObject data = new JsonObject();
        data.add("returnDataList", userInfo(r.account()));
        return ok(data);
    }

    /** EmpStatusEntity: resultData.returnDataList = the store's "empStatus" record of the person's regNo. */
    static Object employeeStatus(Req r) {
        JsonObject status = Store.find("empStatus", "regNo", Store.str(r.account(), "regNo"));
        if (status == null) {
            return fail("0", "未查询到雇员状态");
        }
        JsonObject data = new JsonObject();
        data.add("returnDataList", status.deepCopy());
        return ok(data);
    }

    /** QueryAgreement (BaseActivity.queryAgreement): obj = the account's agreementState, "1" = agreed. */
    static Object queryAgreement(Req r) {
        return agreementReply(Store.str(r.account(), "agreementState"));
    }

    /** QueryAgreement: the signed-in account has agreed (agreementState "1"). */
    static Object addAgreement(Req r) {
        r.account().addProperty("agreementState", "1");
        return agreementReply("1");
    }

    private static JsonObject agreementReply(String state) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("msg", "操作成功");
        reply.addProperty("obj", state == null ? "0" : state);
        return reply;
    }

    /** {humbasNo} -> AgreementState {state}: the agreementState of that employee's account ("0" = not yet). */
    static Object queryAgreementState(Req r) {
        JsonObject account = accountOf(r);
        if (account == null) {
            return fail("0", "未找到该用户");
        }
        String state = Store.str(account, "agreementState");
        JsonObject data = new JsonObject();
        data.addProperty("state", state == null ? "0" : state);
        return ok(data);
    }

    /** {humbasNo} -> the account of that employee has agreed; AgreementState {state "1"}. */
    static Object addAgreementState(Req r) {
        JsonObject account = accountOf(r);
        if (account == null) {
            return fail("0", "未找到该用户");
        }
        account.addProperty("agreementState", "1");
        JsonObject data = new JsonObject();
        data.addProperty("state", "1");
        return ok(data);
    }

    /** The account of the employee named by humbasNo, else the signed-in one. */
    private static JsonObject accountOf(Req r) {
        JsonObject employee = Store.find("employees", "humbasNo", r.str("humbasNo"));
        JsonObject account = employee == null ? null : Store.find("accounts", "regNo", Store.str(employee, "regNo"));
        return account != null ? account : r.account();
    }

    /** Ends the token and the session cookie of the request. */
    static Object logout(Req r) {
        Sessions.end(r.header("TOKEN"), r.header("Cookie"));
        return BackendStub.result("1", "退出成功", null);
    }
}
