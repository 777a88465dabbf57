package com.Wf.personal;

import com.Wf.stub.Store;

/** What the backend replacement holds for the personal area. */
final class PersonalHandlersData {
    private PersonalHandlersData() {
    }

    /** The account's QQ / WeChat / Weibo binding ("" when unbound). */
    static String binding(String regNo, String field) {
        String v = Store.str(Store.find("bindings", "regNo", regNo), field);
        return v == null ? "" : v;
    }

    static String push(String regNo, String field) {
        return Store.str(Store.find("pushSettings", "regNo", regNo), field);
    }
}
