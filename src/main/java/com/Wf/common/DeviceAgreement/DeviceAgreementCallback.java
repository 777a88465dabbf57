/*
 * Single-method callback that runs the next step.
 */
package com.Wf.common.DeviceAgreement;

public interface DeviceAgreementCallback {
    /**
     * 下一步操作
     */
    void then();

}
