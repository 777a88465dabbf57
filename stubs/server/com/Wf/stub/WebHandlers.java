/*
 * Stand-in for the app's backend (not served): the plain web pages the app opens in its web views
 * (agreements, privacy policy, lists, feedback page; store "webPages" by path), and the version record
 * the about screen checks (hrVersionManagementController.do?getVersion).
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.fail;
import static com.Wf.stub.BackendStub.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebHandlers {
    private WebHandlers() {
    }

    static void register() {
        for (JsonElement e : Store.list("webPages")) {
            String path = Store.str(e.getAsJsonObject(), "path");
            BackendStub.open(path, r -> page(path));
        }
    }

    /** The page stored under that path, as a small HTML document with its title. */
    static Object page(String path) {
        JsonObject p = Store.find("webPages", "path", path);
        if (p == null) {
            return new Reply(404, "text/html;charset=utf-8", "<html><body>404</body></html>".getBytes());
        }
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>"
                + Store.str(p, "title") + "</title></head>\n<body><h3>" + Store.str(p, "title") + "</h3>\n<p>"
                + Store.str(p, "body") + "</p></body></html>\n");
    }
}
