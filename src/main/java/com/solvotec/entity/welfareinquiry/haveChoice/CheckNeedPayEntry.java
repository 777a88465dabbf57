/*
 * Declares no fields, so an instance carries no data.
 */
package com.solvotec.entity.welfareinquiry.haveChoice;

import java.io.Serializable;

public class CheckNeedPayEntry implements Serializable {
}
