/*
 * Stand-in for the app's backend (not served): the HR portal servers behind mp.hrportal.example,
 * api.example, api.portal.example, mp.portal.example, ... It runs in the test JVM on 127.0.0.1:443
 * (HTTPS, certificate target/stub-tls.p12) and 127.0.0.1:80 (HTTP); -Djdk.net.hosts.file points the
 * app's unchanged URLs here. Every reply is computed from the request and the Store.
 */
package com.Wf.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes: a handler is registered under a key; a request tries, in order,
 * "path?method", "lastSegment?method", "method", "path", "lastSegment", where method is the query up
 * to the first '&' (".../accountController.do?queryAgreementState" has method "queryAgreementState").
 * open(): no token needed; on(): a known TOKEN header (else resultCode "-1"); user(): also a
 * signed-in account (else "-101"). A handler returns a JsonObject (sent as JSON) or a Reply.
 */
public final class BackendStub {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /**
     * The areas of the app: each may have a class com.Wf.stub.&lt;Area&gt;Handlers with a static register()
     * and a seed file /store-&lt;area&gt;.json (lower case) whose collections join those of /store.json.
     */
    static final String[] AREAS = {"Start", "Account", "Login", "Personal", "Claims", "Exam", "Welfare", "Benefit",
            "Join", "JoinLeave", "Wage", "Hr", "News", "Feedback", "Auxiliary", "Contact", "Web"};

    private static final int OPEN = 0, TOKEN = 1, USER = 2;
    private static final Map<String, Handler> handlers = new HashMap<>();
    private static final Map<String, Integer> guards = new HashMap<>();
    /** JVM-wide: Robolectric may load this class once per sandbox, the ports exist once. */
    private static final String SERVERS = "com.Wf.stub.servers";

    private BackendStub() {
    }

    /** Starts both servers once per JVM; later calls only make sure this class's dispatcher serves. */
    public static synchronized void start() {
        try {
            if (handlers.isEmpty()) {
                for (String area : AREAS) {
                    try {
                        Class.forName("com.Wf.stub." + area + "Handlers").getDeclaredMethod("register").invoke(null);
                    } catch (ClassNotFoundException absent) {
                        // that area has no handlers
                    }
                }
            }
            Object[] servers = (Object[]) System.getProperties().get(SERVERS);
            if (servers == null) {
                servers = new Object[]{createHttps(), HttpServer.create(local(80), 0), null};
                for (int i = 0; i < 2; i++) {
                    ((HttpServer) servers[i]).setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "backend-stub");
                        t.setDaemon(true);
                        return t;
                    }));
                    ((HttpServer) servers[i]).start();
                }
                System.getProperties().put(SERVERS, servers);
            }
            if (servers[2] != BackendStub.class) {
                for (int i = 0; i < 2; i++) {
                    HttpServer server = (HttpServer) servers[i];
                    if (servers[2] != null) {
                        server.removeContext("/");
                    }
                    server.createContext("/", DISPATCHER);
                }
                servers[2] = BackendStub.class;
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stub failed to start", e);
        }
    }

    public static synchronized void stop() {
        Object[] servers = (Object[]) System.getProperties().remove(SERVERS);
        if (servers != null) {
            ((HttpServer) servers[0]).stop(0);
            ((HttpServer) servers[1]).stop(0);
        }
    }

    /** Handler that needs no token (version check, token, sign-in page, files). */
    public static void open(String key, Handler handler) {
        put(key, handler, OPEN);
    }

    /** Handler that needs a known TOKEN header. */
    public static void on(String key, Handler handler) {
        put(key, handler, TOKEN);
    }

    /** Handler that needs a known TOKEN and a signed-in account (by token or session cookie). */
    public static void user(String key, Handler handler) {
        put(key, handler, USER);
    }

    private static void put(String key, Handler handler, int guard) {
        if (handlers.put(key, handler) != null) {
            throw new IllegalStateException("BackendStub: two areas answer " + key);
        }
        guards.put(key, guard);
    }

    // ---- reply envelopes ----

    /** {resultCode, resultMsg, resultData}; doTask2 callers read "1" as success, doTask callers "0000". */
    public static JsonObject result(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("resultCode", code);
        o.addProperty("resultMsg", msg);
        o.add("resultData", data);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return result("1", "操作成功", data);
    }

    public static JsonObject fail(String code, String msg) {
        return result(code, msg, null);
    }

    // ---- server ----

    private static InetSocketAddress local(int port) throws Exception {
        // the loopback address the test JVM's hosts file (target/hosts) maps the app's hosts to
        return new InetSocketAddress(InetAddress.getByName(System.getProperty("stub.address", "127.0.0.1")), port);
    }

    private static HttpsServer createHttps() throws Exception {
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stub-tls.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(local(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        return https;
    }

    private static final HttpHandler DISPATCHER = BackendStub::dispatch;

    private static void dispatch(HttpExchange ex) {
        Object out;
        try {
            Req req = new Req(ex);
            out = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            out = new Reply(500, "application/json;charset=utf-8",
                    fail("500", "stub error: " + e).toString().getBytes(StandardCharsets.UTF_8));
        }
        Reply reply = out instanceof Reply ? (Reply) out
                : new Reply(200, "application/json;charset=utf-8", String.valueOf(out).getBytes(StandardCharsets.UTF_8));
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            ex.getResponseBody().write(reply.body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** One request at a time, so handlers read and write the Store without further locking. */
    private static synchronized Object route(Req req) throws Exception {
        String last = req.path.substring(req.path.lastIndexOf('/') + 1);
        String[] keys = req.method.isEmpty() ? new String[]{req.path, last}
                : new String[]{req.path + "?" + req.method, last + "?" + req.method, req.method, req.path, last};
        for (String key : keys) {
            Handler handler = handlers.get(key);
            if (handler == null) {
                continue;
            }
            int guard = guards.get(key);
            if (guard >= TOKEN && !Sessions.validToken(req.header("TOKEN"))) {
                return fail("-1", "token无效，请重新获取");
            }
            if (guard == USER && req.account() == null) {
                return fail("-101", "没有登录");
            }
            return handler.handle(req);
        }
        System.err.println("BackendStub: no route for " + req.path + (req.method.isEmpty() ? "" : "?" + req.method));
        return new Reply(404, "application/json;charset=utf-8",
                fail("404", "no stub route: " + req.path + "?" + req.method).toString().getBytes(StandardCharsets.UTF_8));
    }
}
