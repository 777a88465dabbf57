/*
 * Empty type with no state, so any two instances are interchangeable.
 */
package com.solvotec.entity.event;

/**
 * Description: 切换语言
 */

public class SwitchLanguageEvent {


    public SwitchLanguageEvent() {


    }
}
