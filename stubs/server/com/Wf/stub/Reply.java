/*
 * Stand-in for the app's backend (not served): a reply that is not JSON (a page, an image, a file).
 */
package com.Wf.stub;

import java.nio.charset.StandardCharsets;

public final class Reply {
    final int status;
    final String type;
    final byte[] body;

    public Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply file(String type, byte[] body) {
        return new Reply(200, type, body);
    }
}
