/*
 * Stand-in for the app's backend (not served): contact us (commonController/*.api): the head office,
 * its service departments, the local and the regional branches. Its callers use doTask: success "0000".
 */
package com.Wf.stub;

import static com.Wf.stub.BackendStub.result;

final class ContactHandlers {
    private ContactHandlers() {
    }

    static void register() {
        BackendStub.on("contactUs.api", r -> result("0000", "查询成功", Store.root().get("contactUs").deepCopy()));
        BackendStub.on("getSrvDepts.api", r -> result("0000", "查询成功", Store.list("serviceDepts").deepCopy()));
        BackendStub.on("getShNetwork.api", r -> result("0000", "查询成功", Store.list("shNetworks").deepCopy()));
        BackendStub.on("getAreaNetwork.api", r -> result("0000", "查询成功", Store.list("areaNetworks").deepCopy()));
    }
}
