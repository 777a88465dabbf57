/*
 * Static fields hold one shared state for the whole process, and every reader sees the latest
 * write.
 */
package com.solvotec.entity.exam;

public class BindPeopleNew {

    public static String idType = "1";
    public static String ticketCode ="";
    public static String idNumber = "";
    public static String gender = "F";
    public static String mobile = "";
    public static String name = "";
    public static String email = "";
    /**
     * Empties all seven fields, including idType and gender, which then no longer hold their
     * initial "1" and "F".
     */
    public static void clear() {

        idType = "";
        ticketCode = "";
        idNumber = "";
        gender = "";
        mobile = "";
        name = "";
        email = "";
    }
}
