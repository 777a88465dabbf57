/*
 * Has no fields and an empty constructor, so only its type carries meaning.
 */
package com.solvotec.entity.event;

/**
 * Description: 是否需要跳转到登录界面
 */

public class ReLoginEvent {



    public ReLoginEvent() {


    }
}
