/*
 * Carries a captcha image and its verifysig string, both stored as given through plain accessors.
 */
package com.solvotec.entity.security;

public class CaptchaInfo {

    /**
     * verifysig : vid10021479500491556274
     * captchaBase64 : data:image/png;base64,9si78OSinsufnybnsdoij
     */

    private String verifysig;
    /**
     * The example above is a full data URI with a base64 PNG prefix, so the raw image bytes begin
     * only after the comma.
     */
    private String captchaBase64;

    public String getCaptchaBase64() {
        return captchaBase64;
    }

    public void setCaptchaBase64(String captchaBase64) {
        this.captchaBase64 = captchaBase64;
    }

    public String getVerifysig() {
        return verifysig;
    }

    public void setVerifysig(String verifysig) {
        this.verifysig = verifysig;
    }
}
