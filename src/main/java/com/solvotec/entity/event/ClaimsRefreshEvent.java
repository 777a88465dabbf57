/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.solvotec.entity.event;

/**
 * Description: 我的理赔页面tab更新界面
 */

public class ClaimsRefreshEvent {
    public ClaimsRefreshEvent() {
    }
}
