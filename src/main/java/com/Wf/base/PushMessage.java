/*
 * One stored push notification, serialized by Gson under the field name Message.
 */
package com.Wf.base;

public class PushMessage {
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
