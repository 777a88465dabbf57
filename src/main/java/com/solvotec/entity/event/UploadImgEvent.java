/*
 * Wraps one boolean outcome, readable only through isResult because the field is package-private.
 */
package com.solvotec.entity.event;

/**
 * @Description：上传头像图片
 */

public class UploadImgEvent {

    boolean result;

    /**
     * Leaves result at Java's default of false.
     */
    public UploadImgEvent() {
    }

    public UploadImgEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
