package com.Wf.controller.join.personal;

/**
 * @Description 签约信息
 */

public class ContractInfoActivity {
}
