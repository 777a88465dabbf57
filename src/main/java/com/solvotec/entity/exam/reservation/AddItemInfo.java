/*
 * Holds one add-on exam item as deserialized data, nested three levels deep: the item itself, a
 * list of ListBean groups, and inside each group a list of ListsBean entries. Every data value is
 * kept as a String, including prices, counts and flags, so callers parse values before doing
 * arithmetic or numeric comparison. The only field not in the sample payload is isCheck, a plain
 * boolean tied to no other field. Getters and setters read and assign fields directly, with no
 * checks and no copying.
 */
package com.solvotec.entity.exam.reservation;

import java.util.List;

public class AddItemInfo {



    /**
     * addItemCode : 0022
     * additemAttribute : 2
     * baseCode : B0001
     * displayCount : 25
     * isForFemale1 : 1
     * isForFemale2 : 1
     * isForMale : 1
     * notAvailable : 0058,0061,0062,0063,0064,0069,0070,0071,0078,0080,0081,0082
     * priceF1 : 100.00
     * priceF2 : 100.00
     * priceM : 100.00
     * list : [{"addItemCode":"1","checkType":"1","lists":[{"addItemCode":"11","checkF":"0","checkM":"0","checkType":"1","itemDtl":"25","itemName":"一般项目"},{"addItemCode":"12","checkF":"1","checkM":"0","checkType":"1","itemDtl":"50","itemName":"特殊项目"}]},{"addItemCode":"2","checkType":"1","lists":[{"addItemCode":"21","checkF":"1","checkM":"0","checkType":"1","itemDtl":"0122","itemName":"健康咨询说明"},{"addItemCode":"22","checkF":"0","checkM":"0","checkType":"1","itemDtl":"0124","itemName":"血常规"}]}]
     */

    private String addItemCode;
    /**
     * The key keeps the sample's spelling additemAttribute, with a lowercase i, so the accessors
     * are getAdditemAttribute and setAdditemAttribute; renaming the field changes the bean
     * property name.
     */
    private String additemAttribute;//加项属性
    private String baseCode;
    private String displayCount;
    /**
     * The three sex flags are Strings such as "1" in the sample, so compare them with equals; ==
     * on Strings compares references.
     */
    private String isForFemale1;
    private String isForFemale2;
    private String isForMale;
    /**
     * In the sample this is one String of comma-separated item codes, and nothing here splits it.
     * A reader must split on commas, and must also handle an empty String or a null field that was
     * never set.
     */
    private String notAvailable;
    /**
     * priceF1, priceF2 and priceM are decimal text such as "100.00". Parse them into a decimal
     * type so cents stay exact.
     */
    private String priceF1;//优惠价格
    private String priceF2;
    private String priceM;
    /**
     * Stays null until it is set. getList returns the stored list object itself, so adding or
     * removing through it changes this item.
     */
    private List<ListBean> list;
    /**
     * Defaults to false and is not filled from the sample payload. Because its accessors are
     * isCheck() and setCheck(), the bean property name is check, not isCheck.
     */
    private boolean isCheck;

    public String getAddItemCode() {
        return addItemCode;
    }

    public void setAddItemCode(String addItemCode) {
        this.addItemCode = addItemCode;
    }

    public String getAdditemAttribute() {
        return additemAttribute;
    }

    public void setAdditemAttribute(String additemAttribute) {
        this.additemAttribute = additemAttribute;
    }

    public String getBaseCode() {
        return baseCode;
    }

    public void setBaseCode(String baseCode) {
        this.baseCode = baseCode;
    }

    public String getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(String displayCount) {
        this.displayCount = displayCount;
    }

    public String getIsForFemale1() {
        return isForFemale1;
    }

    public void setIsForFemale1(String isForFemale1) {
        this.isForFemale1 = isForFemale1;
    }

    public String getIsForFemale2() {
        return isForFemale2;
    }

    public void setIsForFemale2(String isForFemale2) {
        this.isForFemale2 = isForFemale2;
    }

    public String getIsForMale() {
        return isForMale;
    }

    public void setIsForMale(String isForMale) {
        this.isForMale = isForMale;
    }

    public String getNotAvailable() {
        return notAvailable;
    }

    public void setNotAvailable(String notAvailable) {
        this.notAvailable = notAvailable;
    }

    public String getPriceF1() {
        return priceF1;
    }

    public void setPriceF1(String priceF1) {
        this.priceF1 = priceF1;
    }

    public String getPriceF2() {
        return priceF2;
    }

    public void setPriceF2(String priceF2) {
        this.priceF2 = priceF2;
    }

    public String getPriceM() {
        return priceM;
    }

    public void setPriceM(String priceM) {
        this.priceM = priceM;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * addItemCode : 1
     * checkType : 1
     * lists : [{"addItemCode":"11","checkF":"0","checkM":"0","checkType":"1","itemDtl":"25","itemName":"一般项目"},{"addItemCode":"12","checkF":"1","checkM":"0","checkType":"1","itemDtl":"50","itemName":"特殊项目"}]
     */
    public static class ListBean {
        /**
         * A group entry: its own addItemCode and checkType plus its leaf entries in lists. Nothing
         * checks that the group code agrees with the codes of its leaves.
         */
        private String addItemCode;
        private String checkType;
        /**
         * addItemCode : 11
         * checkF : 0
         * checkM : 0
         * checkType : 1
         * itemDtl : 25
         * itemName : 一般项目
         */

        private List<ListsBean> lists;

        public String getAddItemCode() {
            return addItemCode;
        }

        public void setAddItemCode(String addItemCode) {
            this.addItemCode = addItemCode;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * A leaf entry. itemDtl is stored as text, so zero-padded values like those in the sample
         * keep their leading zeros.
         */
        public static class ListsBean {
            private String addItemCode;
            private String checkF;//isForFemale  是否女性专用(1是/0否)
            private String checkM;
            private String checkType;
            private String itemDtl;
            private String itemName;

            public String getAddItemCode() {
                return addItemCode;
            }

            public void setAddItemCode(String addItemCode) {
                this.addItemCode = addItemCode;
            }

            public String getCheckF() {
                return checkF;
            }

            public void setCheckF(String checkF) {
                this.checkF = checkF;
            }

            public String getCheckM() {
                return checkM;
            }

            public void setCheckM(String checkM) {
                this.checkM = checkM;
            }

            public String getCheckType() {
                return checkType;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public String getItemDtl() {
                return itemDtl;
            }

            public void setItemDtl(String itemDtl) {
                this.itemDtl = itemDtl;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}
