/*
 * Event object that carries one public base64 string, set by its only constructor.
 */
package com.Wf.entity.event;

public class CompressorConvertBase64Event {
    public String base64;

    public CompressorConvertBase64Event(String base64) {
        this.base64 = base64;
    }
}
