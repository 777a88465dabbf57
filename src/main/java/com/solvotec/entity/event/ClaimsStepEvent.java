/*
 * Carries a step number and, optionally, a FamilyMembersManager.DataEntity; the one-argument
 * constructor leaves dataEntity null, so readers must check it.
 */
package com.solvotec.entity.event;

import com.solvotec.entity.claims.FamilyMembersManager;

public class ClaimsStepEvent {
    public int step;
    public FamilyMembersManager.DataEntity dataEntity;

    public ClaimsStepEvent(int step) {
        this.step = step;
    }

    public ClaimsStepEvent(int step, FamilyMembersManager.DataEntity dataEntity) {
        this.step = step;
        this.dataEntity = dataEntity;
    }
}
