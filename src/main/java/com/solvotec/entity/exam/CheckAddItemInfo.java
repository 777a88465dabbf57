/*
 * Holds itemNames as one unparsed string; the sample value ends with a comma.
 */
package com.solvotec.entity.exam;

public class CheckAddItemInfo {

    /**
     * itemNames : 尿液分析（化学法）,
     */

    public String itemNames;
}
