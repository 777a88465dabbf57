/*
 * Serializable list of ItemListBean entries; the nested class is static and Serializable too, so
 * entries serialize with the outer object, provided the list implementation is serializable.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;
import java.util.List;

public class EvaluateInfo implements Serializable {

    public List<ItemListBean> itemList;

    public static class ItemListBean implements Serializable {
        /**
         * 0：弱27,  1:弱28,  2:强29
         */
        public String codeClass;
        public String text;
        public String code;

        public String content;
    }
}
