package com.solvotec.entity.security;

import java.io.Serializable;
import java.util.List;

/**
 * 社保公积金状态
 */
public class SecurityDetailInfo implements Serializable {

    //    "perAmount": "993",
    public String perAmount;
    //       "compAmount": "1974",
    public String compAmount;
    //      "socials": [
    public List<SecurityItem> socials;

    /**
     * <p/>
     *      "socials": [
     {
     "companyNo": "10000",
     "kingdeeCode": "002678",
     "oepCity": "150101",
     "oepSno": "sno23456",
     "grpId": "id12345",
     "humbasSno": "850190123f35ba15034",
     "unitNo": "150102",
     "prodCode": "100000000002487201",
     "accYm": "2016-03-22",
     "perFixAmount": "10",
     "compFixAmount": "20",
     "perScale": "7",
     "compScale": "15",
     "perBase": "10000",
     "compBase": "50000",
     "perAmount": "25",
     "empAccount": "",
     "compAmount": "22",
     "unitCode": "",
     "procDate": "222",
     "status": "0",
     "prodName": "法律医疗工伤",
     "isIndept": "1",
     "personType": "2",
     "personTypeName": "外籍退休"
     }
     ]
     */

    public class SecurityItem implements Serializable {

        //                "companyNo": "10000",
        public String companyNo;

        //                "kingdeeCode": "002678",
        public String kingdeeCode;

        //                "oepCity": "150101",
        public String oepCity;

        //                "oepSno": "sno23456",
        public String oepSno;

        //                "grpId": "id12345",
        public String grpId;

        //                "humbasSno": "850190123f35ba15034",
        public String humbasSno;

        //                "unitNo": "150102",
        public String unitNo;

        //                "prodCode": "100000000002487201",
        public String prodCode;

        //                "accYm": "2016-03-22",
        public String accYm;

        //                "perFixAmount": "10",
        public String perFixAmount;

        //                "compFixAmount": "20",
        public String compFixAmount;

        //                "perScale": "7",
        public String perScale;

        //                "compScale": "15",
        public String compScale;

        //                "perBase": "10000",
        public String perBase;

        //                "compBase": "50000",
        public String compBase;

        //                "perAmount": "25",
        public String perAmount;

        //                "empAccount",
        public String empAccount;

        //                "compAmount": "22",
        public String compAmount;

        //                "unitCode": "",
        public String unitCode;

        //                "procDate": "222",
        public String procDate;

        //                "status": "0",
        public String status;

        //                "prodName": "法律医疗工伤",
        public String prodName;

        //                "isIndept": "1",
        public String isIndept;

        //                "personType": "2",
        public String personType;

        //                "personTypeName": "外籍退休"
        public String personTypeName;
    }
}
