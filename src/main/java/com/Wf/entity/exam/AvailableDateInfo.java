/*
 * Holds one list of available dates, each kept as plain text.
 */
package com.Wf.entity.exam;

import java.util.List;

public class AvailableDateInfo {

    public List<String> availableDateList;
}
