/*
 * Models the inquiry items as a tree: two lists of groups, where each group holds items and each
 * item holds its choices. TreeItemClass ties each group type to the item class that renders it, so
 * base groups and choose groups get different top-level rows. Choose items also carry chosen flags
 * and a list-of-lists of family members. Every leaf value is a String, including points and flags,
 * so callers compare codes as text and parse numbers themselves.
 */
package com.solvotec.entity.welfareinquiry;

import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.choiceActivityItem.ChoiceTopParent;
import com.Wf.controller.welfareinquiry.adapter.recycleAdapter.item.BaseMealItemChoice;
import com.baozi.treerecyclerview.annotation.TreeItemClass;

import java.io.Serializable;
import java.util.List;

/**
 * The inquiry items (getInquiryItemList) as the choice screen edits them.
 */
public class ChoiceEntry implements Serializable {

    /**
     * Base (fixed) product groups.
     */
    private List<BaseProductsBean> baseProducts;
    /**
     * Groups the employee chooses from.
     */
    private List<ChooseProductsBean> chooseProducts;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entry.
     */
    public List<BaseProductsBean> getBaseProducts() {
        return baseProducts;
    }

    public List<ChooseProductsBean> getChooseProducts() {
        return chooseProducts;
    }

    /**
     * The annotation links this group type to BaseMealItemChoice as its rendering class. Renaming
     * or removing that class breaks this reference at compile time.
     */
    @TreeItemClass(iClass = BaseMealItemChoice.class)
    public static class BaseProductsBean implements Serializable {

        private String groupName;
        /**
         * The items of this group, in the order the reply gives them.
         */
        private List<ItemBean> item;

        public String getGroupName() {
            return groupName;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean implements Serializable {

            private String itemName;
            private String itemContent;
            /**
             * Base items can list choices too, but their choices carry only a name, content and
             * points. They have no number, value or chosen flag, unlike ChoicesBeanX.
             */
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

            public static class ChoicesBean implements Serializable {

                private String choiceName;
                private String choiceContent;
                /**
                 * Points as text. "20" + "15" concatenates to "2015" unless both values are parsed
                 * to numbers first.
                 */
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
        }
    }

    /**
     * Linked to ChoiceTopParent, so groups in chooseProducts render with a different top row than
     * groups in baseProducts.
     */
    @TreeItemClass(iClass = ChoiceTopParent.class)
    public static class ChooseProductsBean implements Serializable {

        private String groupName;
        /**
         * These are ItemBeanX rather than ItemBean because choose items carry a number, a type,
         * chosen flags and family data that base items lack.
         */
        private List<ItemBeanX> item;

        public String getGroupName() {
            return groupName;
        }

        public List<ItemBeanX> getItem() {
            return item;
        }

        /**
         * itemType: "1", "2" or "3" (how the item is answered); hasChose: "1" when chosen.
         * isFamily "0": the item carries no family members.
         */
        public static class ItemBeanX implements Serializable {

            /**
             * itemNo identifies the item; the base ItemBean has no such field.
             */
            private String itemNo;
            private String itemName;
            private String itemContent;
            private String itemType;
            /**
             * hasChose is text, so it is tested with "1".equals(hasChose), which also returns
             * false when the value is null.
             */
            private String hasChose;
            private String isFamily;
            /**
             * Each choice holds its own hasChose, so the item's flag and its choices' flags are
             * stored independently of each other.
             */
            private List<ChoicesBeanX> choices;
            /**
             * Family data is a list of lists: each inner list is one group of members, and a
             * member is reached as family.get(i).get(j).
             */
            private List<List<FamilyBeanX>> family;

            public String getItemNo() {
                return itemNo;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemContent() {
                return itemContent;
            }

            public String getItemType() {
                return itemType;
            }

            public String getHasChose() {
                return hasChose;
            }

            public String getIsFamily() {
                return isFamily;
            }

            public List<ChoicesBeanX> getChoices() {
                return choices;
            }

            public List<List<FamilyBeanX>> getFamily() {
                return family;
            }

            public static class ChoicesBeanX implements Serializable {

                private String choiceNo;
                private String choiceName;
                private String choiceContent;
                private String choicePoint;
                /**
                 * choiceValue sits beside choicePoint; both are strings, and neither is checked as
                 * a number here.
                 */
                private String choiceValue;
                /**
                 * The chosen flag for this choice alone, read the same way as the item's hasChose.
                 */
                private String hasChose;

                public String getChoiceNo() {
                    return choiceNo;
                }

                public String getChoiceName() {
                    return choiceName;
                }

                public String getChoiceContent() {
                    return choiceContent;
                }

                public String getChoicePoint() {
                    return choicePoint;
                }

                public String getChoiceValue() {
                    return choiceValue;
                }

                public String getHasChose() {
                    return hasChose;
                }
            }

            /**
             * One family member inside an inner family list, with its own chosen flag.
             */
            public static class FamilyBeanX implements Serializable {

                private String familyName;
                private String familyNo;
                private String hasChose;
                /**
                 * empNo, familyNo and sno are three separate text identifiers; none is derived
                 * from another here.
                 */
                private String empNo;
                private String familyRelation;
                private String sno;

                public String getFamilyName() {
                    return familyName;
                }

                public String getFamilyNo() {
                    return familyNo;
                }

                public String getHasChose() {
                    return hasChose;
                }

                public String getEmpNo() {
                    return empNo;
                }

                public String getFamilyRelation() {
                    return familyRelation;
                }

                public String getSno() {
                    return sno;
                }
            }
        }
    }
}
