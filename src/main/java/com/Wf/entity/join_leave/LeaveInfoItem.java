/*
 * Holds one row of leave information: a type, content and label, optional province and city, and
 * two parallel lists built by the varargs constructor. That constructor splits up to twelve
 * strings into alternating label and detail entries, so descs[i] pairs with details[i].
 */
package com.Wf.entity.join_leave;

import java.util.ArrayList;
import java.util.List;

public class LeaveInfoItem {
    public int type;
    public String content;
    public String desc;

    public String province;
    public String city;

    public List<String> descs;
    public List<String> details;
    /**
     * A call with exactly two strings binds here, not to the varargs constructor, so descs and
     * details stay null.
     */
    public LeaveInfoItem(String content, String desc) {
        this.content = content;
        this.desc = desc;
    }

    public LeaveInfoItem() {
    }

    public LeaveInfoItem(int type, String content, String desc) {
        this.content = content;
        this.desc = desc;
        this.type = type;
    }

    // Odd positions of details go to descs, even positions to details, keeping their order
    public LeaveInfoItem(String content, String desc, String... details) {
        this.content = content;
        this.desc = desc;
        // Fields start null in a new object, so both lists are always created here.
        if (this.details == null) {
            this.details = new ArrayList<>();
        }
        if (this.descs == null) {
            this.descs = new ArrayList<>();
        }
        // Each case prepends and falls through to the lower cases, so the last string is added
        // first and order is kept. With five strings a to e, descs gets e, c, a to give [a, c, e],
        // and details gets d, b to give [b, d].
        switch (details.length) {
            case 12:
                this.details.add(0,details[11]);
            case 11:
                this.descs.add(0, details[10]);
            case 10:
                this.details.add(0,details[9]);
            case 9:
                this.descs.add(0, details[8]);
            case 8:
                this.details.add(0,details[7]);
            case 7:
                this.descs.add(0, details[6]);
            case 6:
                this.details.add(0,details[5]);
            case 5:
                this.descs.add(0, details[4]);
            case 4:
                this.details.add(0,details[3]);
            case 3:
                this.descs.add(0, details[2]);
            case 2:
                this.details.add(0,details[1]);
            case 1:
                this.descs.add(0, details[0]);
                break;
            // No strings, or more than twelve, leave both lists empty.
            default:
                break;
        }

    }

}
