/*
 * Holds one inquiry as nested beans: an activity block, a payment block, and two lists of product
 * groups, where each group holds items and each item holds its choices. Every value is a string
 * and there are no setters, so content comes only from deserialization, and a field nothing sets
 * stays null. Getters hand back the stored lists themselves, so a change one caller makes to a
 * list is seen by every other holder. The TreeItemClass annotations on the group types tell the
 * tree recycler library which item class renders each group.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.BaseItemItem1;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.BaseMealItem;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.ChoiceItem;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.io.Serializable;
import java.util.List;

/**
 * One welfare inquiry (getInquiryItemList) shown read-only: the activity, its payment and the
 * base and optional product groups.
 */
public class Inquiryietm implements Serializable {

    private EmpActivityBean empActivity;
    /**
     * Order number, creation and payment dates, and order price are all kept as raw text, so any
     * date or money formatting is left to the screen that shows them.
     */
    private PayInfoBean payInfo;
    /**
     * Base (fixed) product groups.
     */
    private List<BaseProductsBean> baseProducts;
    /**
     * Groups the employee chooses from.
     */
    private List<ChooseProductsBean> chooseProducts;

    public EmpActivityBean getEmpActivity() {
        return empActivity;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public List<BaseProductsBean> getBaseProducts() {
        return baseProducts;
    }

    public List<ChooseProductsBean> getChooseProducts() {
        return chooseProducts;
    }

    /**
     * Holds the activity name and its points value, the points as text rather than a number.
     */
    public static class EmpActivityBean implements Serializable {

        private String name;
        private String point;

        public String getName() {
            return name;
        }

        public String getPoint() {
            return point;
        }
    }

    public static class PayInfoBean implements Serializable {

        private String orderNo;
        private String createDate;
        private String payDate;
        private String orderPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public String getOrderPrice() {
            return orderPrice;
        }
    }

    /**
     * Marks each base group as data for a BaseMealItem node in the tree recycler list.
     */
    @TreeItemClass(iClass = BaseMealItem.class)
    public static class BaseProductsBean implements Serializable {

        private String groupName;
        private List<ItemBean> item;

        public String getGroupName() {
            return groupName;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        /**
         * A base item carries no number or chosen flag, only its name, its content and the priced
         * choices it includes.
         */
        public static class ItemBean implements Serializable {

            private String itemName;
            private String itemContent;
            private List<ChoicesBean> choices;

            public String getItemName() {
                return itemName;
            }

            public String getItemContent() {
                return itemContent;
            }

            public List<ChoicesBean> getChoices() {
                return choices;
            }

            /**
             * choicePoint is text, so any total of points must parse it and handle null first.
             */
            public static class ChoicesBean implements Serializable {

                private String choiceName;
                private String choiceContent;
                private String choicePoint;

                public String getChoiceName() {
                    return choiceName;
                }

                public String getChoiceContent() {
                    return choiceContent;
                }

                public String getChoicePoint() {
                    return choicePoint;
                }
            }

            /**
             * Holds a member by name only, marked as data for a BaseItemItem1 node in the tree
             * list.
             */
            @TreeItemClass(iClass = BaseItemItem1.class)
            public static class FamilyBean implements Serializable {

                private String familyName;

                public String getFamilyName() {
                    return familyName;
                }
            }
        }
    }

    /**
     * Marks each optional group as data for a ChoiceItem node, so optional groups render through a
     * different item class than base groups.
     */
    @TreeItemClass(iClass = ChoiceItem.class)
    public static class ChooseProductsBean implements Serializable {

        private String groupName;
        private List<ItemBeanX> item;

        public String getGroupName() {
            return groupName;
        }

        public List<ItemBeanX> getItem() {
            return item;
        }

        /**
         * Differs from the base ItemBean only by the family field.
         */
        public static class ItemBeanX implements Serializable {

            private String itemName;
            private String itemContent;
            private List<ChoicesBeanX> choices;
            /**
             * Keeps two levels of lists, nested as in the JSON; either level may be empty or null.
             */
            private List<List<FamilyBeanX>> family;

            public String getItemName() {
                return itemName;
            }

            public String getItemContent() {
                return itemContent;
            }

            public List<ChoicesBeanX> getChoices() {
                return choices;
            }

            public List<List<FamilyBeanX>> getFamily() {
                return family;
            }

            public static class ChoicesBeanX implements Serializable {

                private String choiceName;
                private String choiceContent;
                private String choicePoint;

                public String getChoiceName() {
                    return choiceName;
                }

                public String getChoiceContent() {
                    return choiceContent;
                }

                public String getChoicePoint() {
                    return choicePoint;
                }
            }

            /**
             * familyNo and hasChose are raw text; nothing in this class checks their values.
             */
            public static class FamilyBeanX implements Serializable {

                private String familyName;
                private String familyNo;
                private String hasChose;

                public String getFamilyName() {
                    return familyName;
                }

                public String getFamilyNo() {
                    return familyNo;
                }

                public String getHasChose() {
                    return hasChose;
                }
            }
        }
    }
}
