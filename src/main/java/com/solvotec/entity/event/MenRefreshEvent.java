/*
 * Field-less type: an instance carries no data beyond its own class.
 */
package com.solvotec.entity.event;

/**
 * Description: 我的套餐界面刷新
 */

public class MenRefreshEvent {
    public MenRefreshEvent() {
    }

}
