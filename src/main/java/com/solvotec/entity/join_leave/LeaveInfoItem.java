/*
 * Row model for a two-column display, desc on the left and content on the right, with an optional
 * type, province and city, and two parallel string lists. Only the varargs constructor creates
 * descs and details, splitting its extra arguments between them; instances built by the other
 * constructors keep both lists null.
 */
package com.solvotec.entity.join_leave;

import java.util.ArrayList;
import java.util.List;

public class LeaveInfoItem {

    public String desc; //LEFT
    public String content; // RIGHT

    public LeaveInfoItem(String content, String desc) {
        this.content = content;
        this.desc = desc;
    }

    public LeaveInfoItem() {
    }

    public int type;
    public List<String> descs;
    public List<String> details;

    public String province;
    public String city;

    public LeaveInfoItem(int type, String content, String desc) {
        this.content = content;
        this.desc = desc;
        this.type = type;
    }

    public LeaveInfoItem(String content_, String desc_, String... part) {
        this.content = content_;
        this.desc = desc_;
        if (details == null) {
            details = new ArrayList<>();
        }
        if (descs == null) {
            descs = new ArrayList<>();
        }
        // parts alternate desc/detail; falls through to fill both lists in order
        switch (part.length){
            // With three parts a, b and c, execution enters at case 3. It adds c to descs, then b
            // to details, then a at the front of descs, giving descs [a, c] and details [b].
            case 12:
                details.add(0,part[11]);
            case 11:
                descs.add(0,part[10]);
            case 10:
                details.add(0,part[9]);
            case 9:
                descs.add(0,part[8]);
            case 8:
                details.add(0,part[7]);
            case 7:
                descs.add(0,part[6]);
            case 6:
                details.add(0,part[5]);
            case 5:
                descs.add(0,part[4]);
            case 4:
                details.add(0,part[3]);
            case 3:
                descs.add(0,part[2]);
            case 2:
                details.add(0,part[1]);
            case 1:
                descs.add(0,part[0]);
                break;
            // Zero parts or more than twelve add nothing, leaving both lists empty but not null.
            default:

        }
    }
}
