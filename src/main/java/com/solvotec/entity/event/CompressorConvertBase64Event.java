/*
 * Wraps one base64 string, stored unchecked, so it may be null or empty.
 */
package com.solvotec.entity.event;

public class CompressorConvertBase64Event {

    public String base64;

    public CompressorConvertBase64Event(String base64) {
        this.base64 = base64;
    }
}
