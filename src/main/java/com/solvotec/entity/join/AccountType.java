/*
 * Maps account kinds to fixed int codes 0 to 7.
 */
package com.solvotec.entity.join;

public enum AccountType {

    INDIVIDUAL(0),//个人账户
    EMPLOYEE(1),//员工账户
    ENTERPRISE(2),//企业
    SUPPLIER(3),//供应商
    SERVICE(4),//客服
    OPERATOR(5),//操作员
    COUNTERMAN(6),//柜员
    MAINTENANCE(7);//维护

    private final int typeValue;

    /**
     * Scans values() for a matching code; getEnumType(5) gives OPERATOR, while an unknown code
     * such as 9 falls back to INDIVIDUAL, the same result as 0.
     */
    public static AccountType getEnumType(int typeValue) {
        for (AccountType type : AccountType.values()) {
            if (type.getTypeValue() == typeValue)
                return type;
        }
        return INDIVIDUAL;
    }

    AccountType(int value) {
        this.typeValue = value;
    }

    public int getTypeValue() {
        return typeValue;
    }

}
