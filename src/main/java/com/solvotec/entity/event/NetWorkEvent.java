/*
 * Carries a single boolean, isOk, set by the constructor but publicly writable afterwards.
 */
package com.solvotec.entity.event;

/**
 * Description:  网络变化
 */

public class NetWorkEvent {
    public boolean isOk;

    public NetWorkEvent(boolean isOk) {
        this.isOk = isOk;
    }
}
