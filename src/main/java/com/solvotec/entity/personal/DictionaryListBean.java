/*
 * Holds a list of code entries as public string fields; item stays null until assigned.
 */
package com.solvotec.entity.personal;

import java.util.List;

public class DictionaryListBean {

    public List<ItemBean> item;

    public static class ItemBean {

        public String id;
        public String codeClass;
        public String code;
        public String codeDesc1Content;
        public String codeDesc2Content;
        public String codeDesc3Content;
        public String isValid;
    }
}
