/*
 * Wraps one CheckIdAndNameInfo in resultData, adding another nesting level.
 */
package com.solvotec.entity.login;

import java.io.Serializable;

public class checkIdAndNamesInfo implements Serializable {
    public CheckIdAndNameInfo resultData;
}
