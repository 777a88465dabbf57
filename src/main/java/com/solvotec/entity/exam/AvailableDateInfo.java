/*
 * Two public string lists and an isStructured flag held as text rather than a boolean.
 */
package com.solvotec.entity.exam;

import java.util.List;

public class AvailableDateInfo {

    public List<String> availableDateList;
    public List<String> weekList;
    /**
     * 0，非结构化，1，结构化
     */
    public String isStructured;


}
