/*
 * Nested response shape for a menu list: resultCode and resultMsg at the top, and under resultData
 * a list of HomeItemBean entries whose fields are all strings. Nothing here validates or converts
 * values, so numeric-looking fields such as flag, menuType and userType stay text, and any of them
 * may be null.
 */
package com.solvotec.entity.common;

import java.util.List;

public class HomeMenuEntity {

    /**
     * resultCode : 0
     * resultMsg : 查询成功
     */

    public ResultDataBean resultData;
    public int resultCode;
    public String resultMsg;

    /**
     * A non-static inner class, so each ResultDataBean holds a reference to an enclosing
     * HomeMenuEntity, and code outside it needs an outer instance to create one.
     */
    public class ResultDataBean {
        public List<HomeItemBean> list;

        /**
         * Also non-static, so every HomeItemBean is tied to a ResultDataBean instance.
         */
        public class HomeItemBean {
            /**
             * authorityRequired : 0
             * code : 00e505d2f57c4d11b4a9c6206aec0921
             * enName : Documents
             * flag : 1
             * id : ffffff808b3423b6018b92eed4170004
             * langType : 0001
             * menuLevelpublic : 00
             * menuType : 1
             * name : 我的文档
             * nopublic : 07
             * parentid :
             * parentidIam :
             * systemId : ea5e5e053ad34cdca6076dc69e02305c
             * terminalType : 1
             * type : 00
             * url : ?template=view_my_folder
             * userType : 0
             */



            public String authorityRequired;
            public String code;
            public String enName;
            public String flag;
            public String iconDisable;
            public String iconEnable;
            public String iconHover;
            public String id;
            public String langType;
            public String menuLevelpublic;
            public String menuType;
            public String name;
            public String nopublic;
            public String parentid;
            public String parentidIam;
            public String systemId;
            public String terminalType;
            public String type;
            public String url;
            public String userType;


        }
    }
}
